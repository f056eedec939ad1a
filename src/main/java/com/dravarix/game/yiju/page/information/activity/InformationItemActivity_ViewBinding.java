/*
 * Connects InformationItemActivity to its layout: the constructor looks up five required child
 * views of source by id and stores each, already typed, in the activity's fields, and unbind
 * clears them again. Construct it once on the UI thread after the layout exists, then call unbind
 * at most once.
 */
package com.dravarix.game.yiju.page.information.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.widget.TitleView;

public class InformationItemActivity_ViewBinding implements Unbinder {
  private InformationItemActivity target;

  @UiThread
  public InformationItemActivity_ViewBinding(InformationItemActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so the layout must contain all five views.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.informationTitle = Utils.findRequiredViewAsType(source, R.id.information_title, "field 'informationTitle'", TextView.class);
    target.informationImg = Utils.findRequiredViewAsType(source, R.id.information_img, "field 'informationImg'", ImageView.class);
    target.informationName = Utils.findRequiredViewAsType(source, R.id.information_name, "field 'informationName'", TextView.class);
    target.informationContent = Utils.findRequiredViewAsType(source, R.id.information_content, "field 'informationContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationItemActivity target = this.target;
    // Because target is nulled first, a second unbind call throws instead of quietly repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.informationTitle = null;
    target.informationImg = null;
    target.informationName = null;
    target.informationContent = null;
  }
}
