/*
 * Does the view lookups for HomeBigGameContent. The constructor finds each annotated view by id
 * and casts it to the field's type. ButterKnife's findRequiredViewAsType throws at once if a view
 * is missing from the layout or has another type, so the layout must contain all nine ids. unbind
 * reverses this by clearing the same fields, and it may run only once.
 */
package com.dravarix.game.yiju.page.homepage.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.widget.IndexPrepareView;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeBigGameContent_ViewBinding implements Unbinder {
  private HomeBigGameContent target;

  /**
   * Runs on the UI thread and assigns the nine bound fields in turn. The position and bgImg fields
   * are not touched because they have no binding.
   */
  @UiThread
  public HomeBigGameContent_ViewBinding(HomeBigGameContent target, View source) {
    this.target = target;

    target.gameImg = Utils.findRequiredViewAsType(source, R.id.gameImg, "field 'gameImg'", RoundedImageView.class);
    target.gameName = Utils.findRequiredViewAsType(source, R.id.gameName, "field 'gameName'", TextView.class);
    target.gameDescription = Utils.findRequiredViewAsType(source, R.id.gameDescription, "field 'gameDescription'", TextView.class);
    target.gameContent = Utils.findRequiredViewAsType(source, R.id.gameContent, "field 'gameContent'", TextView.class);
    target.recommendImg = Utils.findRequiredViewAsType(source, R.id.recommendImg, "field 'recommendImg'", ImageView.class);
    target.shareLine = Utils.findRequiredViewAsType(source, R.id.shareLine, "field 'shareLine'", LinearLayout.class);
    target.topLine = Utils.findRequiredViewAsType(source, R.id.topLine, "field 'topLine'", LinearLayout.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", FrameLayout.class);
    target.prepareView = Utils.findRequiredViewAsType(source, R.id.video_item_player, "field 'prepareView'", IndexPrepareView.class);
  }

  /**
   * Clears only the nine bound fields. Calling it a second time throws IllegalStateException,
   * because the target has already been set to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeBigGameContent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so a repeat call hits the null check
    // above.
    this.target = null;

    target.gameImg = null;
    target.gameName = null;
    target.gameDescription = null;
    target.gameContent = null;
    target.recommendImg = null;
    target.shareLine = null;
    target.topLine = null;
    target.player = null;
    target.prepareView = null;
  }
}
