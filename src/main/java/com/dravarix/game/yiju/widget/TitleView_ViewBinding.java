/*
 * Binds a TitleView's image and two text views by ID and routes clicks on the image and on the
 * second text view to the view's clickTitleBack method. The constructor finds and wires the views.
 * unbind clears the fields and listeners and works only once, because it nulls the target and a
 * second call then throws.
 */
package com.dravarix.game.yiju.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dravarix.game.yiju.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TitleView_ViewBinding implements Unbinder {
  private TitleView target;

  /**
   * Keeps the clickable views so unbind can still remove their listeners after the target's fields
   * are cleared.
   */
  private View imageViewHolder;

  private View textView2Holder;

  @UiThread
  public TitleView_ViewBinding(TitleView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field, when the ID is missing from source.
    view = Utils.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'clickTitleBack'");
    target.imageView = Utils.castView(view, R.id.imageView, "field 'imageView'", ImageView.class);
    imageViewHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickTitleBack(clicked);
      }
    });
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textView2, "field 'textView2' and method 'clickTitleBack'");
    target.textView2 = Utils.castView(view, R.id.textView2, "field 'textView2'", TextView.class);
    textView2Holder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickTitleBack(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
    target.textView2 = null;

    imageViewHolder.setOnClickListener(null);
    imageViewHolder = null;
    textView2Holder.setOnClickListener(null);
    textView2Holder = null;
  }
}
