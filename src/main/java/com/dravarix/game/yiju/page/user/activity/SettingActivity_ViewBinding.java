/*
 * Binds SettingActivity's title view and routes clicks on four views (version, logout, cache and
 * recommend rows) to the activity's single onViewClicked method. Each clickable view is kept in a
 * field so unbind can remove its listener. unbind may run only once; it clears the title field and
 * every listener.
 */
package com.dravarix.game.yiju.page.user.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.widget.TitleView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View versionView;

  private View quitLoginView;

  private View cacheLayoutView;

  private View recommendLayoutView;

  /**
   * target is final so the anonymous listeners can call it; each lookup fails when its id is
   * absent from source.
   */
  @UiThread public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'",
        TitleView.class);
    view = Utils.findRequiredView(source, R.id.tv_version, "method 'onViewClicked'");
    versionView = view;
    // DebouncingOnClickListener drops clicks that follow another too quickly, so rapid taps reach
    // onViewClicked once; the clicked view is passed on so the activity can tell the four apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qutLogin, "method 'onViewClicked'");
    quitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cacheLayout, "method 'onViewClicked'");
    cacheLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_layout, "method 'onViewClicked'");
    recommendLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Listeners are cleared before the fields are nulled, so the views no longer hold a reference
   * back to the activity.
   */
  @Override @CallSuper public void unbind() {
    SettingActivity target = this.target;
    // A second call throws because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;

    versionView.setOnClickListener(null);
    versionView = null;
    quitLoginView.setOnClickListener(null);
    quitLoginView = null;
    cacheLayoutView.setOnClickListener(null);
    cacheLayoutView = null;
    recommendLayoutView.setOnClickListener(null);
    recommendLayoutView = null;
  }
}
