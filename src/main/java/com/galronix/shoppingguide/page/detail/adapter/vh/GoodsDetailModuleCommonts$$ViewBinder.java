/*
 * Binds GoodsDetailModuleCommonts for ButterKnife. bind finds each required view by id and assigns
 * it to its field, then sets both layout_content and tv_commonts_all to call gotoCommentsList on
 * click. unbind nulls the view fields and leaves the click listeners on the views.
 */
package com.galronix.shoppingguide.page.detail.adapter.vh;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dataoke.shoppingguide.app492718.R;

public class GoodsDetailModuleCommonts$$ViewBinder<T extends GoodsDetailModuleCommonts> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tv_commonts_counts = finder.castView((View) finder.findRequiredView(source, R.id.tv_commonts_counts, "field 'tv_commonts_counts'"), R.id.tv_commonts_counts, "field 'tv_commonts_counts'");
    target.tv_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.tv_commonts = finder.castView((View) finder.findRequiredView(source, R.id.tv_commonts, "field 'tv_commonts'"), R.id.tv_commonts, "field 'tv_commonts'");
    target.layout_no_comments = finder.castView((View) finder.findRequiredView(source, R.id.layout_no_comments, "field 'layout_no_comments'"), R.id.layout_no_comments, "field 'layout_no_comments'");
    target.rv_comments_tag = finder.castView((View) finder.findRequiredView(source, R.id.rv_comments_tag, "field 'rv_comments_tag'"), R.id.rv_comments_tag, "field 'rv_comments_tag'");
    // layout_content is both a field and a click target. The view found here is kept in a local,
    // so it is cast to the field and then given the listener.
    view = (View) finder.findRequiredView(source, R.id.layout_content, "field 'layout_content' and method 'gotoCommentsList'");
    target.layout_content = finder.castView(view, R.id.layout_content, "field 'layout_content'");
    // DebouncingOnClickListener ignores a second click that arrives before the main thread has
    // finished the first, so a quick double tap calls gotoCommentsList once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoCommentsList();
      }
    });
    // tv_commonts_all has no field on the holder. Only its click listener is set, and it calls the
    // same target method.
    view = (View) finder.findRequiredView(source, R.id.tv_commonts_all, "method 'gotoCommentsList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoCommentsList();
      }
    });
  }

  @SuppressWarnings("unchecked") @Override
  public void unbind(T target) {
    target.tv_commonts_counts = null;
    target.tv_name = null;
    target.tv_commonts = null;
    target.layout_no_comments = null;
    target.rv_comments_tag = null;
    // The views themselves keep their listeners, which still point at the target.
    target.layout_content = null;
  }
}
