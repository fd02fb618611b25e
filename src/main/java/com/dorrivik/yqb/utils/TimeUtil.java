package com.dorrivik.yqb.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TimeUtil {

    /**
     * Splits a span of milliseconds into [hours, minutes, seconds]; hours are not wrapped at a
     * day, e.g. 90061000 ms gives [25, 1, 1].
     */
    public static List<Integer> formatDuring1(long mss) {
        long seconds = mss / 1000;
        List<Integer> list = new ArrayList<>();
        list.add((int) (seconds / 3600));
        list.add((int) (seconds % 3600 / 60));
        list.add((int) (seconds % 60));
        return list;
    }

    /**
     * Seconds as "mm:ss", or "HH:mm:ss" from one hour up, e.g. 125 gives "02:05" and 3725
     * gives "01:02:05".
     */
    public static String formatSurplus2(int seconds) {
        int hour = seconds / 3600;
        int min = seconds % 3600 / 60;
        int sec = seconds % 60;
        if (hour > 0) {
            return String.format("%02d:%02d:%02d", hour, min, sec);
        }
        return String.format("%02d:%02d", min, sec);
    }

    /**
     * The current time in the given pattern.
     */
    public static String getDateString(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /**
     * The date, read with the pattern in the device's time zone, as epoch milliseconds in a string.
     */
    public static String dateToStamp(String date, String pattern) throws ParseException {
        return String.valueOf(new SimpleDateFormat(pattern).parse(date).getTime());
    }
}
