/*
 * A five-star rating bar that inflates its layout into this LinearLayout and finds the five star
 * images in it. A click on the nth star calls setRate(n). setRate records the value in starCount,
 * tells any registered StarChangeListener, then sets the image of each of the five stars.
 * starCount and the images only stay in step when the rating changes through setRate. getStarCount
 * returns the last value given to setRate, or 0 before any.
 */
package com.dravarix.lib.dorbelix.widgeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dravarix.lib.dorbelix.R;

/**
 * 评分栏封装
 */
public class RateChangeBar extends LinearLayout {
    /**
     * Star views for ratings 1 to 5, looked up in initViews, which every constructor calls, so
     * they are set once construction finishes.
     */
    public ImageView rateStar1;
    public ImageView rateStar2;
    public ImageView rateStar3;
    public ImageView rateStar4;
    public ImageView rateStar5;
    /**
     * Holds whatever setRate received, with no range check, so it can be 0, negative or above 5.
     */
    public int starCount = 0; //记录当前是几星
    /**
     * Read at each setRate call; when it is null the change is applied silently.
     */
    public StarChangeListener starChangeListener;

    public RateChangeBar(Context context) {
        super(context);
        initViews();
    }

    /**
     * Inflating with this bar as parent attaches the children, so root is the bar itself and the
     * lookups search the inflated stars. Being final, a subclass cannot override it, so the
     * constructors' calls never run subclass code before that subclass is initialised.
     */
    public final void initViews() {
        View root = inflate(getContext(), R.layout.view_rating_change_bar, this);
        rateStar1 = root.findViewById(R.id.rate_star1);
        rateStar2 = root.findViewById(R.id.rate_star2);
        rateStar3 = root.findViewById(R.id.rate_star3);
        rateStar4 = root.findViewById(R.id.rate_star4);
        rateStar5 = root.findViewById(R.id.rate_star5);

        // Each star sets the rating to its own position; for example, tapping the third star calls
        // setRate(3), which fills stars 1 to 3.
        rateStar1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setRate(1);
            }
        });

        rateStar2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setRate(2);
            }
        });

        rateStar3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setRate(3);
            }
        });

        rateStar4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setRate(4);
            }
        });

        rateStar5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setRate(5);
            }
        });
    }

    /**
     * 获取当前星级
     */
    public int getStarCount() {
        return starCount;
    }

    /**
     * Replaces any earlier listener, and null stops notifications; ratings set before registration
     * are not reported again.
     */
    public void setOnStarChangeListener(StarChangeListener starChangeListener) {
        this.starChangeListener = starChangeListener;
    }

    /**
     * The listener hears the new value before any image changes, and it is called even when rate
     * equals the current starCount. Values outside 1 to 5 are still stored in starCount.
     */
    public void setRate(int rate) {
        starCount = rate;
        if (starChangeListener != null) {
            starChangeListener.onStarChanged(rate);
        }
        // Ratings 1 and 2 fill their stars with the gray drawable and ratings 3 to 5 with the sel
        // drawable, while stars above the rating get bg. For example, rate 4 gives stars 1 to 4
        // sel and star 5 bg.
        if (rate == 1) {
            rateStar1.setImageResource(R.drawable.view_rate_star_gray);
            rateStar2.setImageResource(R.drawable.view_rate_star_bg);
            rateStar3.setImageResource(R.drawable.view_rate_star_bg);
            rateStar4.setImageResource(R.drawable.view_rate_star_bg);
            rateStar5.setImageResource(R.drawable.view_rate_star_bg);
        } else if (rate == 2) {
            rateStar1.setImageResource(R.drawable.view_rate_star_gray);
            rateStar2.setImageResource(R.drawable.view_rate_star_gray);
            rateStar3.setImageResource(R.drawable.view_rate_star_bg);
            rateStar4.setImageResource(R.drawable.view_rate_star_bg);
            rateStar5.setImageResource(R.drawable.view_rate_star_bg);
        } else if (rate == 3) {
            rateStar1.setImageResource(R.drawable.view_rate_star_sel);
            rateStar2.setImageResource(R.drawable.view_rate_star_sel);
            rateStar3.setImageResource(R.drawable.view_rate_star_sel);
            rateStar4.setImageResource(R.drawable.view_rate_star_bg);
            rateStar5.setImageResource(R.drawable.view_rate_star_bg);
        } else if (rate == 4) {
            rateStar1.setImageResource(R.drawable.view_rate_star_sel);
            rateStar2.setImageResource(R.drawable.view_rate_star_sel);
            rateStar3.setImageResource(R.drawable.view_rate_star_sel);
            rateStar4.setImageResource(R.drawable.view_rate_star_sel);
            rateStar5.setImageResource(R.drawable.view_rate_star_bg);
        } else if (rate == 5) {
            rateStar1.setImageResource(R.drawable.view_rate_star_sel);
            rateStar2.setImageResource(R.drawable.view_rate_star_sel);
            rateStar3.setImageResource(R.drawable.view_rate_star_sel);
            rateStar4.setImageResource(R.drawable.view_rate_star_sel);
            rateStar5.setImageResource(R.drawable.view_rate_star_sel);
        } else {
            rateStar1.setImageResource(R.drawable.view_rate_star_bg);
            rateStar2.setImageResource(R.drawable.view_rate_star_bg);
            rateStar3.setImageResource(R.drawable.view_rate_star_bg);
            rateStar4.setImageResource(R.drawable.view_rate_star_bg);
            rateStar5.setImageResource(R.drawable.view_rate_star_bg);
        }
    }

    /**
     * The constructors used when the bar is inflated from XML; like the one-argument form, each
     * one builds the stars at once.
     */
    public RateChangeBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public RateChangeBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public RateChangeBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Receives each value passed to setRate, including repeated or out-of-range ones.
     */
    public interface StarChangeListener {
        void onStarChanged(int starCount);
    }
}
