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

  public BannerBgContainer(Context paramContext)
  {
    super(paramContext);
  }

  public BannerBgContainer(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  public BannerBgContainer(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }

  /**
   * Below offset 0.175 the current page is latched. Scrolling forward from it reveals the next
   * layer by (offset - 0.2) * 2.5, capped at 1. For example, 0.4 gives 0.5 and 0.6 gives 1. Any
   * other position reveals that layer from the left middle by (1 - (offset + 0.2)) * 2.5. For
   * example, 0.4 gives 1 and 0.6 gives 0.5.
   */
  public void onPageScrolled(int paramInt, float paramFloat)
  {
    if (paramFloat < 0.175)
      this.currentPage = paramInt;
    if (this.currentPage == paramInt)
    {
      // Wraps from the last layer to 0. An empty revealLayouts list makes this integer modulo
      // throw ArithmeticException.
      paramInt = (paramInt + 1) % this.revealLayouts.size();
      this.revealLayouts.get(paramInt).bringToFront();
      this.revealLayouts.get(paramInt).reveal(Math.min(1.0F, (paramFloat - 0.2F) * 2.5F));
      return;
    }
    this.revealLayouts.get(paramInt).bringToFront();
    this.revealLayouts.get(paramInt).revealFrom(0, getHeight() >> 1, Math.min(1.0F, (1.0F - (paramFloat + 0.2F)) * 2.5F));
  }

  /**
   * Rebuilds one RevealLayout per page. Existing children are reused, extra children are trimmed,
   * and missing ones are created. The selected index is brought to the front. A count of zero or
   * less only removes the child views.
   */
  public void populate(int paramInt1, int paramInt2, ViewFactory paramViewFactory)
  {
    if (paramInt1 > 0)
    {
      int i = getChildCount();
      int j;
      int k;
      if (paramInt1 < i)
      {
        for (j = this.revealLayouts.size(); j > paramInt1; j--)
          removeView(this.revealLayouts.remove(j - 1));
      }
      for (j = 0; j < paramInt1; j++)
      {
        View localView = null;
        RevealLayout localRevealLayout = null;
        // Existing layers are reused by page index from revealLayouts, independent of child order.
        if (j < this.revealLayouts.size())
          localRevealLayout = this.revealLayouts.get(j);
        if (localRevealLayout == null)
        {
          localRevealLayout = new RevealLayout(getContext());
          addView(localRevealLayout, new ViewGroup.LayoutParams(-1, -1));
          this.revealLayouts.add(localRevealLayout);
        }
        else
        {
          localView = localRevealLayout.getChildAt(0);
        }
        View localView1 = paramViewFactory.createView(getContext(), j, paramInt1, localView);
        // If the factory returns a different view, the previous one is detached. A null return
        // leaves the layer empty.
        if (localView != localView1)
        {
          localRevealLayout.removeView(localView);
          localView = localView1;
        }
        // The parent check keeps a reused view from being added twice, which addView rejects with
        // an exception.
        if ((localView != null) && (localView.getParent() == null))
          localRevealLayout.addView(localView);
      }
      for (k = 0; k < this.revealLayouts.size(); k++)
      {
        if (paramInt2 == k)
          this.revealLayouts.get(k).bringToFront();
      }
    }
    else
    {
      removeAllViews();
      this.revealLayouts.clear();
    }
  }

  public static abstract interface ViewFactory
  {
    /**
     * The factory receives the page index, the total count, and the previous content view, or null
     * for a new layer.
     */
    public abstract View createView(Context paramContext, int paramInt1, int paramInt2, View paramView);
  }
}
