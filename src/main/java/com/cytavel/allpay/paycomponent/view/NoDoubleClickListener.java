/*
 * Subclasses implement onNoDoubleClick, and onClick forwards only clicks spaced more than 800 ms
 * apart, timing them per listener instance.
 */
package com.cytavel.allpay.paycomponent.view;

import android.view.View;

import java.util.Calendar;

/**
 * 忽略间隔不超过 MIN_CLICK_DELAY_TIME 毫秒的重复点击
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 800;
    public long lastClickTime = 0;

    public abstract void onNoDoubleClick(View v);

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // The comparison is strict, so a click exactly 800 ms after the last accepted one is
        // dropped; dropped clicks leave lastClickTime alone, so the gap is always measured from
        // the last accepted click, and the first click passes because lastClickTime starts at 0.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }
}
