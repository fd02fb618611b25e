package com.dorrivik.yqb.utils;

public class HideDataUtil {

    /**
     * Keeps the last four digits of a card number, e.g. "6222021234567890" gives
     * "**** **** **** 7890". Numbers of four digits or fewer are returned as they are.
     */
    public static String hideCardNo(String cardNo) {
        if (cardNo == null || cardNo.length() <= 4) {
            return cardNo;
        }
        return "**** **** **** " + cardNo.substring(cardNo.length() - 4);
    }
}
