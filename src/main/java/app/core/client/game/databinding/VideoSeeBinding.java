package app.core.client.game.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the video list screen; VideoSeeFragment goes into the view with id "fragment".
 */
public abstract class VideoSeeBinding extends ViewDataBinding {
    @NonNull
    public final app.databinding.CommonTitleBarBinding titleLayout;

    public VideoSeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            app.databinding.CommonTitleBarBinding titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
        setContainedBinding(this.titleLayout);
    }
}
