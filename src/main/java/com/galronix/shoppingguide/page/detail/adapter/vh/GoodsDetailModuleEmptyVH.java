/*
 * Holds an empty-data row in the goods detail list. The constructor only binds the FrameLayout and
 * stores the activity and its application context, and there is no bind method, so the row always
 * shows its layout as inflated.
 */
package com.galronix.shoppingguide.page.detail.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app492718.R;

/**
 * Desc:空数据布局
 */
public class GoodsDetailModuleEmptyVH extends RecyclerView.ViewHolder {
    /**
     * Both fields are final and set once in the constructor.
     */
    private final Context appContext;
    private final Activity activity;

    @Bind(R.id.frame_empty_base)
    FrameLayout frame_empty_base;


    public GoodsDetailModuleEmptyVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

}
