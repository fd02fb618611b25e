package com.dorrivik.yqb.event;

/**
 * A date range; either end may be null.
 */
public class SelectDateEvent {
    public String beginDate;
    public String endDate;
}
