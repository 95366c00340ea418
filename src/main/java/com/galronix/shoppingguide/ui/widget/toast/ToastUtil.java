/*
 * Shows a short toast using the application context, so callers need no context of their own.
 */
package com.galronix.shoppingguide.ui.widget.toast;

import android.widget.Toast;

import com.galronix.shoppingguide.app.GuideApplication;

public class ToastUtil {
    public static void show(String message) {
        Toast.makeText(GuideApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
