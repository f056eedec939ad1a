package com.dravarix.game.yiju.base;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager for lists whose data may change while a layout pass runs: the
 * "Inconsistency detected" IndexOutOfBoundsException of such a pass is caught and logged.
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
            Log.e("HBLinearLayoutManager", "onLayoutChildren", e);
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
