package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * R3C1 module row: title, "more" link and a vertical game list.
 */
public abstract class R3C1ModuleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.view.View moreView;

    @NonNull
    public final com.dravarix.game.yiju.center.view.GameVerListView gameGrid;

    public R3C1ModuleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView titleText
            , android.view.View moreView
            , com.dravarix.game.yiju.center.view.GameVerListView gameGrid) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.moreView = moreView;
        this.gameGrid = gameGrid;
    }
}
