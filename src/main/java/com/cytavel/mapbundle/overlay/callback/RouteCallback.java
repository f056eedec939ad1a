package com.cytavel.mapbundle.overlay.callback;

import com.amap.api.services.route.Path;

/**
 * Receives a route-search result and reads a path's distance (metres) and duration.
 */
public interface RouteCallback<Result> {

    /**
     * Returns true when the result was handled here.
     */
    boolean onInterceptResult(Result result, int errorCode);

    int getDistance(Path path);

    long getDuration(Path path);

    /**
     * unit 1 gives whole minutes; any other unit gives seconds.
     */
    long getDuration(Path path, int unit);
}
