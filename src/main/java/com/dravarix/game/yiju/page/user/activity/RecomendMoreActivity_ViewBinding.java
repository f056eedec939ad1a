/*
 * Binds the title view and game list of RecomendMoreActivity from a root view and releases them
 * again. The constructor looks up both views by id and fails if either is missing or of the wrong
 * type; unbind nulls the activity's fields and may run only once.
 */
package com.dravarix.game.yiju.page.user.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.widget.TitleView;

public class RecomendMoreActivity_ViewBinding implements Unbinder {
  private RecomendMoreActivity target;

  @UiThread public RecomendMoreActivity_ViewBinding(RecomendMoreActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'",
        TitleView.class);
    target.recyclerviewHomepage =
        Utils.findRequiredViewAsType(source, R.id.recyclerview_homepage, "field 'recyclerviewHomepage'",
            RecyclerView.class);
  }

  @Override @CallSuper public void unbind() {
    RecomendMoreActivity target = this.target;
    // A second unbind throws, since the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.recyclerviewHomepage = null;
  }
}
