/*
 * Holds the single-video layout's eight views and the binding of an included title bar as final
 * public fields, assigned once by the constructor. Registering the title bar as a contained
 * binding links it to this one as its parent, so a subclass can refresh both together.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the single-video game screen.
 */
public abstract class VideoPlayerBinding extends ViewDataBinding {
    @NonNull
    public final com.dravarix.game.yiju.videosee.CustomVideoView videoView;

    @NonNull
    public final android.widget.ImageView closeButton;

    @NonNull
    public final android.widget.ImageView avatarImage;

    @NonNull
    public final android.widget.TextView nameText;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView timeText;

    @NonNull
    public final android.widget.ProgressBar loadingBar;

    @NonNull
    public final android.widget.TextView countText;

    /**
     * A child binding for an included layout, not a View; its root view sits inside this layout.
     */
    @NonNull
    public final CommonTitleBarBinding titleBar;

    public VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.dravarix.game.yiju.videosee.CustomVideoView videoView,
            android.widget.ImageView closeButton,
            android.widget.ImageView avatarImage,
            android.widget.TextView nameText,
            android.widget.TextView titleText,
            android.widget.TextView timeText,
            android.widget.ProgressBar loadingBar,
            android.widget.TextView countText,
            CommonTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoView = videoView;
        this.closeButton = closeButton;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.titleText = titleText;
        this.timeText = timeText;
        this.loadingBar = loadingBar;
        this.countText = countText;
        this.titleBar = titleBar;
        // Called after the field is set so the stored instance is the one linked; this binding
        // becomes the title bar's parent.
        setContainedBinding(this.titleBar);
    }
}
