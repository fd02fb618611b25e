package com.dorrivik.yqb.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;

/**
 * Rules of jobs that live in utils and that no job test checks (rounding of money, group-buy countdowns, course
 * durations), with the cases that tell a right result from a plausible wrong one.
 */
public class UtilsRulesTest {

    // ---- money: BigDecimalUtils, StringUtil.get2Str ----

    /** Shop distances show divide(m, "1000") + "km"; shares are rounded half up to two decimals. */
    @Test
    public void divideRoundsHalfUpToTwoDecimals() {
        assertEquals("1.5", "" + BigDecimalUtils.divide("1500", "1000"));
        assertEquals(0.67, BigDecimalUtils.divide("2", "3"), 0);   // not cut down to 0.66
        assertEquals(0.13, BigDecimalUtils.divide("1", "8"), 0);   // 0.125: half up, not half even
    }

    /** Totals on screen always have two decimals, rounded half up from the decimal text. */
    @Test
    public void get2StrShowsTwoDecimalsHalfUp() {
        assertEquals("37.50", StringUtil.get2Str("37.5"));
        assertEquals("1.01", StringUtil.get2Str("1.005"));         // via double it would be 1.00
        assertEquals("3.00", StringUtil.get2Str("" + BigDecimalUtils.multiply("1.5", "2")));
    }

    // ---- time spans: TimeUtil ----

    /** Group-buy countdowns take [hours, minutes, seconds]; hours go past a day. */
    @Test
    public void formatDuring1SplitsWithoutWrappingDays() {
        assertEquals(Arrays.asList(25, 1, 1), TimeUtil.formatDuring1(90061999L));
    }

    /** Course durations: "mm:ss" under an hour, "HH:mm:ss" from exactly one hour. */
    @Test
    public void formatSurplus2PadsAndAddsHoursFromOneHour() {
        assertEquals("02:05", TimeUtil.formatSurplus2(125));
        assertEquals("01:00:00", TimeUtil.formatSurplus2(3600));
    }
}
