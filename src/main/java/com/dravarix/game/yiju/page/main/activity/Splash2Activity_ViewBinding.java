/*
 * Binds Splash2Activity's single banner view by id when constructed and nulls it on unbind.
 */
package com.dravarix.game.yiju.page.main.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dravarix.game.yiju.R;

public class Splash2Activity_ViewBinding implements Unbinder {
  private Splash2Activity target;

  @UiThread
  public Splash2Activity_ViewBinding(Splash2Activity target, View source) {
    this.target = target;

    target.bgaBanner = Utils.findRequiredViewAsType(source, R.id.bga_banner, "field 'bgaBanner'", BGABanner.class);
  }

  /**
   * target is cleared first, so a second call throws IllegalStateException instead of clearing
   * again.
   */
  @Override
  @CallSuper
  public void unbind() {
    Splash2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgaBanner = null;
  }
}
