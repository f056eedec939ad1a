/*
 * Stores the title text, the more view and a GameVerListView of a list module as final fields,
 * passed by a subclass in that order; the class has no binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the vertical game list module.
 */
public abstract class R3C1ModuleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView moreView;

    @NonNull
    public final com.dravarix.game.yiju.center.view.GameVerListView gameGrid;

    public R3C1ModuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView titleText,
            android.widget.TextView moreView,
            com.dravarix.game.yiju.center.view.GameVerListView gameGrid) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.moreView = moreView;
        this.gameGrid = gameGrid;
    }
}
