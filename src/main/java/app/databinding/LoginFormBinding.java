/*
 * Abstract holder for a form with a check box, input field, image, submit button and included
 * title bar; the constructor stores them and links the title bar to this binding as a nested
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LoginFormBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final CommonTitleBarBinding titleBar;

  public LoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, EditText inputField, ImageView avatarImage, TextView titleText,
      View splitLine, Button submitButton, CommonTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.inputField = inputField;
    this.avatarImage = avatarImage;
    this.submitButton = submitButton;
    this.titleBar = titleBar;
    // Must follow the field assignment; it routes the title bar's rebind requests through this
    // binding.
    setContainedBinding(titleBar);
  }
}
