package com.dorrivik.yqb.utils;

public class StringUtils {

    /**
     * An 11-digit mainland mobile number: 1, then 3 to 9, then nine digits.
     */
    public static boolean isMobile(String s) {
        return s != null && s.matches("1[3-9]\\d{9}");
    }

    /**
     * A password of 6 to 16 letters or digits.
     */
    public static boolean isPwd(String s) {
        return s != null && s.matches("[A-Za-z0-9]{6,16}");
    }

    public static boolean isNotEmpty(String s) {
        return s != null && s.length() > 0;
    }
}
