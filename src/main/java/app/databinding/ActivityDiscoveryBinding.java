/*
 * Holds the two RecyclerViews and the included title bar binding of a discovery screen layout; a
 * concrete subclass supplies them from its mapped slots.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the category discovery screen.
 */
public abstract class ActivityDiscoveryBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCategory;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvGame;

    @NonNull
    public final CommonTitleBarBinding titleBar;

    public ActivityDiscoveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView rvCategory,
            androidx.recyclerview.widget.RecyclerView rvGame,
            CommonTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvCategory = rvCategory;
        this.rvGame = rvGame;
        this.titleBar = titleBar;
        // Registers the included title bar as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.titleBar);
    }
}
