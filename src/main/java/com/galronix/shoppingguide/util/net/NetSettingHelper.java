/*
 * Opens the system's wireless settings screen with a plain intent from the given activity.
 */
package com.galronix.shoppingguide.util.net;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

public class NetSettingHelper {
    /** Opens the system's network settings. */
    public static void openNetSetting(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
}
