package com.galronix.shoppingguide.manager.session;

/**
 * The tag of the session's current home page ("-1" when none), for statistics.
 */
public class SessionTagManager {
    private static String tag = "-1";

    public static void setTag(String sessionTag) {
        tag = sessionTag;
    }
}
