package com.galronix.shoppingguide.util;

import android.content.Context;
import android.support.v4.graphics.ColorUtils;
import android.view.View;

import com.dataoke.shoppingguide.app492718.R;
import com.dtk.lib_base.display.DensityUtil;

/**
 * Fades a bar in over scrolled content: transparent at the top, the title colour once the content
 * has scrolled 120dp.
 */
public class ScrollEffectUtils {
    public static void applyScrollEffect(Context context, int t, int oldt, View view) {
        int alpha = Math.min(255, Math.max(0, t) * 255 / DensityUtil.dip2px(context, 120));
        view.setBackgroundColor(ColorUtils.setAlphaComponent(
                context.getResources().getColor(R.color.color_title_red), alpha));
    }
}
