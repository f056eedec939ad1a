/*
 * Forwards clicks to an optional wrapped listener only when more than 500 ms of wall-clock time
 * have passed since the last forwarded click, and drops the rest.
 */
package com.cytavel.ui.view;

import android.view.View;

import androidx.annotation.Nullable;

import java.util.Calendar;

/**
 * 连续点击事件监听包装类
 */
public class HMUINoDoubleOnClickListenerWrapper implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 500;
    public long lastClickTime = 0;
    public View.OnClickListener onClickListener;

    public HMUINoDoubleOnClickListenerWrapper(@Nullable View.OnClickListener listener) {
        onClickListener = listener;
    }

    @Override
    public void onClick(View v) {

        if (onClickListener == null) return;

        long currentTime = Calendar.getInstance().getTimeInMillis();
        long intervalTime = currentTime - lastClickTime;
        // The comparison is strict and the time is measured from the last accepted click: with
        // clicks at t, t+400 and t+600 ms, the second is dropped and the third goes through.
        if (intervalTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onClickListener.onClick(v);
        }
    }
}
