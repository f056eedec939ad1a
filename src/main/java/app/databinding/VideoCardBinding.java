/*
 * Abstract holder for a video layout: it exposes the player, progress bar, rounded cover image,
 * and title, duration, view count and like texts, each stored in a final field by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravarix.game.yiju.videosee.CustomVideoView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class VideoCardBinding extends ViewDataBinding {
  @NonNull
  public final CustomVideoView videoView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView viewCountText;

  @NonNull
  public final TextView likeText;

  public VideoCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomVideoView videoView, ImageView replayIcon, ProgressBar progressBar, TextView titleText,
      RoundedImageView coverImage, TextView durationText, LinearLayout infoLayout,
      TextView viewCountText, TextView likeText, ImageView shareIcon) {
    // The subclass passes views by position, so the parameter order must match its call.
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.durationText = durationText;
    this.viewCountText = viewCountText;
    this.likeText = likeText;
  }
}
