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

    /** A click on the entry at index (counted from 1) named name with the given id. */
    public static void track(Context context, String index, String type, String name, String id) {
        AppLogger.info("EventTracker-click: " + index + " " + type + " " + name + " " + id);
    }
}
