package com.galronix.shoppingguide.page.detail;

import com.galronix.shoppingguide.ui.activity.TargetScreenActivity;

/**
 * The goods-detail screen, opened by GoodsDetailNavigator.
 */
public class GoodsDetailActivity extends TargetScreenActivity {
}
