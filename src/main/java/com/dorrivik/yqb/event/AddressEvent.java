package com.dorrivik.yqb.event;

/**
 * A place picked on the map or in the address form.
 */
public class AddressEvent {
    public String province;
    public String city;
    public String district;
    public String address;
    public String poi;
    public String lat;
    public String lon;
}
