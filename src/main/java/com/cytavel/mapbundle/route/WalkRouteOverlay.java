package com.cytavel.mapbundle.route;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

/**
 * A walk route: one line per step of the path, in the colour and width given by setLineStyle.
 */
public class WalkRouteOverlay extends RouteOverlay {
    private final WalkPath path;

    public WalkRouteOverlay(Context context, AMap aMap, WalkPath path, LatLonPoint start, LatLonPoint end) {
        super(context, aMap, start, end);
        this.path = path;
    }

    public void setLineStyle(int color, float width) {
        lineColor = color;
        lineWidth = width;
    }

    @Override
    protected void addSteps() {
        for (WalkStep step : path.getSteps()) {
            addLine(step.getPolyline());
        }
    }
}
