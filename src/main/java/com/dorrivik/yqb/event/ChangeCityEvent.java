/*
 * Carries a newly chosen city name in one public field.
 */
package com.dorrivik.yqb.event;

public class ChangeCityEvent {
    public String city;

    public ChangeCityEvent(String city) {
        this.city = city;
    }
}
