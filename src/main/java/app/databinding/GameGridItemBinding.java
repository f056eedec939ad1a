package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One cell of the R2C5 game grid: the game icon and name, or the load-more tile.
 */
public abstract class GameGridItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout loadMoreView;

    @NonNull
    public final android.widget.ImageView iconView;

    @NonNull
    public final android.widget.TextView titleText;

    public GameGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.RelativeLayout loadMoreView
            , android.widget.ImageView iconView
            , android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadMoreView = loadMoreView;
        this.iconView = iconView;
        this.titleText = titleText;
    }
}
