/*
 * Declares no views or variables; its constructor only forwards the component, root and local
 * field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the big image screen.
 */
public abstract class SimpleRootBinding extends ViewDataBinding {

    public SimpleRootBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }
}
