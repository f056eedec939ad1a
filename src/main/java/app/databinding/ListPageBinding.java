/*
 * Abstract holder for a page with two RecyclerViews, a SmartRefreshLayout and an included title
 * bar binding. The constructor stores them after ViewDataBinding setup and links the title bar as
 * a contained binding.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class ListPageBinding extends ViewDataBinding {

    public ListPageBinding(Object _bindingComponent, android.view.View _root,
        int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView firstList
        , androidx.recyclerview.widget.RecyclerView secondList
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , app.databinding.CommonTitleBarBinding titleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstList = firstList;
        this.secondList = secondList;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        // Linking makes this binding the title bar's containing binding, so the title bar's rebind
        // requests go through this one.
        setContainedBinding(this.titleBar);
    }

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView firstList;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView secondList;
    @androidx.annotation.NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @androidx.annotation.NonNull
    public final app.databinding.CommonTitleBarBinding titleBar;

}
