/*
 * Binds the one image field of HomeBigGameScreenContent by id, throwing if the view is missing or
 * of another type. unbind clears that field and throws if it is called a second time.
 */
package com.dravarix.game.yiju.page.homepage.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravarix.game.yiju.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeBigGameScreenContent_ViewBinding implements Unbinder {
  private HomeBigGameScreenContent target;

  @UiThread
  public HomeBigGameScreenContent_ViewBinding(HomeBigGameScreenContent target, View source) {
    this.target = target;

    target.gameImg = Utils.findRequiredViewAsType(source, R.id.gameImg, "field 'gameImg'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBigGameScreenContent target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameImg = null;
  }
}
