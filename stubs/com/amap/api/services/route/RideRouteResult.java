// Stand-in for the AMap (Gaode) map SDK (com.amap.api, not served): the answer to a ride route search.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class RideRouteResult {
    private final List<RidePath> paths;
    private final RouteSearch.RideRouteQuery query;

    public RideRouteResult(RouteSearch.RideRouteQuery query, List<RidePath> paths) {
        this.query = query;
        this.paths = paths;
    }

    public List<RidePath> getPaths() {
        return paths;
    }

    public LatLonPoint getStartPos() {
        return query.getFromAndTo().getFrom();
    }

    public LatLonPoint getTargetPos() {
        return query.getFromAndTo().getTo();
    }

    public RouteSearch.RideRouteQuery getRideQuery() {
        return query;
    }
}
