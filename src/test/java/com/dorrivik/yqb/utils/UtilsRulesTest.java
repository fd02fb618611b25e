package com.dorrivik.yqb.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.GregorianCalendar;

/**
 * The rules of the utils that prices, dates, sign-in and sign-up rest on, checked with the cases that
 * tell a right result from a plausible wrong one.
 */
public class UtilsRulesTest {

    // ---- money: BigDecimalUtils, StringUtil.get2Str ----

    /** Cart totals and shown prices are concatenated as they come ("¥" + result), so they must be exact. */
    @Test
    public void arithmeticIsExactInDecimal() {
        assertEquals("0.3", "" + BigDecimalUtils.add("0.1", "0.2"));          // double: 0.30000000000000004
        assertEquals("0.2", "" + BigDecimalUtils.subtract("1.1", "0.9"));     // double: 0.20000000000000007
        assertEquals("3.3", "" + BigDecimalUtils.multiply("1.1", "3"));       // double: 3.3000000000000003
    }

    /** Shop distances show divide(m, "1000") + "km"; shares are rounded half up to two decimals. */
    @Test
    public void divideRoundsHalfUpToTwoDecimals() {
        assertEquals("1.5", "" + BigDecimalUtils.divide("1500", "1000"));
        assertEquals(0.67, BigDecimalUtils.divide("2", "3"), 0);   // not cut down to 0.66
        assertEquals(0.13, BigDecimalUtils.divide("1", "8"), 0);   // 0.125: half up, not half even
    }

    /** Stock, MOQ and freight checks compare numbers, not texts. */
    @Test
    public void compareIsNumeric() {
        assertTrue(BigDecimalUtils.compare("10", "9") > 0);        // as texts "10" < "9"
        assertEquals(0, BigDecimalUtils.compare("1.0", "1"));      // fee "0.00" counts as free
        assertTrue(BigDecimalUtils.compare("0.5", "1") < 0);
    }

    /** Totals on screen always have two decimals, rounded half up from the decimal text. */
    @Test
    public void get2StrShowsTwoDecimalsHalfUp() {
        assertEquals("37.50", StringUtil.get2Str("37.5"));
        assertEquals("1.01", StringUtil.get2Str("1.005"));         // via double it would be 1.00
        assertEquals("3.00", StringUtil.get2Str("" + BigDecimalUtils.multiply("1.5", "2")));
    }

    // ---- dates and time spans: TimeUtil, DateUtil ----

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

    /** The date range check compares local-midnight stamps of "yyyy-MM-dd". */
    @Test
    public void dateToStampIsLocalMidnight() throws Exception {
        assertEquals(String.valueOf(new GregorianCalendar(2024, 0, 2).getTimeInMillis()),
                TimeUtil.dateToStamp("2024-01-02", "yyyy-MM-dd"));
    }

    /** The date picker counts months 1 to 12. */
    @Test
    public void todayHasOneBasedMonth() {
        LocalDate today = LocalDate.now();
        assertEquals(today.getMonthValue(), DateUtil.getMonth());
        assertEquals(today.toString(), DateUtil.getCurrentDate("yyyy-MM-dd"));
    }

    // ---- sign-in and sign-up: Md5, StringUtils ----

    /** Passwords and the SMS sign go out as 32 lower-case hex digits (bytes 0a and 0f keep their 0). */
    @Test
    public void md5MatchesKnownDigest() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", Md5.encode("123456"));
    }

    @Test
    public void mobileIsElevenDigitsWithAMobilePrefix() {
        assertTrue(StringUtils.isMobile("13800138000"));
        assertFalse(StringUtils.isMobile("12800138000"));          // 12 is no mobile prefix
        assertFalse(StringUtils.isMobile("1380013800"));
        assertFalse(StringUtils.isMobile("138001380001"));
    }

    @Test
    public void passwordIsSixToSixteenLettersOrDigits() {
        assertTrue(StringUtils.isPwd("abc123"));
        assertTrue(StringUtils.isPwd("abcdefgh12345678"));
        assertFalse(StringUtils.isPwd("abc12"));
        assertFalse(StringUtils.isPwd("abcdefgh123456789"));
        assertFalse(StringUtils.isPwd("abc12!"));
    }
}
