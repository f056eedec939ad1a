/*
 * Looks up the image and container of a RecomendLeisureContent by id when constructed, stores them
 * on the target, and clears them in unbind. The stored target is cleared on the first unbind,
 * which makes later calls fail.
 */
package com.dravarix.game.yiju.page.homepage.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravarix.game.yiju.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class RecomendLeisureContent_ViewBinding implements Unbinder {
  private RecomendLeisureContent target;

  @UiThread
  public RecomendLeisureContent_ViewBinding(RecomendLeisureContent target, View source) {
    this.target = target;

    // Either lookup throws if its id is not found under source or the view has a different class,
    // so both views must exist in the row layout.
    target.gameImg = Utils.findRequiredViewAsType(source, R.id.game_img, "field 'gameImg'", RoundedImageView.class);
    target.loanLinear = Utils.findRequiredViewAsType(source, R.id.loan_linear, "field 'loanLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecomendLeisureContent target = this.target;
    // Because target is nulled before the fields, calling unbind twice throws rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameImg = null;
    target.loanLinear = null;
  }
}
