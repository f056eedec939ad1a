/*
 * Stores the three views of a game grid cell as final fields: the load-more container, the icon
 * and the title. A subclass supplies them in that order through the constructor, and this class
 * adds no binding logic of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a game grid cell with a "load more" cell in its place when needed.
 */
public abstract class GameGridItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout loadMoreView;

    @NonNull
    public final android.widget.ImageView iconView;

    @NonNull
    public final android.widget.TextView titleText;

    public GameGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.RelativeLayout loadMoreView,
            android.widget.ImageView iconView,
            android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadMoreView = loadMoreView;
        this.iconView = iconView;
        this.titleText = titleText;
    }
}
