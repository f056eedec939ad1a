package com.cytavel.mapbundle.route;

import android.graphics.Color;

/**
 * The colour and width (px) route lines are drawn with unless an overlay is given its own.
 */
public final class RouteStyleConfig {
    private static final RouteStyleConfig INSTANCE = new RouteStyleConfig();

    private int lineColor = Color.parseColor("#3F8CFF");
    private float lineWidth = 18f;

    public static RouteStyleConfig getInstance() {
        return INSTANCE;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }
}
