/*
 * Abstract holder for a row layout: it exposes a container, a name text, a count text and a
 * divider, and declares a category variable that a concrete subclass binds to those views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravarix.game.yiju.net.response.CategoryRes;

public abstract class CategoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View divider;

  public CategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView nameText, TextView countText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.nameText = nameText;
    this.countText = countText;
  this.divider = divider;
  }

  /**
   * The concrete subclass decides how the value reaches the views; the parameter may be null.
   */
  public abstract void setCategory(@Nullable CategoryRes Category);

  @Bindable
  public CategoryRes category;
}
