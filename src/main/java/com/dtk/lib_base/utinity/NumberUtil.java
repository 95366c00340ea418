package com.dtk.lib_base.utinity;

import java.math.BigDecimal;

/**
 * Prices arrive from the server as strings.
 */
public class NumberUtil {
    /**
     * A missing or unreadable number counts as 0.
     */
    public static double parseDouble(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * Drops trailing zeros: "19.90" becomes "19.9", "20.00" becomes "20".
     */
    public static String formatPrice(String price) {
        return BigDecimal.valueOf(parseDouble(price)).stripTrailingZeros().toPlainString();
    }
}
