/*
 * Connects and disconnects the favorites fragment's views for ButterKnife. bind looks up each view
 * by id in the source, casts it to the field's type and stores it on the target. unbind sets the
 * same 33 fields back to null. Because the target's fields are assigned directly, they must stay
 * non-private and keep the types cast here. Every field assigned in bind is cleared in unbind, so
 * a field added to one method has to be added to the other.
 */
package com.galronix.shoppingguide.page.index.favorite;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app492718.R;

/**
 * @Describe IndexCollectFragment$$ViewBinder
 */

public class IndexCollectFragment$$ViewBinder<T extends IndexCollectFragment>
    implements ButterKnife.ViewBinder<T> {

  /**
   * Lookups run in source order and throw on the first missing id or wrong view type. That leaves
   * the earlier fields set and the later ones unassigned, so a layout change that removes any of
   * these ids breaks the whole bind.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // Each assignment has the same shape: findRequiredView fetches by id, and castView checks the
    // type against the field. The quoted name appears only in the error message.
    target.tvGoodsListTitle = (TextView) finder.castView(
        finder.findRequiredView(source, R.id.tv_goods_list_title, "field 'tvGoodsListTitle'"),
        R.id.tv_goods_list_title, "field 'tvGoodsListTitle'");
    target.linearLeftBack =
        (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.linear_left_back,
            "field 'linearLeftBack'"), R.id.linear_left_back, "field 'linearLeftBack'");
    // The manage entry and its label are exposed to the presenter through the fragment's getters
    // and are not touched in the fragment itself.
    target.linear_collect_manage = (LinearLayout) finder.castView(
        finder.findRequiredView(source, R.id.linear_collect_manage, "field 'linear_collect_manage'"),
        R.id.linear_collect_manage, "field 'linear_collect_manage'");
    target.tv_collect_manage = (TextView) finder.castView(
        finder.findRequiredView(source, R.id.tv_collect_manage, "field 'tv_collect_manage'"), R.id.tv_collect_manage,
        "field 'tv_collect_manage'");
    // The invalid-items group: a container, a checkbox holder, the checkbox, and a remind text
    // with a count between two bracket texts. Each is bound separately so the presenter can change
    // them one by one.
    target.linear_invalid_base = (LinearLayout) finder.castView(
        finder.findRequiredView(source, R.id.linear_invalid_base, "field 'linear_invalid_base'"),
        R.id.linear_invalid_base, "field 'linear_invalid_base'");
    target.linear_invalid_cbx = (LinearLayout) finder.castView(
        finder.findRequiredView(source, R.id.linear_invalid_cbx, "field 'linear_invalid_cbx'"), R.id.linear_invalid_cbx,
        "field 'linear_invalid_cbx'");
    target.checkbox_collect_invalid = (CheckBox) finder.castView(
        finder.findRequiredView(source, R.id.checkbox_collect_invalid, "field 'checkbox_collect_invalid'"),
        R.id.checkbox_collect_invalid, "field 'checkbox_collect_invalid'");
    target.tv_collect_invalid_remind = (TextView) finder.castView(
        finder.findRequiredView(source, R.id.tv_collect_invalid_remind, "field 'tv_collect_invalid_remind'"),
        R.id.tv_collect_invalid_remind, "field 'tv_collect_invalid_remind'");
    target.tv_collect_invalid_bracket1 = (TextView) finder.castView(
        finder.findRequiredView(source, R.id.tv_collect_invalid_bracket1, "field 'tv_collect_invalid_bracket1'"),
        R.id.tv_collect_invalid_bracket1, "field 'tv_collect_invalid_bracket1'");
    target.tv_collect_invalid_num = (TextView) finder.castView(
        finder.findRequiredView(source, R.id.tv_collect_invalid_num, "field 'tv_collect_invalid_num'"),
        R.id.tv_collect_invalid_num, "field 'tv_collect_invalid_num'");
    target.tv_collect_invalid_bracket2 = (TextView) finder.castView(
        finder.findRequiredView(source, R.id.tv_collect_invalid_bracket2, "field 'tv_collect_invalid_bracket2'"),
        R.id.tv_collect_invalid_bracket2, "field 'tv_collect_invalid_bracket2'");
    // The all-items group mirrors the invalid group field for field, using the all-prefixed ids.
    target.linear_all_base = (LinearLayout) finder.castView(
        finder.findRequiredView(source, R.id.linear_all_base, "field 'linear_all_base'"), R.id.linear_all_base,
        "field 'linear_all_base'");
    target.linear_all_cbx = (LinearLayout) finder.castView(
        finder.findRequiredView(source, R.id.linear_all_cbx, "field 'linear_all_cbx'"), R.id.linear_all_cbx,
        "field 'linear_all_cbx'");
    target.checkbox_collect_all = (CheckBox) finder.castView(
        finder.findRequiredView(source, R.id.checkbox_collect_all, "field 'checkbox_collect_all'"),
        R.id.checkbox_collect_all, "field 'checkbox_collect_all'");
    target.tv_collect_all_remind = (TextView) finder.castView(
        finder.findRequiredView(source, R.id.tv_collect_all_remind, "field 'tv_collect_all_remind'"),
        R.id.tv_collect_all_remind, "field 'tv_collect_all_remind'");
    target.tv_collect_all_bracket1 = (TextView) finder.castView(
        finder.findRequiredView(source, R.id.tv_collect_all_bracket1, "field 'tv_collect_all_bracket1'"),
        R.id.tv_collect_all_bracket1, "field 'tv_collect_all_bracket1'");
    target.tv_collect_all_num = (TextView) finder.castView(
        finder.findRequiredView(source, R.id.tv_collect_all_num, "field 'tv_collect_all_num'"), R.id.tv_collect_all_num,
        "field 'tv_collect_all_num'");
    target.tv_collect_all_bracket2 = (TextView) finder.castView(
        finder.findRequiredView(source, R.id.tv_collect_all_bracket2, "field 'tv_collect_all_bracket2'"),
        R.id.tv_collect_all_bracket2, "field 'tv_collect_all_bracket2'");
    // The delete area is bound like the other views; the presenter reaches it through
    // getCollectDeleteLayout.
    target.linear_collect_delete = (LinearLayout) finder.castView(
        finder.findRequiredView(source, R.id.linear_collect_delete, "field 'linear_collect_delete'"),
        R.id.linear_collect_delete, "field 'linear_collect_delete'");
    // The list is found under swipe_target, the id SwipeToLoadLayout uses for its scrolling child,
    // rather than under an id named after the field.
    target.recyclerGoodsList = (RecyclerView) finder.castView(
        finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'"), R.id.swipe_target,
        "field 'recyclerGoodsList'");
    // The SwipeToLoadLayout is the view that the fragment later registers as its refresh listener
    // target.
    target.mSwipeToLoadLayout = (SwipeToLoadLayout) finder.castView(
        finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"), R.id.swipeToLoadLayout,
        "field 'mSwipeToLoadLayout'");
    // The floating button views: a current and a total number text, plus a separate to-top holder.
    target.relativeFloatBtn = (RelativeLayout) finder.castView(
        finder.findRequiredView(source, R.id.relative_float_btn, "field 'relativeFloatBtn'"), R.id.relative_float_btn,
        "field 'relativeFloatBtn'");
    target.linearFloatBtnNum = (LinearLayout) finder.castView(
        finder.findRequiredView(source, R.id.linear_float_btn_num, "field 'linearFloatBtnNum'"),
        R.id.linear_float_btn_num, "field 'linearFloatBtnNum'");
    target.tvFloatBtnNumCurrent = (TextView) finder.castView(
        finder.findRequiredView(source, R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'"),
        R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'");
    target.tvFloatBtnNumTotal = (TextView) finder.castView(
        finder.findRequiredView(source, R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'"),
        R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'");
    target.linearFloatBtnToTop = (LinearLayout) finder.castView(
        finder.findRequiredView(source, R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'"),
        R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'");
    // The network error block is bound to net-error ids, which differ from the field names.
    target.linearErrorReload =
        (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.linear_net_error_reload,
            "field 'linearErrorReload'"), R.id.linear_net_error_reload, "field 'linearErrorReload'");
    target.tvNetErrorGoNetSetting = (TextView) finder.castView(
        finder.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'"),
        R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
    target.btnErrorReload = (Button) finder.castView(
        finder.findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'"), R.id.btn_net_error_reload,
        "field 'btnErrorReload'");
    // The loading block's message text comes from the custom_dialog_progress_message id, so the
    // layout must include that view.
    target.linearLoading = (LinearLayout) finder.castView(
        finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'"), R.id.linear_loading,
        "field 'linearLoading'");
    target.tvLoadingMessage = (TextView) finder.castView(
        finder.findRequiredView(source, R.id.custom_dialog_progress_message, "field 'tvLoadingMessage'"),
        R.id.custom_dialog_progress_message, "field 'tvLoadingMessage'");
    // The not-logged-in panel and its login control are bound last.
    target.linear_not_login = (LinearLayout) finder.castView(
        finder.findRequiredView(source, R.id.linear_not_login, "field 'linear_not_login'"), R.id.linear_not_login,
        "field 'linear_not_login'");
    // The login control is cast as a TextView even though its id starts with btn; changing the
    // layout view to a non-TextView would make this cast throw.
    target.btn_to_login =
        (TextView) finder.castView(finder.findRequiredView(source, R.id.btn_to_login, "field 'btn_to_login'"),
            R.id.btn_to_login, "field 'btn_to_login'");
  }

  /**
   * Clears the fields in the same order bind set them, so the fragment holds no view references
   * after its view is destroyed.
   */
  @Override public void unbind(T target) {
    target.tvGoodsListTitle = null;
    target.linearLeftBack = null;
    target.linear_collect_manage = null;
    target.tv_collect_manage = null;
    target.linear_invalid_base = null;
    target.linear_invalid_cbx = null;
    target.checkbox_collect_invalid = null;
    target.tv_collect_invalid_remind = null;
    target.tv_collect_invalid_bracket1 = null;
    target.tv_collect_invalid_num = null;
    target.tv_collect_invalid_bracket2 = null;
    target.linear_all_base = null;
    target.linear_all_cbx = null;
    target.checkbox_collect_all = null;
    target.tv_collect_all_remind = null;
    target.tv_collect_all_bracket1 = null;
    target.tv_collect_all_num = null;
    target.tv_collect_all_bracket2 = null;
    target.linear_collect_delete = null;
    target.recyclerGoodsList = null;
    target.mSwipeToLoadLayout = null;
    target.relativeFloatBtn = null;
    target.linearFloatBtnNum = null;
    target.tvFloatBtnNumCurrent = null;
    target.tvFloatBtnNumTotal = null;
    target.linearFloatBtnToTop = null;
    target.linearErrorReload = null;
    target.tvNetErrorGoNetSetting = null;
    target.btnErrorReload = null;
    target.linearLoading = null;
    target.tvLoadingMessage = null;
    target.linear_not_login = null;
    target.btn_to_login = null;
  }
}
