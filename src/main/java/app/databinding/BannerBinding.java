/*
 * Abstract holder that exposes the banner view and its indicator from one inflated layout as final
 * fields, so callers reach them without view lookups.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravarix.game.yiju.center.view.banner.Banner;
import com.dravarix.game.yiju.center.view.banner.IndicatorView;

public abstract class BannerBinding extends ViewDataBinding {
  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final Banner bannerView;

  public BannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IndicatorView indicatorView, Banner bannerView) {
    // The library base receives the root and the count of observed local fields before the views
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorView = indicatorView;
  this.bannerView = bannerView;
  }
}
