/*
 * Carries one search keyword string, set once and read through getKeywords.
 */
package com.dorrivik.yqb.event;

public class SearchEvent {
    private String keywords;

    public SearchEvent(String keywords) {
        this.keywords = keywords;
    }

    public String getKeywords() {
        return keywords;
    }
}
