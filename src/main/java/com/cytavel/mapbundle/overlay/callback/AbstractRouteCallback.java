/*
 * Shared base for route callbacks: it holds the overlay a subclass drew and turns a path's
 * distance and duration into whole metres and minutes; clearOverlay removes that overlay from the
 * map and forgets it.
 */
package com.cytavel.mapbundle.overlay.callback;

import com.amap.api.services.route.Path;
import com.cytavel.mapbundle.route.RouteOverlay;

/**
 * Default implementation of {@link RouteCallback}
 */
public abstract class AbstractRouteCallback<Result, E extends RouteOverlay> implements RouteCallback<Result> {

    protected final String TAG = getClass().getSimpleName();

    protected E mRouteOverlay;

    @Override
    public int getDistance(Path path) {
        // The float distance is truncated, so 1234.9 metres becomes 1234.
        return (int) path.getDistance();
    }

    @Override
    public long getDuration(Path path) {
        return getDuration(path, 1);
    }

    @Override
    public long getDuration(Path path, int unit) {
        long duration = path.getDuration();
        if (unit == 1) { // 分钟
            // With unit 1, seconds become minutes rounded up (61 s gives 2); any other unit
            // returns the seconds unchanged.
            duration = (long) Math.ceil(duration / 60f);
        }
        return duration;
    }

    protected abstract void resolveRouteResult(Result result);

    public void clearOverlay() {
        if (mRouteOverlay != null) {
            mRouteOverlay.removeFromMap();
            mRouteOverlay = null;
        }
    }
}
