/*
 * Binds the container of a HomePicContent by id and later clears it. The target is held only
 * between construction and the single allowed unbind.
 */
package com.dravarix.game.yiju.page.homepage.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravarix.game.yiju.R;

public class HomePicContent_ViewBinding implements Unbinder {
  private HomePicContent target;

  @UiThread
  public HomePicContent_ViewBinding(HomePicContent target, View source) {
    this.target = target;

    // Throws if loan_linear is not found under source or is not a LinearLayout.
    target.loanLinear = Utils.findRequiredViewAsType(source, R.id.loan_linear, "field 'loanLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePicContent target = this.target;
    // A repeated unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loanLinear = null;
  }
}
