package com.dorrivik.yqb.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic on amounts given as strings, so that "0.1" plus "0.2" is 0.3 and not
 * 0.30000000000000004. Results come back boxed, as the callers both unbox and concatenate them.
 */
public class BigDecimalUtils {

    /**
     * Scale of a quotient: two decimals, rounded half up.
     */
    private static final int DIV_SCALE = 2;

    public static Double add(String v1, String v2) {
        return new BigDecimal(v1).add(new BigDecimal(v2)).doubleValue();
    }

    public static Double subtract(String v1, String v2) {
        return new BigDecimal(v1).subtract(new BigDecimal(v2)).doubleValue();
    }

    public static Double multiply(String v1, String v2) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).doubleValue();
    }

    /**
     * v1 / v2 rounded half up to two decimals, e.g. divide("1500", "1000") is 1.5 and
     * divide("1", "3") is 0.33.
     */
    public static Double divide(String v1, String v2) {
        return new BigDecimal(v1).divide(new BigDecimal(v2), DIV_SCALE, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Negative, zero or positive as v1 is less than, equal to or greater than v2; "1.0" equals "1".
     */
    public static int compare(String v1, String v2) {
        return new BigDecimal(v1).compareTo(new BigDecimal(v2));
    }
}
