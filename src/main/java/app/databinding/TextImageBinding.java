package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for card layouts. Fields are set once in the constructor, and RelativeCardBinding casts its
 * slots into this parameter order, so reordering the parameters swaps views.
 */
public abstract class TextImageBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView timeText;

  public TextImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, TextView tagText, ImageView iconImage, TextView countText,
      TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.tagText = tagText;
    this.iconImage = iconImage;
    this.countText = countText;
  this.timeText = timeText;
  }
}
