/*
 * Draws a route on an AMap and keeps handles to what it drew so that it can later be removed and
 * framed. addToMap clears any earlier drawing and then lets the subclass call addLine once per
 * step. addLine converts the points, keeps them and adds a polyline in the current colour and
 * width. The start and end markers are added after the lines. removeFromMap removes every kept
 * marker and polyline, and zoomToSpan frames both endpoints plus every kept point.
 */
package com.cytavel.mapbundle.route;

import android.content.Context;

import androidx.annotation.DrawableRes;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * A route drawn on the map: one line per step, a start and an end marker. addToMap draws it,
 * removeFromMap takes it off again and zoomToSpan moves the camera to show all of it.
 */
public abstract class RouteOverlay {
    protected final Context context;
    protected final AMap aMap;
    protected final LatLng startPoint;
    protected final LatLng endPoint;
    /**
     * The colour and width are read from the shared RouteStyleConfig when the overlay is
     * constructed. Later config changes do not reach an existing overlay, and subclasses may
     * overwrite these values before addToMap.
     */
    protected int lineColor = RouteStyleConfig.getInstance().getLineColor();
    protected float lineWidth = RouteStyleConfig.getInstance().getLineWidth();

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    /**
     * Every point of every drawn line, kept for zoomToSpan and cleared together with the lines.
     */
    private final List<LatLng> points = new ArrayList<>();
    /**
     * 0 means no icon was set, and icon then falls back to the default marker.
     */
    @DrawableRes
    private int startIcon;
    @DrawableRes
    private int endIcon;

    public RouteOverlay(Context context, AMap aMap, LatLonPoint start, LatLonPoint end) {
        this.context = context;
        this.aMap = aMap;
        this.startPoint = toLatLng(start);
        this.endPoint = toLatLng(end);
    }

    protected static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    public void setStartIcon(@DrawableRes int resId) {
        startIcon = resId;
    }

    public void setEndIcon(@DrawableRes int resId) {
        endIcon = resId;
    }

    /**
     * Draws the route; the subclass adds its steps' lines, then the start and end markers follow.
     */
    public void addToMap() {
        // Clearing first makes a repeated call redraw the route instead of stacking duplicate
        // lines and markers.
        removeFromMap();
        addSteps();
        markers.add(aMap.addMarker(new MarkerOptions().position(startPoint).icon(icon(startIcon))));
        markers.add(aMap.addMarker(new MarkerOptions().position(endPoint).icon(icon(endIcon))));
    }

    protected abstract void addSteps();

    protected void addLine(List<LatLonPoint> polyline) {
        List<LatLng> line = new ArrayList<>();
        for (LatLonPoint point : polyline) {
            line.add(toLatLng(point));
        }
        points.addAll(line);
        // The colour and width are read at call time, so a style change made before addToMap
        // applies to every line.
        polylines.add(aMap.addPolyline(new PolylineOptions().addAll(line).color(lineColor).width(lineWidth)));
    }

    private static BitmapDescriptor icon(int resId) {
        return resId == 0 ? BitmapDescriptorFactory.defaultMarker() : BitmapDescriptorFactory.fromResource(resId);
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        markers.clear();
        polylines.clear();
        points.clear();
    }

    /**
     * Before addToMap, or after removeFromMap, points is empty and the bounds cover only the two
     * endpoints.
     */
    public void zoomToSpan() {
        LatLngBounds.Builder bounds = LatLngBounds.builder().include(startPoint).include(endPoint);
        for (LatLng point : points) {
            bounds.include(point);
        }
        // 50 is the padding, in pixels, kept around the bounds.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 50));
    }
}
