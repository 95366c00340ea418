package com.dtk.lib_base.utinity;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberFormatUtil {
    /**
     * Counts from 10000 up are written in 万 with at most one decimal, rounded down: 12345 becomes
     * "1.2万", 20000 becomes "2万". Smaller counts stay as they are.
     */
    public static String formatCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return BigDecimal.valueOf(count).divide(BigDecimal.valueOf(10000), 1, RoundingMode.DOWN)
                .stripTrailingZeros().toPlainString() + "万";
    }
}
