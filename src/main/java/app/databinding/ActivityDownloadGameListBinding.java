/*
 * Holds the refresh layout, the download RecyclerView and the included title bar binding of a
 * download list layout; a concrete subclass fills them from mapped slots.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the download manager screen.
 */
public abstract class ActivityDownloadGameListBinding extends ViewDataBinding {
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvDownload;

    @NonNull
    public final CommonTitleBarBinding titleBar;

    public ActivityDownloadGameListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
            androidx.recyclerview.widget.RecyclerView rvDownload,
            CommonTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rvDownload = rvDownload;
        this.titleBar = titleBar;
        // Makes this binding the title bar's container, so its changes are routed through here.
        setContainedBinding(this.titleBar);
    }
}
