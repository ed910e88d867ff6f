/*
 * Formats numbers for display through a lazily created shared instance that keeps no state. It can
 * round a float up to two decimals, or group numeric strings with thousands separators through
 * DecimalFormat.
 */
package com.melsatra.commonlib.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class NumberFormatter {

    private static NumberFormatter instance;

    public static NumberFormatter getInstance() {
        if (null == instance) {
            synchronized (NumberFormatter.class) {
                if (null == instance) {
                    instance = new NumberFormatter();
                }
            }
        }
        return instance;
    }

    /**
     * 保留两位小数，舍入方向远离零（例如 0.001 返回 0.01，-0.001 返回 -0.01）
     *
     * @param number 要转化的数字（此时是小数）
     */
    public float roundUp(float number) {
        // Building from Float.toString uses the float's short decimal text, so 2.341f becomes
        // 2.341 and rounds to 2.35 instead of following the float's binary expansion.
        BigDecimal bigDecimal = new BigDecimal(Float.toString(number));
        bigDecimal = bigDecimal.setScale(2, RoundingMode.UP);
        return bigDecimal.floatValue();
    }

    public String formatInteger(String number) {
        String result = "";
        if (!TextUtils.isEmpty(number)) {
            // Non-numeric text makes the BigDecimal constructor throw NumberFormatException;
            // fractions are dropped with DecimalFormat's default half-even rounding, so "1234.5"
            // gives "1,234".
            result = format("###,###", new BigDecimal(number));
        }
        return result;
    }

    public String format(String pattern, BigDecimal amount) {
        DecimalFormat formatter = new DecimalFormat(pattern);
        return formatter.format(amount);
    }

    public String formatDecimal(String number) {
        String result = "";
        if (!TextUtils.isEmpty(number)) {
            // The zeros force two decimals and a leading digit, so "1234.5" gives "1,234.50" and
            // "0.5" gives "0.50".
            result = format("###,##0.00", new BigDecimal(number));
        }
        return result;
    }
}
