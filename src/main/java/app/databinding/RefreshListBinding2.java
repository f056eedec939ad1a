/*
 * Abstract data-binding base that exposes a RecyclerView, a SmartRefreshLayout and the included
 * title bar binding as public final fields. The constructor stores them and links the title bar
 * binding to this one as a child.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public abstract class RefreshListBinding2 extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CommonTitleBarBinding titleBar;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public RefreshListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ClassicsHeader classicsHeader
        , RecyclerView recyclerView
        , CommonTitleBarBinding titleBar
        , SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        // Makes the title bar a contained binding, so its rebind requests go through this parent.
        setContainedBinding(this.titleBar);
        this.refreshLayout = refreshLayout;
    }

}
