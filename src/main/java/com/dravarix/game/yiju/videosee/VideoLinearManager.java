/*
 * Layout manager that pages a list one item at a time through a PagerSnapHelper and reports page
 * events to a ProgressListener. It records the last scroll delta so detach events can say which
 * way the list moved, and it announces the snapped page once scrolling settles. The child attach
 * listener and the snap helper are both bound in onAttachedToWindow.
 */
package com.dravarix.game.yiju.videosee;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.game.ui.ProgressListener;

public class VideoLinearManager extends LinearLayoutManager
    implements RecyclerView.OnChildAttachStateChangeListener {
  public ProgressListener listener;
  public int scrollDy;
  public PagerSnapHelper snapHelper=new PagerSnapHelper();

  public int getSnapPosition(){
    // Returns the adapter position of the view the snap helper would settle on, or -1 when none is
    // found.
    View view=snapHelper.findSnapView(this);
    if (view!=null){
      return getPosition(view);
    }
    return -1;
  }

  public VideoLinearManager(Context context, int orientation, boolean reverseLayout) {
    super(context, orientation, reverseLayout);
  }

  public void setOnViewPagerListener(ProgressListener listener) {
    this.listener = listener;
  }

  @Override public void onAttachedToWindow(RecyclerView view) {
    view.addOnChildAttachStateChangeListener(this);
    snapHelper.attachToRecyclerView(view);
    super.onAttachedToWindow(view);
  }

  @Override public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
    view.removeOnChildAttachStateChangeListener(this);
    super.onDetachedFromWindow(view, recycler);
  }

  @Override public boolean canScrollVertically() {
    return true;
  }

  @Override public void onChildViewAttachedToWindow(@NonNull View view) {
    if (listener != null) {
      listener.onProgressChanged(getPosition(view));
    }
  }

  @Override public void onChildViewDetachedFromWindow(@NonNull View view) {
    // scrollDy holds the last dy: zero or positive, which is scrolling toward later positions,
    // reports true, and negative reports false.
    if (scrollDy >= 0) {
      if (listener != null) {
        listener.onStatusChanged(true, getPosition(view));
      }
    } else {
      if (listener != null) {
        listener.onStatusChanged(false, getPosition(view));
      }
    }
  }

  @Override public void onScrollStateChanged(int state) {
    if (state == RecyclerView.SCROLL_STATE_IDLE) {
      View view = snapHelper.findSnapView(this);
      if (view != null) {
        int position = getPosition(view);
        int childCount = getChildCount();
        if (null != listener) {
          // The selected-page callback fires only when at most two children are laid out; its flag
          // is true on the last item, for example position 4 of 5.
          if (childCount <= 2) {
            String message = "onPageSelected3: " + position;
            listener.onProgressChangedWithFlag(position, position == getItemCount() - 1);
          }
        }
      }
    }
    super.onScrollStateChanged(state);
  }

  @Override public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
    scrollDy = dy;
    return super.scrollVerticallyBy(dy, recycler, state);
  }
}
