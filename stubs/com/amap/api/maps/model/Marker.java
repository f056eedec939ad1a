// Stand-in for the AMap (Gaode) map SDK (com.amap.api, not served): a marker on the map.
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {
    private final MarkerOptions options;
    private final List<Marker> owner;

    public Marker(MarkerOptions options, List<Marker> owner) {
        this.options = options;
        this.owner = owner;
    }

    public String getSnippet() {
        return options.snippet;
    }

    public void remove() {
        owner.remove(this);
    }
}
