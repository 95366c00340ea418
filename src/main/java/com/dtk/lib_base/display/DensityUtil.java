package com.dtk.lib_base.display;

import android.content.Context;

/**
 * dp to pixel conversion with the density of the given context.
 */
public class DensityUtil {
    public static int dip2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
