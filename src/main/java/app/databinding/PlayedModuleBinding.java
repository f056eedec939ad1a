/*
 * Keeps a single reference, the RecyclerView of played games, set once by the subclass
 * constructor; the class adds no state of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the recently played module.
 */
public abstract class PlayedModuleBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView playedList;

    public PlayedModuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView playedList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playedList = playedList;
    }
}
