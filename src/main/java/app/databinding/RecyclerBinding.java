/*
 * Abstract holder for a layout with a single RecyclerView, stored as the list field after
 * ViewDataBinding setup.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBinding extends ViewDataBinding {

    public RecyclerBinding(Object _bindingComponent, android.view.View _root,
        int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView list
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView list;

}
