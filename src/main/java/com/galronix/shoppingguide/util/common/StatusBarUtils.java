package com.galronix.shoppingguide.util.common;

import android.content.res.Resources;

/**
 * Sizes from the system's display metrics, for callers without a context.
 */
public class StatusBarUtils {
    public static int dp2px(double dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5);
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
