/*
 * Draws the first walking path as a WalkRouteOverlay styled with the line colour and width from
 * the RouteStyleConfig singleton, then fits the camera to it; the distance and duration passed to
 * callback are discarded here.
 */
package com.cytavel.mapbundle.overlay.callback;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.cytavel.mapbundle.route.RouteStyleConfig;
import com.cytavel.mapbundle.route.WalkRouteOverlay;

public class DefaultWalkRouteCallback
    extends AbstractWalkRouteCallback<WalkRouteOverlay> {
    public DefaultWalkRouteCallback(Context context, AMap aMap) {
        super(context, aMap);
    }

    /**
     * The icon ids are only stored; createRouteOverlay in this class does not read them.
     */
    public DefaultWalkRouteCallback(Context context, AMap aMap, int start,
        int end) {
        super(context, aMap, start, end);
    }

    @Override
    protected void createRouteOverlay(WalkPath path, LatLonPoint start, LatLonPoint end) {
        mRouteOverlay = new WalkRouteOverlay(mContext, aMap, path, start, end);
        mRouteOverlay.setLineStyle(RouteStyleConfig.getInstance().getLineColor(),
            RouteStyleConfig.getInstance().getLineWidth());
        mRouteOverlay.addToMap();

        mRouteOverlay.zoomToSpan();
    }

    /**
     * @param distance 单位，米
     * @param duration 单位，秒换算分
     */
    @Override
    protected void callback(String distance, String duration) {

    }
}
