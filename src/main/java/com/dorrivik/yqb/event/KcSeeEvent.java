package com.dorrivik.yqb.event;

/**
 * A course chapter was watched.
 */
public class KcSeeEvent {
    public String id;

    public KcSeeEvent(String id) {
        this.id = id;
    }
}
