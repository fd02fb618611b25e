/*
 * Wraps one int event code, readable through getEvent.
 */
package com.dorrivik.yqb.event;

public class NormalEvent {
    private int event;

    public NormalEvent(int event) {
        this.event = event;
    }

    public int getEvent() {
        return event;
    }
}
