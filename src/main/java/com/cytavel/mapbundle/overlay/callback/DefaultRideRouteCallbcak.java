/*
 * Draws the first riding path as a RideRouteOverlay and keeps it in mRouteOverlay so clearOverlay
 * can remove it later; what callback does with the figures is left to subclasses.
 */
package com.cytavel.mapbundle.overlay.callback;

import android.content.Context;

import androidx.annotation.DrawableRes;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RidePath;
import com.cytavel.mapbundle.route.RideRouteOverlay;

public abstract class DefaultRideRouteCallbcak
    extends AbstractRideRouteCallback<RideRouteOverlay> {

    public DefaultRideRouteCallbcak(Context context, AMap aMap) {
        super(context, aMap);
    }

    public DefaultRideRouteCallbcak(Context context, AMap aMap, @DrawableRes int start,
        @DrawableRes int end) {
        super(context, aMap, start, end);
    }

    @Override
    protected void createRouteOverlay(RidePath path, LatLonPoint start, LatLonPoint end) {
        mRouteOverlay = new RideRouteOverlay(mContext, aMap, path, start, end);
        // An id of 0 means no icon was passed, so the setter is skipped for that end.
        if (startResId != 0) {
            mRouteOverlay.setStartIcon(startResId);
        }
        if (endResId != 0) {
            mRouteOverlay.setEndIcon(endResId);
        }

        mRouteOverlay.addToMap();

        // Called last, once the overlay has been added to the map.
        mRouteOverlay.zoomToSpan();
    }
}
