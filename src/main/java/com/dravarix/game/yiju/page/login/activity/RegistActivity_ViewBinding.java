/*
 * Wires the registration screen's widgets into RegistActivity fields: text inputs, gender radio
 * controls, a title bar, a swipe captcha view with its seek bar, and a change-code button. The
 * register button is both stored on the activity and given a debounced click handler that calls
 * onViewClicked. unbind reverses every assignment and may run only once.
 */
package com.dravarix.game.yiju.page.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.widget.TitleView;
import com.mcxtzhang.captchalib.SwipeCaptchaView;

public class RegistActivity_ViewBinding implements Unbinder {
  private RegistActivity target;

  /**
   * Raw view of the register button, held separately so unbind can still clear its listener after
   * btnReg has been nulled.
   */
  private View regButtonView;

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    target.nikeName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nikeName'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.male = Utils.findRequiredViewAsType(source, R.id.radio_male, "field 'male'", RadioButton.class);
    target.female = Utils.findRequiredViewAsType(source, R.id.radio_female, "field 'female'", RadioButton.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.radio_group_gender, "field 'gender'", RadioGroup.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.rePassword = Utils.findRequiredViewAsType(source, R.id.re_password, "field 'rePassword'", EditText.class);
    // The button is looked up once as a plain View and then cast, because the same instance serves
    // as the btnReg field and as the click target; the description string names both uses for the
    // error message.
    view = Utils.findRequiredView(source, R.id.btn_reg, "field 'btnReg' and method 'onViewClicked'");
    target.btnReg = Utils.castView(view, R.id.btn_reg, "field 'btnReg'", Button.class);
    regButtonView = view;
    // The anonymous listener captures target, so the activity stays reachable from the button
    // until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.swipecaptchaview = Utils.findRequiredViewAsType(source, R.id.swipecaptchaview, "field 'swipecaptchaview'", SwipeCaptchaView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.changeCode = Utils.findRequiredViewAsType(source, R.id.change_code, "field 'changeCode'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistActivity target = this.target;
    // Clearing target first makes any later call fail here rather than touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nikeName = null;
    target.email = null;
    target.male = null;
    target.female = null;
    target.gender = null;
    target.userName = null;
    target.password = null;
    target.rePassword = null;
    target.btnReg = null;
    target.titleView = null;
    target.swipecaptchaview = null;
    target.seekbar = null;
    target.changeCode = null;

    regButtonView.setOnClickListener(null);
    regButtonView = null;
  }
}
