package com.galronix.shoppingguide.util.stat;

import android.content.Context;

import com.galronix.shoppingguide.util.log.AppLogger;

/**
 * Page and click statistics. Analytics are not part of the app: events go to the log.
 */
public class EventTracker {
    public static void track(Context context, String pageName) {
        AppLogger.info("EventTracker-page: " + pageName);
    }
}
