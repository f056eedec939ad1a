/*
 * Wires the views of a BigGameDetailActivity layout into the activity's fields and routes clicks
 * on five of them to the activity's single onViewClicked(View) handler, using Butter Knife's
 * binding pattern. The constructor looks up each view by id inside the given root and fails at
 * once if one is missing or of the wrong type. unbind reverses all of it. The binding keeps the
 * target and the five clickable views between the two calls, so unbind is meant to run once, after
 * the constructor.
 */
package com.dravarix.game.yiju.page.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.widget.ExtendTextView;
import com.dueeeke.videoplayer.player.VideoView;
import com.makeramen.roundedimageview.RoundedImageView;

public class BigGameDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how unbind detects a second call.
   */
  private BigGameDetailActivity target;

  /**
   * Clickable views are held apart from the target's fields so that unbind can still detach their
   * listeners after it has nulled those fields.
   */
  private View backImgView;

  private View downloadButtonView;

  private View downloadbarView;

  private View shareLineView;

  private View soundImgView;

  @UiThread
  public BigGameDetailActivity_ViewBinding(BigGameDetailActivity target, View source) {
    this.target = target;

    // Scratch variable, reused for each view that needs both a field and a click listener.
    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // absent; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", LinearLayout.class);
    backImgView = view;
    // The debouncing listener ignores a click that arrives before the main-thread re-enable posted
    // by the previous click has run. The view itself is passed on, so the shared handler can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.download_button, "field 'downloadButton' and method 'onViewClicked'");
    target.downloadButton = Utils.castView(view, R.id.download_button, "field 'downloadButton'", LinearLayout.class);
    downloadButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler need only this one lookup, which checks presence and type
    // together.
    target.downloadText = Utils.findRequiredViewAsType(source, R.id.download_text, "field 'downloadText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.downloadbar, "field 'downloadbar' and method 'onViewClicked'");
    target.downloadbar = Utils.castView(view, R.id.downloadbar, "field 'downloadbar'", ProgressBar.class);
    downloadbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textProgress = Utils.findRequiredViewAsType(source, R.id.text_progress, "field 'textProgress'", TextView.class);
    target.recyclerviewScreen = Utils.findRequiredViewAsType(source, R.id.recyclerview_screen, "field 'recyclerviewScreen'", RecyclerView.class);
    target.iconLine = Utils.findRequiredViewAsType(source, R.id.icon_line, "field 'iconLine'", LinearLayout.class);
    target.tagImg = Utils.findRequiredViewAsType(source, R.id.tag_img, "field 'tagImg'", ImageView.class);
    target.gameImg = Utils.findRequiredViewAsType(source, R.id.game_img, "field 'gameImg'", RoundedImageView.class);
    target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", TextView.class);
    target.developerName = Utils.findRequiredViewAsType(source, R.id.developer_name, "field 'developerName'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_line, "field 'shareLine' and method 'onViewClicked'");
    target.shareLine = Utils.castView(view, R.id.share_line, "field 'shareLine'", LinearLayout.class);
    shareLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.descText = Utils.findRequiredViewAsType(source, R.id.desc_text, "field 'descText'", ExtendTextView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.sound_img, "field 'soundImg' and method 'onViewClicked'");
    target.soundImg = Utils.castView(view, R.id.sound_img, "field 'soundImg'", ImageView.class);
    soundImgView = view;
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
    BigGameDetailActivity target = this.target;
    // Without this check a second unbind would fail on the nulled views; here it is reported as an
    // error instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping the view tree alive after unbinding.
    target.backImg = null;
    target.downloadButton = null;
    target.downloadText = null;
    target.downloadbar = null;
    target.textProgress = null;
    target.recyclerviewScreen = null;
    target.iconLine = null;
    target.tagImg = null;
    target.gameImg = null;
    target.gameName = null;
    target.developerName = null;
    target.score = null;
    target.shareLine = null;
    target.descText = null;
    target.mVideoView = null;
    target.soundImg = null;

    // Clearing the listener breaks the link from each view back to the target, held by the
    // anonymous listener.
    backImgView.setOnClickListener(null);
    backImgView = null;
    downloadButtonView.setOnClickListener(null);
    downloadButtonView = null;
    downloadbarView.setOnClickListener(null);
    downloadbarView = null;
    shareLineView.setOnClickListener(null);
    shareLineView = null;
    soundImgView.setOnClickListener(null);
    soundImgView = null;
  }
}
