// Stand-in for the AMap (Gaode) map SDK (com.amap.api, not served): a marker icon (a drawable id, 0 for the default pin).
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
