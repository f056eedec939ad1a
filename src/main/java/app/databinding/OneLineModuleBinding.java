/*
 * Stores a module's title text, more view and RecyclerView as final fields, which a subclass
 * passes to the constructor in that order. Nothing here fills the views or the list.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a one-line game module.
 */
public abstract class OneLineModuleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView moreView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public OneLineModuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView titleText,
            android.widget.TextView moreView,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.moreView = moreView;
        this.recyclerView = recyclerView;
    }
}
