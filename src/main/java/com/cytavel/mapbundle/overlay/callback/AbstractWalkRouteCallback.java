/*
 * Walking counterpart of the riding callback: a search with code 1000 and at least one path has
 * its first path given a leading step from the query origin to the first polyline point. That path
 * is then drawn by the subclass and reported through callback as metres and rounded-up minutes.
 * Unlike the riding version, every failure calls callback with two nulls, whether the code is
 * wrong, the result is null or the path list is empty. Implementations of callback must therefore
 * accept null arguments.
 */
package com.cytavel.mapbundle.overlay.callback;

import android.content.Context;
import android.util.Log;

import androidx.annotation.DrawableRes;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;
import com.cytavel.mapbundle.route.RouteOverlay;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractWalkRouteCallback<E extends RouteOverlay>
    extends AbstractRouteCallback<WalkRouteResult, E> {

    protected Context mContext;
    protected AMap aMap;

    @DrawableRes
    protected int startResId;

    @DrawableRes
    protected int endResId;

    public AbstractWalkRouteCallback(Context context, AMap aMap) {
        // Passes 0 for both icon ids, which means no custom start or end icon; the ids are only
        // stored here for subclasses.
        this(context, aMap, 0, 0);
    }

    public AbstractWalkRouteCallback(Context context, AMap aMap, @DrawableRes int start,
        @DrawableRes int end) {
        this.aMap = aMap;
        this.mContext = context;
        this.startResId = start;
        this.endResId = end;
    }

    @Override
    public boolean onInterceptResult(WalkRouteResult result, int errorCode) {
        if (errorCode == 1000 && result != null) {
            List<WalkPath> paths = result.getPaths();
            if (paths != null && !paths.isEmpty()) {
                resolveRouteResult(result);
            } else {
                Log.e(TAG, "ride route search error!");
                callback(null, null);
            }
        } else {
            Log.e(TAG, "ride route search error!");
            // 规划失败时回调空的统计数据
            callback(null, null);
        }
        // true is returned whether or not the search succeeded.
        return true;
    }

    @Override
    protected void resolveRouteResult(WalkRouteResult result) {
        // Index 0 relies on onInterceptResult having checked the list; only the first path is
        // drawn or measured.
        WalkPath path = result.getPaths().get(0);

        // 骑行补偿，第一个导航结点连接起点。
        handleRidePath(path, result.getWalkQuery());

        createRouteOverlay(path, result.getStartPos(), result.getTargetPos());
        int distance = getDistance(path);
        long duration = getDuration(path);

        callback(String.valueOf(distance), String.valueOf(duration));
    }

    protected abstract void createRouteOverlay(WalkPath path, LatLonPoint start, LatLonPoint end);

    /**
     * 骑行补偿，第一个导航结点连接起点。
     */
    protected WalkPath handleRidePath(WalkPath path, RouteSearch.WalkRouteQuery query) {

        List<WalkStep> steps = path.getSteps();
        if (steps.size() > 0) {
            WalkStep step = steps.get(0);
            if (step.getPolyline().size() > 0) {
                LatLonPoint start = query.getFromAndTo().getFrom();
                LatLonPoint firstPoint = step.getPolyline().get(0);
                WalkStep start2FirstStep = new WalkStep();
                List<LatLonPoint> polyline = new ArrayList<>();
                polyline.add(start);
                polyline.add(firstPoint);
                start2FirstStep.setPolyline(polyline);
                // Steps are changed in place on the path's own list, so a second call adds another
                // connector; for example, [A, B] becomes [origin→first point of A, A, B].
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
