/*
 * Serializable latitude/longitude pair that converts to an AMap LatLng.
 */
package com.cytavel.mapbundle.cover.data;

import com.amap.api.maps.model.LatLng;

import java.io.Serializable;

/**
 * 通用position
 */
public class PositionData implements Serializable {

    public double lng;
    public double lat;

    /**
     * LatLng takes latitude first, so lat and lng are passed in that order.
     */
    public LatLng toLatLng() {

        return new LatLng(lat, lng);
    }

    public PositionData(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public PositionData() {

    }
}
