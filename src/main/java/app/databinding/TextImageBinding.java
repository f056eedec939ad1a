/*
 * Abstract holder for five views of one inflated layout that stores each view twice, once under
 * its own field and once under the alias described below, so either set of names reaches the same
 * view objects.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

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

  /** The same views under the names GameCardCountAdapter reads, matched by their ids: game name
   * (type_name), note (type_desc), play count (type_count), icon and start button. */
  @NonNull
  public final TextView gameText;
  @NonNull
  public final TextView subTitle;
  @NonNull
  public final TextView playCount;
  @NonNull
  public final ImageView gameIcon;
  @NonNull
  public final TextView linearGameIcon;

  public TextImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, TextView tagText, ImageView iconImage, TextView countText,
      TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.tagText = tagText;
    this.iconImage = iconImage;
    this.countText = countText;
  this.timeText = timeText;
    // Aliases: gameText is the count view, subTitle the tag view, playCount the name view,
    // gameIcon the icon and linearGameIcon the time view; a change made through one name is seen
    // through the other.
    this.gameText = countText;
    this.subTitle = tagText;
    this.playCount = nameText;
    this.gameIcon = iconImage;
    this.linearGameIcon = timeText;
  }
}
