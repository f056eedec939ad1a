/*
 * Abstract holder for a layout with one label TextView, stored after ViewDataBinding setup.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding extends ViewDataBinding {

    public TitleTextBinding(Object _bindingComponent, android.view.View _root,
        int _localFieldCount
        , android.widget.TextView label
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }

    @androidx.annotation.NonNull
    public final android.widget.TextView label;

}
