/*
 * Shows one picture of a goods-detail graphic section, stretched to the full screen width with its
 * height scaled to keep the picture's proportions. The constructor binds the ImageView and stores
 * the application context and the screen width in pixels. bindPic then sizes the view from the
 * bean's width and height and hands loading to ImageLoader at low priority. For one fixed
 * lazy-load placeholder URL it collapses the view instead and loads nothing.
 */
package com.galronix.shoppingguide.page.detail.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Priority;
import com.dataoke.shoppingguide.app492718.R;
import com.galronix.shoppingguide.page.detail.bean.DetailPicBean;
import com.galronix.shoppingguide.util.log.AppLogger;
import com.galronix.shoppingguide.util.picload.ImageLoader;

/**
 * @description 商品详情5模块-图文-元素2
 */

public class GoodsDetailModule5Graphic2 extends RecyclerView.ViewHolder {
    private boolean loaded = false;
    private Context appContext;
    private Activity activity;
    /**
     * Read once in the constructor; every later bindPic call scales against this width.
     */
    int screenWidth;

    @Bind(R.id.item_graphic_pic)
    ImageView item_graphic_pic;

    public GoodsDetailModule5Graphic2(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        appContext = activity.getApplicationContext();
        screenWidth = appContext.getResources().getDisplayMetrics().widthPixels;
    }

    public void bindPic(DetailPicBean detailPicBean) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) item_graphic_pic.getLayoutParams();
        int picOriginWidth = detailPicBean.getWidth();
        int picOriginHeight = detailPicBean.getHeight();
        // Scale from the picture's own width to the screen width. Multiplying by 1.0f forces float
        // division; for example, screen 1080 and picture width 750 give 1.44.
        float ratio = screenWidth / (picOriginWidth * 1.0f);

        AppLogger.log("RecGoodsDetailPicListAdapter-picWidth-->" + picOriginWidth);
        AppLogger.log("RecGoodsDetailPicListAdapter-screenWidth-->" + screenWidth);
        AppLogger.log("RecGoodsDetailPicListAdapter-ratio-->" + ratio);

        int picWidth = screenWidth;
        // Keeps the proportions, with the fraction dropped by the int cast. A picture 1000 high at
        // ratio 1.44 becomes 1440 pixels.
        int picHeight = (int) (picOriginHeight * ratio);

        String picUrl = detailPicBean.getUrl();
        AppLogger.log("RecGoodsDetailPicListAdapter-picUrl-->" + picUrl);

        // placeholder image of lazy-loaded pages is hidden
        if (picUrl.equals("https://assets.alicdn.com/kissy/1.0.0/build/imglazyload/spaceball.gif")) {
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            // A height of zero keeps the row in the list but gives it no visible space.
            layoutParams.height = 0;
            item_graphic_pic.setLayoutParams(layoutParams);
        } else {
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = picHeight;
            item_graphic_pic.setLayoutParams(layoutParams);
            // The loader gets the same width and height that were just set on the view.
            ImageLoader.loadImage(appContext, picUrl, picWidth, picHeight, Priority.LOW, item_graphic_pic);
        }
    }

}
