/*
 * Handles a riding route search result: when the code is 1000 and at least one path came back, the
 * first path gets a leading step from the query's origin to its first polyline point. The subclass
 * then draws that path through createRouteOverlay, and the path's distance in metres and duration
 * in rounded-up minutes go to callback as strings. Context, map and the two icon resource ids are
 * only stored here for subclasses, with 0 meaning no icon was given. Any other result is only
 * logged, and callback is not called.
 */
package com.cytavel.mapbundle.overlay.callback;

import android.content.Context;
import android.util.Log;

import androidx.annotation.DrawableRes;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RideStep;
import com.amap.api.services.route.RouteSearch;
import com.cytavel.mapbundle.route.RouteOverlay;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractRideRouteCallback<E extends RouteOverlay>
    extends AbstractRouteCallback<RideRouteResult, E> {

    protected Context mContext;
    protected AMap aMap;

    @DrawableRes
    protected int startResId;

    @DrawableRes
    protected int endResId;

    public AbstractRideRouteCallback(Context context, AMap aMap) {
        // Passes 0 for both icon ids, which subclasses read as no custom start or end icon.
        this(context, aMap, 0, 0);
    }

    public AbstractRideRouteCallback(Context context, AMap aMap, @DrawableRes int start,
        @DrawableRes int end) {
        this.aMap = aMap;
        this.mContext = context;
        this.startResId = start;
        this.endResId = end;
    }

    @Override
    public boolean onInterceptResult(RideRouteResult result, int errorCode) {
        if (errorCode == 1000 && result != null) {
            List<RidePath> paths = result.getPaths();
            if (paths != null && !paths.isEmpty()) {
                resolveRouteResult(result);
            } else {
                Log.e(TAG, "ride route search error!");
            }
        } else {
            Log.e(TAG, "ride route search error!");
        }
        // Returns true in every case, including failures that were only logged.
        return true;
    }

    @Override
    protected void resolveRouteResult(RideRouteResult result) {
        // Index 0 relies on onInterceptResult having checked that the path list is non-empty; only
        // this first path is drawn or measured.
        RidePath path = result.getPaths().get(0);

        // 骑行补偿，第一个导航结点连接起点。
        handleRidePath(path, result.getRideQuery());

        // The overlay is created before the figures are reported, so callback runs after the route
        // is on the map.
        createRouteOverlay(path, result.getStartPos(), result.getTargetPos());
        int distance = getDistance(path);
        long duration = getDuration(path);

        callback(String.valueOf(distance), String.valueOf(duration));
    }

    protected abstract void createRouteOverlay(RidePath path, LatLonPoint start, LatLonPoint end);

    /**
     * 骑行补偿，第一个导航结点连接起点。
     */
    protected RidePath handleRidePath(RidePath path, RouteSearch.RideRouteQuery query) {

        List<RideStep> steps = path.getSteps();
        if (steps.size() > 0) {
            RideStep step = steps.get(0);
            if (step.getPolyline().size() > 0) {
                LatLonPoint start = query.getFromAndTo().getFrom();
                LatLonPoint firstPoint = step.getPolyline().get(0);
                RideStep start2FirstStep = new RideStep();
                List<LatLonPoint> polyline = new ArrayList<>();
                polyline.add(start);
                polyline.add(firstPoint);
                start2FirstStep.setPolyline(polyline);
                // Changes the path's own step list in place, so a second call on the same path
                // adds another connector; for example, steps [A, B] become [origin→first point of
                // A, A, B].
                steps.add(0, start2FirstStep);
                path.setSteps(steps);
            }
        }
        return path;
    }

    /**
     * @param distance 单位，米
     * @param duration 单位，秒换算分
     */
    protected abstract void callback(String distance, String duration);
}
