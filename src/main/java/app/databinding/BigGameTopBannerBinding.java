/*
 * Holds the views of a video banner layout, a CustomVideoView with play and mute ImageViews, for a
 * concrete subclass to supply from its mapped slots; no included bindings are registered.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the game detail video banner.
 */
public abstract class BigGameTopBannerBinding extends ViewDataBinding {
    @NonNull
    public final com.dravarix.game.yiju.videosee.CustomVideoView videoPlayer;

    @NonNull
    public final android.widget.ImageView playButton;

    @NonNull
    public final android.widget.ImageView muteButton;

    public BigGameTopBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.dravarix.game.yiju.videosee.CustomVideoView videoPlayer,
            android.widget.ImageView playButton,
            android.widget.ImageView muteButton) {
        // The fields are final, so the views are fixed once this constructor returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.videoPlayer = videoPlayer;
        this.playButton = playButton;
        this.muteButton = muteButton;
    }
}
