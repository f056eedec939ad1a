/*
 * Binds the password-reset screen's widgets from a source view into fields of a PwdResetActivity
 * and sends taps on the reset button to its onViewClicked method. The constructor does every
 * lookup at once, and unbind may run only once afterwards to null those fields and detach the
 * listener.
 */
package com.dravarix.game.yiju.page.login.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.widget.TitleView;

public class PwdResetActivity_ViewBinding implements Unbinder {
  private PwdResetActivity target;

  /**
   * Kept only so unbind can remove the click listener, since the reset button has no field on the
   * activity.
   */
  private View resetButtonView;

  @UiThread
  public PwdResetActivity_ViewBinding(final PwdResetActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent or the view has the wrong
    // type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.curPassword = Utils.findRequiredViewAsType(source, R.id.cur_password, "field 'curPassword'", EditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", EditText.class);
    target.rePassword = Utils.findRequiredViewAsType(source, R.id.re_password, "field 'rePassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
    resetButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PwdResetActivity target = this.target;
    // A second unbind fails here instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.curPassword = null;
    target.newPassword = null;
    target.rePassword = null;

    resetButtonView.setOnClickListener(null);
    resetButtonView = null;
  }
}
