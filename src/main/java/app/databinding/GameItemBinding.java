/*
 * Keeps final references to a game row's four views, which a subclass passes in the order
 * subtitle, icon, title, linearGameIcon. Note that linearGameIcon is a TextView, not an image. The
 * class has no state or binding logic beyond storing them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a game row: icon, title, subtitle and the start button (linearGameIcon).
 */
public abstract class GameItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView subtitle;

    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.TextView linearGameIcon;

    public GameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView subtitle,
            android.widget.ImageView icon,
            android.widget.TextView title,
            android.widget.TextView linearGameIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitle = subtitle;
        this.icon = icon;
        this.title = title;
        this.linearGameIcon = linearGameIcon;
    }
}
