/*
 * Abstract holder exposing a rating bar, its container, score and comment texts and an icon from
 * one inflated layout; a concrete subclass passes the views to the constructor, which stores each
 * in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RatingBinding extends ViewDataBinding {
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final ImageView iconImage;

  public RatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatingBar ratingBar, LinearLayout container, TextView scoreText, TextView commentText,
      ImageView iconImage) {
    // Forwards the binding component, root and observed-field count to the library base before
    // storing the views.
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingBar = ratingBar;
    this.container = container;
    this.scoreText = scoreText;
    this.commentText = commentText;
  this.iconImage = iconImage;
  }
}
