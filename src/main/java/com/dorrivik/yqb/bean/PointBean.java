/*
 * Wraps a single map LatLng coordinate that is passed to its constructor.
 */
package com.dorrivik.yqb.bean;

import com.amap.api.maps.model.LatLng;

public class PointBean {
    public LatLng latLng;

    public PointBean(LatLng latLng) {
        this.latLng = latLng;
    }
}
