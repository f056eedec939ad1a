package com.dravarix.game.yiju.base;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager for lists whose data is replaced while a layout pass may run: an
 * IndexOutOfBoundsException from a stale adapter position is swallowed, and predictive item
 * animations are off.
 */
public class HBLinearLayoutManager extends LinearLayoutManager {
    public HBLinearLayoutManager(Context context) {
        super(context);
    }

    public HBLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
