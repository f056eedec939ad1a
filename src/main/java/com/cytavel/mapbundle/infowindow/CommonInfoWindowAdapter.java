/*
 * Supplies AMap with one info-window view, inflated once in the constructor and returned for every
 * marker with its text set to that marker's snippet; getInfoContents supplies nothing.
 */
package com.cytavel.mapbundle.infowindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.cytavel.mapbundle.R;

public class CommonInfoWindowAdapter implements AMap.InfoWindowAdapter {
    TextView infoText;
    private View view;
    
    
    public CommonInfoWindowAdapter(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.view_common_info_window, null);
        infoText = view.findViewById(R.id.tv_show_info);
    }
    
    @Override
    public View getInfoWindow(Marker marker) {
        // The text is reset on each call because all markers share this one view.
        infoText.setText(marker.getSnippet());
        return view;
    }
    
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
