/*
 * Opens GoodsDetailActivity with an IntentGoodsDetailBean extra. A list item first becomes such a
 * bean, holding only its id and its title as the goods name, and is then passed through the same
 * path.
 */
package com.galronix.shoppingguide.util.navigation;

import android.app.Activity;
import android.content.Intent;

import com.galronix.shoppingguide.model.IntentGoodsDetailBean;
import com.galronix.shoppingguide.model.NormalGoodsBean;
import com.galronix.shoppingguide.page.detail.GoodsDetailActivity;

public class GoodsDetailNavigator {
    /**
     * The extra key under which the bean reaches the detail screen.
     */
    public static final String EXTRA_GOODS = "intent_goods_detail";

    public static void openGoodsDetail(Activity activity, IntentGoodsDetailBean goods) {
        activity.startActivity(new Intent(activity, GoodsDetailActivity.class)
                .putExtra(EXTRA_GOODS, goods));
    }

    /** Opens a goods of a list with its id and name. */
    public static void openGoodsDetail(Activity activity, NormalGoodsBean item) {
        // Only the id and name are copied; other fields of the bean stay at their defaults.
        IntentGoodsDetailBean goods = new IntentGoodsDetailBean();
        goods.setId(item.getId());
        goods.setGoodsName(item.getTitle());
        openGoodsDetail(activity, goods);
    }
}
