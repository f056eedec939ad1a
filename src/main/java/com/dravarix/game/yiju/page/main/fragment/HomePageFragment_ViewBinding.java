/*
 * Binds HomePageFragment's views by resource id. It fills the fragment's fields for its lists,
 * refresh layout, banner and section containers. It also wires three clickable views to the
 * fragment's single onViewClicked handler through debouncing listeners. The three clickable views
 * are kept in this binder so that unbind can remove their listeners; unbind then sets every field
 * it filled, and the target, to null. A second unbind throws. An id missing from the layout makes
 * the required-view lookup fail while the binder is being constructed.
 */
package com.dravarix.game.yiju.page.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.banner.AutoPollRecyclerView;
import com.dravarix.game.yiju.banner.BannerBgContainer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;

/** @noinspection ALL*/
public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  /**
   * This field and the next two hold the clicked views only so that unbind can detach their
   * listeners.
   */
  private View recommendMoreView;

  private View firstClickView;

  private View secondClickView;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    // The same local variable is reused for each of the three clickable lookups.
    View view;
    target.recyclerviewHomepage = Utils.findRequiredViewAsType(source, R.id.recycler_view_homepage, "field 'recyclerviewHomepage'", RecyclerView.class);
    target.pullLayout = Utils.findRequiredViewAsType(source, R.id.pull_layout, "field 'pullLayout'", SmartRefreshLayout.class);
    target.fhShowData = Utils.findRequiredViewAsType(source, R.id.fh_show_data, "field 'fhShowData'", RelativeLayout.class);
    target.fhLeisureShowData = Utils.findRequiredViewAsType(source, R.id.fh_leisure_show_data, "field 'fhLeisureShowData'", RelativeLayout.class);
    target.fhMengShowData = Utils.findRequiredViewAsType(source, R.id.fh_meng_show_data, "field 'fhMengShowData'", RelativeLayout.class);
    target.recyclerviewLeisureHomepage = Utils.findRequiredViewAsType(source, R.id.recycler_view_leisure_homepage, "field 'recyclerviewLeisureHomepage'", RecyclerView.class);
    target.recyclerviewLeisureMoreHomepage = Utils.findRequiredViewAsType(source, R.id.recycler_view_leisure_more_homepage, "field 'recyclerviewLeisureMoreHomepage'", AutoPollRecyclerView.class);
    target.recyclerviewLeisureMore2Homepage = Utils.findRequiredViewAsType(source, R.id.recycler_view_leisure_more2_homepage, "field 'recyclerviewLeisureMore2Homepage'", AutoPollRecyclerView.class);
    target.recyclerviewBigGameHomepage = Utils.findRequiredViewAsType(source, R.id.recycler_view_big_game_homepage, "field 'recyclerviewBigGameHomepage'", RecyclerView.class);
    target.recyclerviewMengHomepage = Utils.findRequiredViewAsType(source, R.id.recycler_view_meng_homepage, "field 'recyclerviewMengHomepage'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.bannerBgContainer = Utils.findRequiredViewAsType(source, R.id.banner_bg_container, "field 'bannerBgContainer'", BannerBgContainer.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicatorView, "field 'indicatorView'", IndicatorView.class);
    target.recommendLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'recommendLinearLayout'", LinearLayout.class);
    target.mengLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_meng, "field 'mengLinearLayout'", LinearLayout.class);
    target.mengView = Utils.findRequiredView(source, R.id.view_comment, "field 'mengView'");
    target.bigGameNavigation = Utils.findRequiredViewAsType(source, R.id.big_game_navigation, "field 'bigGameNavigation'", LinearLayout.class);
    // The description names both the field and the method, so a lookup failure for this id reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.iv_recommend_more, "field 'recommendMore' and method 'onViewClicked'");
    // The found view is checked to be a TextView before it is stored in recommendMore.
    target.recommendMore = Utils.castView(view, R.id.iv_recommend_more, "field 'recommendMore'", TextView.class);
    recommendMoreView = view;
    // The debouncing listener filters out rapid repeat clicks. The clicked view is passed on, so
    // onViewClicked can tell by its id which of the three views was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The two download views get no fragment field; only their click listener is set.
    view = Utils.findRequiredView(source, R.id.iv_wan_custom_download_tv, "method 'onViewClicked'");
    firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_meng_custom_download_tv, "method 'onViewClicked'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields are cleared, so a second call hits the check above
    // and throws.
    this.target = null;

    target.recyclerviewHomepage = null;
    target.pullLayout = null;
    target.fhShowData = null;
    target.fhLeisureShowData = null;
    target.fhMengShowData = null;
    target.recyclerviewLeisureHomepage = null;
    target.recyclerviewLeisureMoreHomepage = null;
    target.recyclerviewLeisureMore2Homepage = null;
    target.recyclerviewBigGameHomepage = null;
    target.recyclerviewMengHomepage = null;
    target.banner = null;
    target.bannerBgContainer = null;
    target.indicatorView = null;
    target.recommendLinearLayout = null;
    target.mengLinearLayout = null;
    target.mengView = null;
    target.bigGameNavigation = null;
    target.recommendMore = null;

    // Removing each listener drops the anonymous class that captured the fragment, so the views no
    // longer reach the fragment through it after unbind.
    recommendMoreView.setOnClickListener(null);
    recommendMoreView = null;
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
  }
}
