/*
 * Abstract holder for a header layout: it exposes a title, subtitle and action text, a container
 * and a divider, which a concrete subclass casts from its mapped views and passes in positionally.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView actionView;

  public FrameHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout iconsLayout, TextView titleView, LinearLayout container, View divider,
      TextView subtitleView, TextView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored once here; the fields are final, so they cannot be swapped after
    // construction.
    this.titleView = titleView;
    this.container = container;
    this.divider = divider;
    this.subtitleView = subtitleView;
    this.actionView = actionView;
  }
}
