/*
 * Abstract holder for a card layout's views: the concrete binding passes in its mapped views, and
 * the constructor forwards the binding component, root and local field count to ViewDataBinding.
 * The title and subtitle arguments are kept as titleText and subtitleText, next to the left icon,
 * right icon and container fields.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class GameCardBinding extends ViewDataBinding {

    public GameCardBinding(Object _bindingComponent, android.view.View _root,
        int _localFieldCount
        , android.widget.ImageView leftIcon
        , android.widget.ImageView entryIcon
        , android.widget.TextView title
        , android.widget.ImageView rightIcon
        , android.widget.TextView subtitle
        , android.widget.RelativeLayout container
        , android.widget.TextView introText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.titleText = title;
        this.rightIcon = rightIcon;
        this.subtitleText = subtitle;
        this.container = container;
    }

    @androidx.annotation.NonNull
    public final android.widget.ImageView leftIcon;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;
    @androidx.annotation.NonNull
    public final android.widget.ImageView rightIcon;
    @androidx.annotation.NonNull
    public final android.widget.TextView subtitleText;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout container;

}
