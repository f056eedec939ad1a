/*
 * Wires LoginActivity to its layout. The constructor fills seven view fields by id and attaches
 * listeners that forward clicks on four views, and check changes on the agreement box, to the
 * activity's handlers. The five views that carry listeners are kept in fields so that unbind can
 * detach them after clearing the activity's fields. Construct it once after the layout exists and
 * unbind at most once, since a second call throws.
 */
package com.dravarix.game.yiju.page.login.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.widget.TitleView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These view references exist only so unbind can remove their listeners later.
   */
  private View loginView;

  private View verificationCodeView;

  private View loginBoxView;

  private View privacyView;

  private View serviceAgreementView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    View view;
    target.editUser = Utils.findRequiredViewAsType(source, R.id.edit_user, "field 'editUser'", EditText.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", EditText.class);
    target.editInvitationCode = Utils.findRequiredViewAsType(source, R.id.edit_invitation_code, "field 'editInvitationCode'", EditText.class);
    // For views with both a field and a handler, the view is looked up untyped and then cast.
    // Either step throws with the description text if the id is missing or the type differs.
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", ImageView.class);
    loginView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a fast
    // double tap on login triggers onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verification_code, "field 'verificationCode' and method 'onViewClicked'");
    target.verificationCode = Utils.castView(view, R.id.verification_code, "field 'verificationCode'", TextView.class);
    verificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginTitle = Utils.findRequiredViewAsType(source, R.id.login_title, "field 'loginTitle'", TitleView.class);
    // The box is looked up untyped and cast to CompoundButton below because findRequiredView
    // returns a plain View. Check changes go straight to onCheckedChanged with the new state.
    view = Utils.findRequiredView(source, R.id.login_box, "field 'loginBox' and method 'onCheckedChanged'");
    target.loginBox = Utils.castView(view, R.id.login_box, "field 'loginBox'", CheckBox.class);
    loginBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // The privacy and service agreement views get a listener but no activity field, so privacyView
    // and serviceAgreementView are the only references kept to them.
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onViewClicked'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_agreement, "method 'onViewClicked'");
    serviceAgreementView = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editUser = null;
    target.editPwd = null;
    target.editInvitationCode = null;
    target.login = null;
    target.verificationCode = null;
    target.loginTitle = null;
    target.loginBox = null;

    // Listeners are removed after the fields are nulled, so no later click or check change reaches
    // the activity's cleared fields.
    loginView.setOnClickListener(null);
    loginView = null;
    verificationCodeView.setOnClickListener(null);
    verificationCodeView = null;
    ((CompoundButton) loginBoxView).setOnCheckedChangeListener(null);
    loginBoxView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    serviceAgreementView.setOnClickListener(null);
    serviceAgreementView = null;
  }
}
