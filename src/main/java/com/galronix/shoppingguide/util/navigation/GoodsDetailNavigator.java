package com.galronix.shoppingguide.util.navigation;

import android.app.Activity;
import android.content.Intent;

import com.galronix.shoppingguide.model.IntentGoodsDetailBean;
import com.galronix.shoppingguide.page.detail.GoodsDetailActivity;

public class GoodsDetailNavigator {
    public static final String EXTRA_GOODS = "intent_goods_detail";

    public static void openGoodsDetail(Activity activity, IntentGoodsDetailBean goods) {
        activity.startActivity(new Intent(activity, GoodsDetailActivity.class)
                .putExtra(EXTRA_GOODS, goods));
    }
}
