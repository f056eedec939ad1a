/*
 * Binds MainActivity's views from a given root view. The constructor finds each view by id, casts
 * it into the activity's matching field, and routes clicks on the three tab layouts to
 * onViewClicked. unbind undoes this: it nulls the activity's fields, then uses the three tab views
 * kept here to remove their click listeners.
 */
package com.dravarix.game.yiju.page.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravarix.game.yiju.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept only so that unbind can remove the listener after the activity's own field has been
   * nulled.
   */
  private View homeLinearView;

  private View informationLinearView;

  private View mineLinearView;

  /**
   * findRequiredView throws when an id is not found under source and uses the quoted description
   * in its message, so a layout missing any of these views fails at bind time.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
    target.tab1Img = Utils.findRequiredViewAsType(source, R.id.tab1_img, "field 'tab1Img'", ImageView.class);
    target.tab1Text = Utils.findRequiredViewAsType(source, R.id.tab1_text, "field 'tab1Text'", TextView.class);
    target.tab2Img = Utils.findRequiredViewAsType(source, R.id.tab2_img, "field 'tab2Img'", ImageView.class);
    target.tab2Text = Utils.findRequiredViewAsType(source, R.id.tab2_text, "field 'tab2Text'", TextView.class);
    target.tab3Img = Utils.findRequiredViewAsType(source, R.id.tab3_img, "field 'tab3Img'", ImageView.class);
    target.tab3Text = Utils.findRequiredViewAsType(source, R.id.tab3_text, "field 'tab3Text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_linear, "field 'homeLinear' and method 'onViewClicked'");
    target.homeLinear = Utils.castView(view, R.id.home_linear, "field 'homeLinear'", LinearLayout.class);
    homeLinearView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its posted
    // reset, so rapid taps on the tabs give one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.information_linear, "field 'informationLinear' and method 'onViewClicked'");
    target.informationLinear = Utils.castView(view, R.id.information_linear, "field 'informationLinear'", LinearLayout.class);
    informationLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear, "field 'mineLinear' and method 'onViewClicked'");
    target.mineLinear = Utils.castView(view, R.id.mine_linear, "field 'mineLinear'", LinearLayout.class);
    mineLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Single use: target is cleared first, so a second call throws IllegalStateException. Nulling
   * the fields and listeners stops the views from referring back to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment = null;
    target.tab1Img = null;
    target.tab1Text = null;
    target.tab2Img = null;
    target.tab2Text = null;
    target.tab3Img = null;
    target.tab3Text = null;
    target.homeLinear = null;
    target.informationLinear = null;
    target.mineLinear = null;

    homeLinearView.setOnClickListener(null);
    homeLinearView = null;
    informationLinearView.setOnClickListener(null);
    informationLinearView = null;
    mineLinearView.setOnClickListener(null);
    mineLinearView = null;
  }
}
