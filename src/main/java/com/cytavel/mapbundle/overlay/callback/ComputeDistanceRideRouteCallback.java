/*
 * Reports only the distance and duration of the first riding path and leaves the map untouched:
 * resolveRouteResult skips both the connecting step and overlay creation, and createRouteOverlay
 * does nothing.
 */
package com.cytavel.mapbundle.overlay.callback;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.cytavel.mapbundle.route.RideRouteOverlay;

/**
 * 用于计算距离
 */
public abstract class ComputeDistanceRideRouteCallback
    extends AbstractRideRouteCallback<RideRouteOverlay> {
    public ComputeDistanceRideRouteCallback(Context context, AMap aMap) {
        // Icon ids default to 0, which has no effect here since nothing is drawn.
        super(context, aMap);
    }

    @Override
    protected void resolveRouteResult(RideRouteResult result) {
        RidePath path = result.getPaths().get(0);
        int distance = getDistance(path);
        long duration = getDuration(path);

        callback(String.valueOf(distance), String.valueOf(duration));
    }

    @Override
    protected void createRouteOverlay(RidePath path, LatLonPoint start, LatLonPoint end) {

    }
}
