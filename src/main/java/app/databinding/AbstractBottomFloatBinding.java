/*
 * Abstract base for a binding whose layout holds a bottom float view, a floating view, a list
 * inside a pull-to-refresh container and an included search title binding. Subclasses pass in
 * views taken from their mapped array, and the constructor stores them once as final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravarix.game.yiju.center.view.BottomFloatView;
import com.dravarix.game.yiju.center.view.GameFloatingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public abstract class AbstractBottomFloatBinding extends ViewDataBinding {
    @NonNull
    public final BottomFloatView bottomFloatView;

    @NonNull
    public final GameFloatingView floatingView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TitleTextBinding homeSearch;

    public AbstractBottomFloatBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomFloatView bottomFloatView, GameFloatingView floatingView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TitleTextBinding homeSearch, ClassicsHeader ClassicsHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomFloatView = bottomFloatView;
        this.floatingView = floatingView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.homeSearch = homeSearch;
        // Marks homeSearch as contained by this binding, so its rebind requests go through this
        // one instead of being scheduled on their own.
        setContainedBinding(this.homeSearch);
    }
}
