package com.galronix.shoppingguide.util.stat.event.core;

import android.content.Context;

import com.galronix.shoppingguide.util.log.AppLogger;

/**
 * Statistics events and the route they record. Analytics are not part of the app: events go to
 * the log.
 */
public class ShareHelper {
    public static void onEvent(Context context, String type, String pageId, String moduleId,
                               String source, Object extra) {
        AppLogger.info("ShareHelper-event: " + type + " " + getEventRoute(false, moduleId, pageId)
                + " " + source + " " + extra);
    }

    /** The route of an event: where it came from, then the module and the page. */
    public static String getEventRoute(boolean fromPush, String moduleId, String pageId) {
        return (fromPush ? "push" : "app") + "/" + moduleId + "/" + pageId;
    }
}
