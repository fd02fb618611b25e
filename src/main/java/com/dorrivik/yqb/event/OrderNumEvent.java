/*
 * Carries one order type and seven per-state counts, all as public strings set together in a
 * single constructor call.
 */
package com.dorrivik.yqb.event;

/**
 * Order counts per state for the order tabs of one order type.
 */
public class OrderNumEvent {
    public String type;
    /**
     * count1 to count7 are positional: the constructor arguments map to them in the same order, so
     * callers and receivers must agree on which state each number means.
     */
    public String count1;
    public String count2;
    public String count3;
    public String count4;
    public String count5;
    public String count6;
    public String count7;

    public OrderNumEvent(String type, String count1, String count2, String count3, String count4,
                         String count5, String count6, String count7) {
        this.type = type;
        this.count1 = count1;
        this.count2 = count2;
        this.count3 = count3;
        this.count4 = count4;
        this.count5 = count5;
        this.count6 = count6;
        this.count7 = count7;
    }
}
