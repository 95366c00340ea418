/*
 * Connects the views a HomeWebColumnFragment declares to their layout ids, and releases them
 * again. bind finds each of the seven ids in the source through the ButterKnife finder, casts each
 * one to its field type and stores it on the target. unbind nulls the same seven fields. The
 * fragment's ButterKnife.bind and ButterKnife.unbind calls drive these two methods.
 */
package com.galronix.shoppingguide.page.index.home;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app492718.R;
import com.galronix.shoppingguide.page.index.home.view.ExtendedWebView;

public class HomeWebColumnFragment$$ViewBinder<T extends HomeWebColumnFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails, naming the quoted field, when the id is missing from the layout.
        target.mSwipeToLoadLayout = finder.castView(finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        // The web view is found by swipe_target, the id SwipeToLoadLayout uses for its scrolling
        // content, and it is cast to ExtendedWebView.
        target.webviewColumn = finder.castView(finder.findRequiredView(source, R.id.swipe_target, "field 'webviewColumn'"), R.id.swipe_target, "field 'webviewColumn'");
        target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'"), R.id.linear_net_error_reload, "field 'linearErrorReload'");
        target.tvNetErrorGoNetSetting = finder.castView(finder.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'"), R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
        target.linear_left_back = finder.castView(finder.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back'"), R.id.linear_left_back, "field 'linear_left_back'");
        target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'"), R.id.btn_net_error_reload, "field 'btnErrorReload'");
        target.linearLoading = finder.castView(finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is cleared here so the destroyed views can be released. A new
        // field needs a line in both methods.
        target.mSwipeToLoadLayout = null;
        target.webviewColumn = null;
        target.linearErrorReload = null;
        target.tvNetErrorGoNetSetting = null;
        target.linear_left_back = null;
        target.btnErrorReload = null;
        target.linearLoading = null;
    }
}
