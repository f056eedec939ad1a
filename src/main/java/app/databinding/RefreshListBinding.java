/*
 * Holds five views of one layout as final public fields, set once by the constructor from views a
 * subclass has already found. It declares no layout variables or observable fields, so all binding
 * work lives in the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the video feed: download-count title, "more" link, empty/play icon and the paged list.
 */
public abstract class RefreshListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView moreText;

    @NonNull
    public final android.widget.ImageView emptyIcon;

    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;

    /**
     * Each view argument is stored unchanged in field order, so a subclass must pass them in that
     * order; _localFieldCount goes straight to ViewDataBinding.
     */
    public RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView titleText,
            android.widget.TextView moreText,
            android.widget.ImageView emptyIcon,
            com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
            androidx.recyclerview.widget.RecyclerView itemList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.moreText = moreText;
        this.emptyIcon = emptyIcon;
        this.refreshLayout = refreshLayout;
        this.itemList = itemList;
    }
}
