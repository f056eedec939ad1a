/*
 * Abstract holder for a layout with two RecyclerViews and an included title bar binding, stored
 * after ViewDataBinding setup.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleListBinding extends ViewDataBinding {

    public SimpleListBinding(Object _bindingComponent, android.view.View _root,
        int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView firstList
        , androidx.recyclerview.widget.RecyclerView secondList
        , app.databinding.CommonTitleBarBinding titleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstList = firstList;
        this.secondList = secondList;
        this.titleBar = titleBar;
        // The title bar is linked as a contained binding, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.titleBar);
    }

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView firstList;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView secondList;
    @androidx.annotation.NonNull
    public final app.databinding.CommonTitleBarBinding titleBar;

}
