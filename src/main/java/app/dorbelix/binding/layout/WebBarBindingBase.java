/*
 * Exposes the web screen's top bar, back and title views, progress and label views, error layout
 * and refresh text, and content layout as public final fields. Each is filled once from
 * WebBarBinding's mapped slots, so code holding the binding reaches them directly.
 */
package app.dorbelix.binding.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebBarBindingBase extends ViewDataBinding {

    @NonNull
    public final RelativeLayout topBarLayout;
    @NonNull
    public final RelativeLayout webLayout;
    @NonNull
    public final TextView refreshText;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView titleText;

    /**
     * Parameters arrive by position from WebBarBinding, so their order must stay in step with its
     * argument list.
     */
    public WebBarBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView actionText, ImageView backButton, TextView titleText,
                                View labelPointView, View progressView, FrameLayout layoutBar,
                                RelativeLayout topBarLayout, TextView refreshText,
                                RelativeLayout webLayout, LinearLayout webLoadErrorLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.titleText = titleText;
        this.labelPointView = labelPointView;
        this.progressView = progressView;
        this.topBarLayout = topBarLayout;
        this.refreshText = refreshText;
        this.webLayout = webLayout;
        this.webLoadErrorLayout = webLoadErrorLayout;
    }

    /**
     * Though declared after the constructor, these are still final, so each is assigned exactly
     * once there.
     */
    @NonNull
    public final View labelPointView;
    @NonNull
    public final View progressView;

    @NonNull
    public final LinearLayout webLoadErrorLayout;
}
