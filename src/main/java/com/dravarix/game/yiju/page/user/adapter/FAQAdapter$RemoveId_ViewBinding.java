/*
 * Binding for a FAQ row holder: the constructor fills its question and answer text fields from the
 * row view, and unbind clears them and the stored holder, so a second unbind throws.
 */
package com.dravarix.game.yiju.page.user.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravarix.game.yiju.R;

public class FAQAdapter$RemoveId_ViewBinding implements Unbinder {
  private FAQAdapter.RemoveId target;

  @UiThread
  public FAQAdapter$RemoveId_ViewBinding(FAQAdapter.RemoveId target, View view) {
    this.target = target;
    target.question = Utils.findRequiredViewAsType(view, R.id.question, "field 'question'", TextView.class);
    target.answer = Utils.findRequiredViewAsType(view, R.id.answer, "field 'answer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQAdapter.RemoveId target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the target before clearing its fields is what makes a repeated unbind detectable.
    this.target = null;

    target.question = null;
    target.answer = null;
  }
}
