/*
 * Draws a ride path by passing the polyline of each RideStep, in path order, to addLine. The base
 * class draws the start and end markers, removes what was drawn and frames the camera.
 */
package com.cytavel.mapbundle.route;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideStep;

/**
 * A ride route: one line per step of the path.
 */
public class RideRouteOverlay extends RouteOverlay {
    private final RidePath path;

    public RideRouteOverlay(Context context, AMap aMap, RidePath path, LatLonPoint start, LatLonPoint end) {
        super(context, aMap, start, end);
        this.path = path;
    }

    @Override
    protected void addSteps() {
        for (RideStep step : path.getSteps()) {
            addLine(step.getPolyline());
        }
    }
}
