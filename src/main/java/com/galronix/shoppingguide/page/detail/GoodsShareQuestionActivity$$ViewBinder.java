/*
 * Finds the top bar and the web view of the question page by id in the given source and casts them
 * into the target's fields; bind fails if either is missing. unbind nulls both fields.
 */
package com.galronix.shoppingguide.page.detail;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dataoke.shoppingguide.app492718.R;

public class GoodsShareQuestionActivity$$ViewBinder<T extends com.galronix.shoppingguide.page.detail.GoodsShareQuestionActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.top_bar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.ad_webview_qs, "field 'webContent'");
    target.webContent = finder.castView(view, R.id.ad_webview_qs, "field 'webContent'");
  }

  @Override
  public void unbind(T target) {
    target.topBar = null;
    target.webContent = null;
  }
}
