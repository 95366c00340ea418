/*
 * Extends an activity's window under the status bar and makes that bar transparent. The title
 * bar's top padding then grows by the status bar's height, so its content stays below the system
 * icons.
 */
package com.galronix.shoppingguide.util.titlebar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import com.galronix.shoppingguide.util.common.StatusBarUtils;

/**
 * Lets a title bar reach under a transparent status bar, padded by the status bar's height.
 */
public class TitleBarUtils {
    public static void fitStatusBar(Activity activity, LinearLayout titleBar, boolean transparent) {
        // setStatusBarColor needs Lollipop or later, and non-transparent callers keep the normal
        // layout.
        if (!transparent || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // OR-ing keeps the flags already set; these two let the content be laid out behind the
        // status bar.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        // The height is added to the current padding, so each call adds it again.
        titleBar.setPadding(titleBar.getPaddingLeft(),
                titleBar.getPaddingTop() + StatusBarUtils.getStatusBarHeight(),
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
    }
}
