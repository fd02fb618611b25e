package com.dorrivik.yqb.ui.fragment.system;

/**
 * Customer service page of a points exchange (the "url" the exchange detail hands over).
 */
public class JfdhWebFra extends WebFra {

    @Override
    public String getTitleName() {
        return "客服";
    }
}
