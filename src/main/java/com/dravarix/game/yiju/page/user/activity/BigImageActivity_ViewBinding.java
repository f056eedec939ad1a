/*
 * Binds the recycler and the tappable background of BigImageActivity, forwards background clicks
 * to onViewClicked, and undoes both in unbind.
 */
package com.dravarix.game.yiju.page.user.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravarix.game.yiju.R;

public class BigImageActivity_ViewBinding implements Unbinder {
  private BigImageActivity target;

  /**
   * Kept so unbind can remove the click listener after the target's field has been nulled.
   */
  private View imageLayoutView;

  @UiThread
  public BigImageActivity_ViewBinding(BigImageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if recyclerview_screen is missing from the layout or is not a RecyclerView.
    target.recyclerviewScreen = Utils.findRequiredViewAsType(source, R.id.recyclerview_screen, "field 'recyclerviewScreen'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.image_layout, "field 'imageLayout' and method 'onViewClicked'");
    target.imageLayout = Utils.castView(view, R.id.image_layout, "field 'imageLayout'", RelativeLayout.class);
    imageLayoutView = view;
    // Debounced, so clicks in one burst do not call finish repeatedly through the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BigImageActivity target = this.target;
    // Guards against unbinding twice; the second call throws instead of touching views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewScreen = null;
    target.imageLayout = null;

    imageLayoutView.setOnClickListener(null);
    imageLayoutView = null;
  }
}
