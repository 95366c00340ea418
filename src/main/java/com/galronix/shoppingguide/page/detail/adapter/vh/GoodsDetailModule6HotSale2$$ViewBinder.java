/*
 * Binds the fields of GoodsDetailModule6HotSale2 for ButterKnife: bind finds the base LinearLayout
 * and the hot-sale list by id, casts each one to its field type and assigns it.
 */
package com.galronix.shoppingguide.page.detail.adapter.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app492718.R;

public class GoodsDetailModule6HotSale2$$ViewBinder<T extends GoodsDetailModule6HotSale2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.linear_hot_sale_base = finder.castView((View) finder.findRequiredView(source, R.id.linear_hot_sale_base, "field 'linear_hot_sale_base'"), R.id.linear_hot_sale_base, "field 'linear_hot_sale_base'");
    // The field name differs from the view id. The quoted string names the field in the error
    // raised when the view is missing.
    target.hotRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_goods_detail_hot_sale, "field 'hotRecyclerView'"), R.id.recycler_goods_detail_hot_sale, "field 'hotRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // unbind nulls both view fields.
    target.linear_hot_sale_base = null;
    target.hotRecyclerView = null;
  }
}
