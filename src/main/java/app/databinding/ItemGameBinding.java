/*
 * Stores the five views of a vertical-list game row as final fields: the row container, icon,
 * name, note and play count. They are set only through the constructor, and there is no binding
 * logic here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a game row of the vertical game list.
 */
public abstract class ItemGameBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llGame;

    @NonNull
    public final android.widget.ImageView ivIcon;

    @NonNull
    public final android.widget.TextView tvGameName;

    @NonNull
    public final android.widget.TextView tvNote;

    @NonNull
    public final android.widget.TextView tvPlayCount;

    public ItemGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout llGame,
            android.widget.ImageView ivIcon,
            android.widget.TextView tvGameName,
            android.widget.TextView tvNote,
            android.widget.TextView tvPlayCount) {
        // The super call must come first, giving the base class the root view and the number of
        // observed fields before the views are kept.
        super(_bindingComponent, _root, _localFieldCount);
        this.llGame = llGame;
        this.ivIcon = ivIcon;
        this.tvGameName = tvGameName;
        this.tvNote = tvNote;
        this.tvPlayCount = tvPlayCount;
    }
}
