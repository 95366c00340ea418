/*
 * Holds the title row of the hot-sale section. The constructor binds the views and keeps the
 * activity and its application context, and bindTitle does nothing, so the row shows the layout as
 * it was inflated.
 */
package com.galronix.shoppingguide.page.detail.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * @description 商品详情-热销模块标题
 */
public class GoodsDetailModule6HotSale1Title extends RecyclerView.ViewHolder {
    private Context appContext;
    private Activity activity;

    public GoodsDetailModule6HotSale1Title(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public void bindTitle() {
    }

}
