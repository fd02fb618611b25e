package com.dorrivik.yqb.event;

/**
 * A province, city and area picked in the city picker.
 */
public class SelectAddressEvent {
    public String province;
    public String city;
    public String area;
}
