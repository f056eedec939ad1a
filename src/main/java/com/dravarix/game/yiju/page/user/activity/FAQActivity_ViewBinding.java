/*
 * Binds the title bar and FAQ list of FAQActivity; since neither has a click handler, unbind only
 * has to null the two fields.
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

public class FAQActivity_ViewBinding implements Unbinder {
  private FAQActivity target;

  @UiThread
  public FAQActivity_ViewBinding(FAQActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    // Fails with an IllegalStateException naming recyclerViewFAQ if the id is missing or is not a
    // RecyclerView.
    target.recyclerViewFAQ = Utils.findRequiredViewAsType(source, R.id.recycler_view_FAQ, "field 'recyclerViewFAQ'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQActivity target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.recyclerViewFAQ = null;
  }
}
