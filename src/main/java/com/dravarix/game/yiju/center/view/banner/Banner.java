/*
 * Wraps a ViewPager2 and drives it with a runnable that reschedules itself. scheduleTurn always
 * cancels any pending turn before posting a new one, so repeated setter calls do not stack turns.
 * An adapter observer and a page-change callback keep the IndicatorView's page count and current
 * page in step with the pager.
 */
package com.dravarix.game.yiju.center.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Horizontal banner pager: a ViewPager2 that can turn its pages on its own and reports the
 * current page to an IndicatorView. Autoplay runs only while the view is attached and the
 * adapter has more than one page; after the last page it returns to the first.
 */
public class Banner extends FrameLayout {

    public final ViewPager2 pager;
    public boolean autoPlay;
    /**
     * Delay in milliseconds between turns.
     */
    public long interval = 3000L;
    public IndicatorView indicator;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = pager.getAdapter();
            if (autoPlay && adapter != null && adapter.getItemCount() > 1) {
                // Wraps with a modulo: with 4 pages, page 3 goes to (3 + 1) % 4 = 0, with
                // animation.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getItemCount(), true);
            }
            // Rescheduled even when only one page exists, so turning starts by itself once a
            // second page arrives. scheduleTurn posts nothing while autoPlay is off or the view is
            // detached.
            scheduleTurn();
        }
    };

    /**
     * Only inserts, removes and full changes update the indicator; item changes and moves leave
     * the page count as it was.
     */
    private final RecyclerView.AdapterDataObserver countWatcher = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateIndicator();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateIndicator();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateIndicator();
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Registered in the constructor, so the indicator follows both swipes and autoplay turns.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.setCurrentPage(position);
                }
            }
        });
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        scheduleTurn();
        return this;
    }

    public Banner setAutoTurningTime(long interval) {
        this.interval = interval;
        scheduleTurn();
        return this;
    }

    /**
     * Connects the indicator. With attachToRoot it is also added on top of the pages; otherwise it
     * stays where its own layout put it.
     */
    public Banner setIndicator(IndicatorView indicator, boolean attachToRoot) {
        this.indicator = indicator;
        if (attachToRoot) {
            // Adding an indicator that already has a parent throws IllegalStateException.
            addView(indicator);
        }
        updateIndicator();
        return this;
    }

    public Banner setOuterPageChangeListener(ViewPager2.OnPageChangeCallback callback) {
        pager.registerOnPageChangeCallback(callback);
        return this;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter<?> old = pager.getAdapter();
        if (old != null) {
            // The old adapter must stop notifying this banner, or its changes would keep resetting
            // the indicator after the switch.
            old.unregisterAdapterDataObserver(countWatcher);
        }
        // adapter must not be null here.
        adapter.registerAdapterDataObserver(countWatcher);
        pager.setAdapter(adapter);
        updateIndicator();
        scheduleTurn();
    }

    private void updateIndicator() {
        if (indicator != null) {
            RecyclerView.Adapter<?> adapter = pager.getAdapter();
            // With no adapter, the indicator shows 0 marks.
            indicator.setPageCount(adapter == null ? 0 : adapter.getItemCount());
            indicator.setCurrentPage(pager.getCurrentItem());
        }
    }

    private void scheduleTurn() {
        removeCallbacks(turnPage);
        if (autoPlay && isAttachedToWindow()) {
            postDelayed(turnPage, interval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleTurn();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The pending turn is removed before detaching. scheduleTurn does not repost while
        // detached, and onAttachedToWindow starts the turns again.
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }
}
