/*
 * Pairs a menu label with an int resource id, both passed to its only constructor.
 */
package com.dorrivik.yqb.bean;

public class MenuBean {
    public String menu;
    public int resId;

    public MenuBean(String menu, int resId) {
        this.menu = menu;
        this.resId = resId;
    }
}
