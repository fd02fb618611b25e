package com.dorrivik.yqb.event;

/**
 * A price range picked in the filter.
 */
public class SelectPinPaiEvent {
    public String price1;
    public String price2;

    public SelectPinPaiEvent(String price1, String price2) {
        this.price1 = price1;
        this.price2 = price2;
    }
}
