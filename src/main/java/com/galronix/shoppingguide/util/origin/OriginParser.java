package com.galronix.shoppingguide.util.origin;

/**
 * The goods' origin is a platform code sent as a string; an unreadable one counts as 0.
 */
public class OriginParser {
    public static int parse(String origin) {
        try {
            return Integer.parseInt(origin.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
