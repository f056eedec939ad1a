/*
 * Connects a HomeMengContent to its row views and later releases them. The constructor looks up
 * six views by id in source and stores them on the target, and unbind sets them back to null. The
 * target reference is kept only between those two calls, so unbind runs once per binding.
 */
package com.dravarix.game.yiju.page.homepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravarix.game.yiju.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeMengContent_ViewBinding implements Unbinder {
  private HomeMengContent target;

  @UiThread
  public HomeMengContent_ViewBinding(HomeMengContent target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is not found under source or the view is not
    // of the given class. A layout missing any of these six ids therefore cannot be bound.
    target.gameImg = Utils.findRequiredViewAsType(source, R.id.game_img, "field 'gameImg'", RoundedImageView.class);
    target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", TextView.class);
    target.gameDescription = Utils.findRequiredViewAsType(source, R.id.game_description, "field 'gameDescription'", TextView.class);
    target.gameCount = Utils.findRequiredViewAsType(source, R.id.game_count, "field 'gameCount'", TextView.class);
    target.recommendImg = Utils.findRequiredViewAsType(source, R.id.recommend_img, "field 'recommendImg'", ImageView.class);
    target.loanLinear = Utils.findRequiredViewAsType(source, R.id.loan_linear, "field 'loanLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMengContent target = this.target;
    // this.target is cleared before the fields, so a second unbind call reaches this check and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameImg = null;
    target.gameName = null;
    target.gameDescription = null;
    target.gameCount = null;
    target.recommendImg = null;
    target.loanLinear = null;
  }
}
