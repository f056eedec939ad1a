/*
 * Abstract holder for a form layout: it exposes title, hint, link and tip texts, four input fields
 * and an included title bar, and registers the title bar as a nested binding of this one.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EditFormBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final CommonTitleBarBinding titleBar;

  public EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, EditText nameInput, EditText phoneInput, EditText codeInput,
      EditText passwordInput, TextView hintText, TextView linkText, TextView tipText,
      CommonTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.codeInput = codeInput;
    this.passwordInput = passwordInput;
    this.hintText = hintText;
    this.linkText = linkText;
  this.tipText = tipText;
    this.titleBar = titleBar;
    // Runs after the title bar field is assigned and links that binding to this one, so its rebind
    // requests are routed through this binding rather than scheduled on their own.
    setContainedBinding(titleBar);
  }
}
