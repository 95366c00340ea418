package com.galronix.shoppingguide.util.time;

import java.util.Calendar;

/**
 * Calendar fields of a time in milliseconds, in the device's time zone.
 */
public class TimeFormatUtils {
    public static int getMonth(long millis) {
        return calendar(millis).get(Calendar.MONTH) + 1;
    }

    public static int getDay(long millis) {
        return calendar(millis).get(Calendar.DAY_OF_MONTH);
    }

    private static Calendar calendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }
}
