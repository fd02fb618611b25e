/*
 * Shared root of the live-room message beans, giving each subclass one type string.
 */
package com.dorrivik.yqb.bean;

public class BaseLivingMessageBean {
    public String type;
}
