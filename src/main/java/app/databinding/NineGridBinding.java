/*
 * Abstract data-binding base that exposes two TextViews and a GameNineView of an inflated layout
 * as public final fields. A concrete subclass finds those views and supplies them through the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravarix.game.yiju.center.view.GameNineView;

public abstract class NineGridBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final GameNineView nineGrid;
    @NonNull
    public final TextView subtitleText;

    public NineGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , GameNineView nineGrid
        , TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.nineGrid = nineGrid;
        this.subtitleText = subtitleText;
    }

}
