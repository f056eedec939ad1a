/*
 * Binds the views of the user info screen to fields of the given activity and sends clicks on its
 * button to the activity's onViewClicked handler; unbind undoes all of this. The constructor runs
 * first, on the UI thread, with the inflated root view. Unbind works once: a second call finds the
 * stored activity already cleared and throws.
 */
package com.dravarix.game.yiju.page.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.widget.TitleView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity activity;

  /**
   * Kept only so that unbind can detach the click listener the constructor set.
   */
  private View buttonView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity activity, View view) {
    this.activity = activity;

    // One lookup serves as both the typed button field and the click source; findRequiredView
    // fails with the quoted description if the id is missing from the layout.
    View viewOnClick = Utils.findRequiredView(view, R.id.button, "field 'button' and method 'onViewClicked'");
    activity.button = Utils.castView(viewOnClick, R.id.button, "field 'button'", Button.class);
    buttonView = viewOnClick;
    // The debouncing listener filters out repeated clicks before forwarding one to doClick.
    viewOnClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    activity.titleView = Utils.findRequiredViewAsType(view, R.id.title_view, "field 'titleView'", TitleView.class);
    activity.userEmail = Utils.findRequiredViewAsType(view, R.id.userEmail, "field 'userEmail'", EditText.class);
    activity.emailRelative = Utils.findRequiredViewAsType(view, R.id.emailRelative, "field 'emailRelative'", RelativeLayout.class);
    activity.male = Utils.findRequiredViewAsType(view, R.id.male, "field 'male'", RadioButton.class);
    activity.female = Utils.findRequiredViewAsType(view, R.id.female, "field 'female'", RadioButton.class);
    activity.gender = Utils.findRequiredViewAsType(view, R.id.gender, "field 'gender'", RadioGroup.class);
    activity.genderRelative = Utils.findRequiredViewAsType(view, R.id.genderRelative, "field 'genderRelative'", RelativeLayout.class);
    activity.nickname = Utils.findRequiredViewAsType(view, R.id.nickname, "field 'nickname'", EditText.class);
    activity.nicknameRelative = Utils.findRequiredViewAsType(view, R.id.nicknameRelative, "field 'nicknameRelative'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the stored reference first makes any later unbind call reach the exception above.
    this.activity = null;

    activity.button = null;
    activity.titleView = null;
    activity.userEmail = null;
    activity.emailRelative = null;
    activity.male = null;
    activity.female = null;
    activity.gender = null;
    activity.genderRelative = null;
    activity.nickname = null;
    activity.nicknameRelative = null;

    // Removing the listener drops the reference to the activity that the button view held through
    // it.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
