package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One row of the vertical game list: icon, name, note, play count and the start button.
 */
public abstract class ItemGameBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivIcon;

    @NonNull
    public final android.widget.TextView tvGameName;

    @NonNull
    public final android.widget.TextView tvNote;

    @NonNull
    public final android.widget.TextView tvPlayCount;

    @NonNull
    public final android.view.View llGame;

    public ItemGameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivIcon
            , android.widget.TextView tvGameName
            , android.widget.TextView tvNote
            , android.widget.TextView tvPlayCount
            , android.view.View llGame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvGameName = tvGameName;
        this.tvNote = tvNote;
        this.tvPlayCount = tvPlayCount;
        this.llGame = llGame;
    }
}
