package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The video feed: a paging list in a pull-to-refresh layout, under a header with the download
 * count, and a play icon shown over a paused video.
 */
public abstract class RefreshListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout moreText;

  @NonNull
  public final ImageView emptyIcon;

  public RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyIcon, TextView titleText, RecyclerView itemList,
      SmartRefreshLayout refreshLayout, LinearLayout moreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyIcon = emptyIcon;
    this.titleText = titleText;
    this.itemList = itemList;
    this.refreshLayout = refreshLayout;
    this.moreText = moreText;
  }
}
