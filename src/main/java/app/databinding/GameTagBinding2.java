/*
 * Abstract holder for a tag row layout: a container, title and subtitle text views, a divider, and
 * a bindable gameTag value. The constructor only stores the views after ViewDataBinding setup.
 * Storing gameTag and scheduling the rebind is left to the concrete class through setGameTag.
 */
package app.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravarix.game.yiju.net.response.GameTagItem;

public abstract class GameTagBinding2 extends ViewDataBinding {

    public GameTagBinding2(Object _bindingComponent, android.view.View _root,
        int _localFieldCount
        , android.widget.RelativeLayout container
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.view.View divider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    @Bindable
    public GameTagItem gameTag;

    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout container;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;
    @androidx.annotation.NonNull
    public final android.widget.TextView subtitleText;
    @androidx.annotation.NonNull
    public final android.view.View divider;

    public abstract void setGameTag(@Nullable GameTagItem GameTag);

}
