/*
 * Keeps one full-size RevealLayout layer per banner page and cross-reveals the layers as a pager
 * scrolls. populate builds or reuses layers through a ViewFactory and raises the selected layer to
 * the top. onPageScrolled then raises the layer being uncovered and sets how far it is revealed.
 * revealLayouts is the page-indexed list, kept apart from child order. It must be non-empty before
 * onPageScrolled runs, because that method takes a modulo by its size.
 */
package com.dravarix.game.yiju.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class BannerBgContainer extends RelativeLayout
{
  private int currentPage;

  private List<RevealLayout> revealLayouts = new ArrayList<>();

  public BannerBgContainer(Context context)
  {
    super(context);
  }

  public BannerBgContainer(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public BannerBgContainer(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
  }

  public void onPageScrolled(int position, float positionOffset)
  {
    // The page is latched only near its start, at an offset below 0.175. When a backward drag
    // reports a position below the latched page, the second branch runs.
    if (positionOffset < 0.175)
      this.currentPage = position;
    if (this.currentPage == position)
    {
      // The next page wraps around: with 3 layers, position 2 reveals layer 0. The fraction comes
      // from the offset: 0.4 gives (0.4-0.2)*2.5 = 0.5, and 0.6 or more is capped at 1.
      position = (position + 1) % this.revealLayouts.size();
      this.revealLayouts.get(position).bringToFront();
      this.revealLayouts.get(position).reveal(Math.min(1.0F, (positionOffset - 0.2F) * 2.5F));
      return;
    }
    this.revealLayouts.get(position).bringToFront();
    // Reveals from the vertical middle of the left edge, since height >> 1 is half the height. An
    // offset of 0.5 gives (1-0.7)*2.5 = 0.75.
    this.revealLayouts.get(position).revealFrom(0, getHeight() >> 1, Math.min(1.0F, (1.0F - (positionOffset + 0.2F)) * 2.5F));
  }

  public void populate(int count, int selectedIndex, ViewFactory factory)
  {
    if (count > 0)
    {
      int i = getChildCount();
      int j;
      int k;
      // The test uses the child count, but trimming takes layers off the end of revealLayouts. For
      // example, count 2 with 4 layers removes layers 3 and then 2.
      if (count < i)
      {
        for (j = this.revealLayouts.size(); j > count; j--)
          removeView(this.revealLayouts.remove(j - 1));
      }
      for (j = 0; j < count; j++)
      {
        View contentView = null;
        RevealLayout layer = null;
        // Existing layers are reused by page index from revealLayouts, independent of child order.
        if (j < this.revealLayouts.size())
          layer = this.revealLayouts.get(j);
        if (layer == null)
        {
          layer = new RevealLayout(getContext());
          addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
          this.revealLayouts.add(layer);
        }
        else
        {
          contentView = layer.getChildAt(0);
        }
        // convertView is the layer's first child, or null for a new layer. The factory may return
        // it for reuse or hand back a different view, which then replaces it.
        View newView = factory.createView(getContext(), j, count, contentView);
        if (contentView != newView)
        {
          layer.removeView(contentView);
          contentView = newView;
        }
        // The parent check stops a reused view, already in this layer, from being added a second
        // time.
        if ((contentView != null) && (contentView.getParent() == null))
          layer.addView(contentView);
      }
      // Raising the selected layer last puts it on top of every other layer.
      for (k = 0; k < this.revealLayouts.size(); k++)
      {
        if (selectedIndex == k)
          this.revealLayouts.get(k).bringToFront();
      }
    }
    else
    {
      // A count of zero or less drops all layers.
      removeAllViews();
      this.revealLayouts.clear();
    }
  }

  public static abstract interface ViewFactory
  {
    public abstract View createView(Context context, int position, int count, View convertView);
  }
}
