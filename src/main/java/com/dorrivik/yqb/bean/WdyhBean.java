/*
 * Holds a name and a count string.
 */
package com.dorrivik.yqb.bean;

public class WdyhBean {
    public String num;
    public String name;

    /**
     * Arguments run name then num, the opposite of the field order.
     */
    public WdyhBean(String name, String num) {
        this.name = name;
        this.num = num;
    }
}
