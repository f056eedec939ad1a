/*
 * Abstract base for a binding that exposes a single notify view, which subclasses supply from
 * their mapped views and the constructor stores as a final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravarix.game.yiju.center.view.GameNotifyView;

public abstract class AbstractGameNotifyBinding extends ViewDataBinding {
    @NonNull
    public final GameNotifyView notifyView;

    public AbstractGameNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount, GameNotifyView notifyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notifyView = notifyView;
    }
}
