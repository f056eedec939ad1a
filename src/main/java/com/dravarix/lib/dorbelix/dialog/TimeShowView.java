/*
 * A countdown display. setTimes splits a second count into days, hours, minutes and seconds. While
 * running is true, run posts itself every 1000 ms, calling tick to subtract one second and
 * updateViews to show the fields. start and stop only flip the flag; the loop ends on the first
 * run that finds it false.
 */
package com.dravarix.lib.dorbelix.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dravarix.lib.dorbelix.R;

public class TimeShowView extends RelativeLayout implements Runnable{

    public int hours;
    public int minutes;
    public int seconds;
    public int days;

    public TextView hourView;
    public TextView minuteView;
    public TextView secondView;

    public boolean running = false;

    public TimeShowView(Context context) {
        super(context);
        initViews();
    }

    public TimeShowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TimeShowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public TimeShowView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * For example, 90061 gives 1 day, 1 hour, 1 minute and 1 second; days are kept for tick, but
     * updateViews never shows them.
     */
    public void setTimes(long timeS){
        this.seconds = (int) timeS % 60;
        this.minutes = (int) ((timeS / 60) % 60);
        this.hours = (int) ((timeS / 3600) % 24);
        this.days = (int) (timeS / 86400);
    }

    /**
     * Borrows from the next larger unit: at 1:00:00 the hours drop to 0, minutes become 59, and
     * seconds are set to 60 and then 59. At all zeros it only clears running.
     */
    public final void tick(){
        if(seconds == 0){
            if(minutes == 0){
                if(hours == 0){
                    if(days == 0){
                        running = false;
                        return;
                    }else {
                        days--;
                        hours = 23;
                    }
                }else {
                    hours--;
                }
                minutes = 59;
            }else {
                minutes--;
            }
            seconds = 60;
        }
        seconds--;
    }

    public final void initViews(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_view_time_show, this, true);
        hourView = view.findViewById(R.id.dialog_new_task_hour);
        minuteView = view.findViewById(R.id.dialog_new_task_mim);
        secondView = view.findViewById(R.id.dialog_new_task_sec);
    }

    public final void updateViews(){
        hourView.setText( "" + hours);
        minuteView.setText("" + minutes);
        secondView.setText("" + seconds);
    }

    public void start(){
        running = true;
        // A restart drops the pending tick first, so only one one-second loop runs.
        removeCallbacks(this);
        // Runs immediately, so the first second is taken off at start: 10 seconds shows 9 at once.
        run();
    }

    public void stop(){
        // A tick already posted still fires once, finds the flag false and removes itself.
        running = false;
    }

    @Override
    public void run() {
        if(running){
            tick();
            updateViews();
            postDelayed(this, 1000);
        }else {
            removeCallbacks(this);
        }
    }
}
