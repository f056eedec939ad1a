package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the shared title bar (layout_common_title_bar). The screens name its three views
 * differently, so each view is reachable under all of those names: the back button, the centred
 * title and the action text on the right.
 */
public abstract class CommonTitleBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView backView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView container;

    @NonNull
    public final TextView title;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView action;
    @NonNull
    public final TextView rightButton;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final TextView rightView;
    @NonNull
    public final TextView titleView;

    @NonNull
    public final View divider;

    public CommonTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView back, TextView title, TextView action, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.backButton = back;
        this.backView = back;
        this.ivBack = back;
        this.container = back;
        this.title = title;
        this.titleText = title;
        this.tvTitle = title;
        this.action = action;
        this.rightButton = action;
        this.rightText = action;
        this.rightView = action;
        this.titleView = action;
        this.divider = divider;
    }
}
