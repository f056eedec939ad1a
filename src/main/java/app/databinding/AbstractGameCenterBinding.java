/*
 * Abstract base for a binding with two lists, a pull-to-refresh container and an included common
 * title bar binding. The constructor stores each view as a final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class AbstractGameCenterBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerGames;

    @NonNull
    public final RecyclerView recyclerMessages;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final CommonTitleBarBinding titleBar;

    public AbstractGameCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerGames, RecyclerView recyclerMessages, SmartRefreshLayout refreshLayout, CommonTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerGames = recyclerGames;
        this.recyclerMessages = recyclerMessages;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        // Registers the title bar binding as contained, so its rebinds are driven through this
        // binding.
        setContainedBinding(this.titleBar);
    }
}
