/*
 * Binds the title bar and the help row of CenterActivity, sends help-row clicks to its no-argument
 * onViewClicked, and releases both in unbind.
 */
package com.dravarix.game.yiju.page.user.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.widget.TitleView;

public class CenterActivity_ViewBinding implements Unbinder {
  private CenterActivity target;

  private View goHelpView;

  @UiThread
  public CenterActivity_ViewBinding(CenterActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.go_help, "field 'goHelp' and method 'onViewClicked'");
    target.goHelp = Utils.castView(view, R.id.go_help, "field 'goHelp'", LinearLayout.class);
    goHelpView = view;
    // The clicked view p0 is dropped because the target's handler takes no arguments; debouncing
    // still filters clicks that come in a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterActivity target = this.target;
    // A null target marks the binding as released, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.goHelp = null;

    // Removing the listener drops the reference from the view back to the activity.
    goHelpView.setOnClickListener(null);
    goHelpView = null;
  }
}
