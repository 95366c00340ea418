/*
 * Looks up each view the poster activity needs by its resource id in the given source, casts it to
 * the type of the matching field and stores it on the target. unbind then clears those fields
 * again. The confirm layout is the one view that also gets behaviour, a click listener that
 * forwards to the activity's savePictures. The description strings only name the field or method
 * for the message raised when a required view is missing.
 */
package com.galronix.shoppingguide.page.detail;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.dataoke.shoppingguide.app492718.R;

public class GoodsSharePosterMakeActivity$$ViewBinder<T extends com.galronix.shoppingguide.page.detail.GoodsSharePosterMakeActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_indicator, "field 'tvIndicator'");
    target.tvIndicator = finder.castView(view, R.id.tv_indicator, "field 'tvIndicator'");
    view = finder.findRequiredView(source, R.id.rv_goods_pics, "field 'rvGoodsPics'");
    target.rvGoodsPics = finder.castView(view, R.id.rv_goods_pics, "field 'rvGoodsPics'");
    view = finder.findRequiredView(source, R.id.layout_goods_content, "field 'layoutGoodsContent'");
    target.layoutGoodsContent = finder.castView(view, R.id.layout_goods_content, "field 'layoutGoodsContent'");
    view = finder.findRequiredView(source, R.id.layout_bottom_confirm, "field 'layoutBottomConfirm' and method 'savePictures'");
    target.layoutBottomConfirm = finder.castView(view, R.id.layout_bottom_confirm, "field 'layoutBottomConfirm'");
    // DebouncingOnClickListener ignores repeated clicks that land in the same main-thread pass, so
    // a fast double tap calls savePictures once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.savePictures();
      }
    });
    // This id comes from a different package's R class than the others, so the layout must use
    // that exact id for the checkbox to be found.
    view = finder.findRequiredView(source, com.alibaba.alibclinkpartner.R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, com.alibaba.alibclinkpartner.R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.image_left_back, "field 'imageLeftBack'");
    target.imageLeftBack = finder.castView(view, R.id.image_left_back, "field 'imageLeftBack'");
    view = finder.findRequiredView(source, R.id.tv_goods_list_title, "field 'tvGoodsListTitle'");
    target.tvGoodsListTitle = finder.castView(view, R.id.tv_goods_list_title, "field 'tvGoodsListTitle'");
    view = finder.findRequiredView(source, R.id.ll_title_bar, "field 'llTitleBar'");
    target.llTitleBar = finder.castView(view, R.id.ll_title_bar, "field 'llTitleBar'");
  }

  /**
   * Only the field references are cleared; the views and the click listener set in bind are left
   * as they are.
   */
  @Override
  public void unbind(T target) {
    target.tvIndicator = null;
    target.rvGoodsPics = null;
    target.layoutGoodsContent = null;
    target.layoutBottomConfirm = null;
    target.checkbox = null;
    target.imageLeftBack = null;
    target.tvGoodsListTitle = null;
    target.llTitleBar = null;
  }
}
