/*
 * Share panel that inflates a layout into itself and shows one ImageView per selected share type
 * inside a container. During construction, initView creates the collections, wires the cancel
 * button and then calls the subclass's addItems, which registers icons. A later setShareType
 * rebuilds the items from those icons. Each click goes first to the onItemClick hook, then to the
 * first registered ShareHandler that supports the type, then to the share listener along with the
 * current sourceType.
 */
package com.dravarix.lib.dorbelix.share.shareView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import app.share2.ShareHandler;

import com.dravarix.lib.dorbelix.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseShareView extends LinearLayout {

    public OnShareClickListener shareListener;
    public OnCloseClickListener closeListener;
    public SparseIntArray shareIcons;
    public ViewGroup itemContainer;
    public List<Integer> shareTypes;
    public List<ShareHandler> handlers;
    public int sourceType;

    public BaseShareView(Context context) {
        this(context, null);
    }

    public BaseShareView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseShareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView runs inside the superclass constructor, so a subclass's addItems runs before
        // that subclass's own field initializers and constructor body.
        initView();
    }

    public final void initView() {
        // The layout is attached to this view; a layout returned by an overriding getLayoutId must
        // contain share_item_container and view_dialog_cancel, or findViewById returns null and
        // the next line throws.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
        shareIcons = new SparseIntArray();
        shareTypes = new ArrayList<>();
        handlers = new ArrayList<>();
        itemContainer = findViewById(R.id.share_item_container);
        findViewById(R.id.view_dialog_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeListener != null) {
                    closeListener.onCancel();
                }
            }
        });
        // Called last so shareIcons already exists when the subclass calls putIconRes.
        addItems();
    }

    public int getLayoutId() {
        return R.layout.view_base_share;
    }

    public void setOnCloseClickListener(OnCloseClickListener listener) {
        this.closeListener = listener;
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        this.shareListener = listener;
    }

    public abstract void addItems();

    public void addHandler(ShareHandler handler) {
        handlers.add(handler);
    }

    public void setShareType(List<Integer> shareType) {
        // A null or empty list leaves the items already shown unchanged.
        if (shareType == null || shareType.size() == 0) {
            return;
        }
        shareTypes.clear();
        shareTypes.addAll(shareType);
        // Clears the old item views first so repeated calls do not stack duplicate icons.
        itemContainer.removeAllViews();
        refreshItems();
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Changes only future items; icons already shown update on the next setShareType.
     */
    public void putIconRes(int shareType, @DrawableRes int iconRes) {
        shareIcons.put(shareType, iconRes);
    }

    public void addShareItem(final int shareType, int icon) {
        ImageView view = new ImageView(getContext());
        view.setImageResource(icon);
        // Weight 1 gives each item an equal share of the space left over in the container.
        LayoutParams imgPrams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        view.setLayoutParams(imgPrams);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(shareType);
                // Handlers are tried in the order they were added, and only the first that
                // supports the type shares. If none match, nothing is shared, but the listener
                // below still runs.
                for (ShareHandler handler : handlers) {
                    if (handler.isShareTypeSupported(shareType)) {
                        handler.share(shareType);
                        break;
                    }
                }
                if (null != shareListener) {
                    // sourceType is read at click time, so setSourceType also applies to items
                    // built earlier.
                    shareListener.onShare(shareType, sourceType);
                }
            }
        });
        itemContainer.addView(view);
    }

    public void onItemClick(int shareType) {
        //监听分享按钮被点击、用户自行处理分享事件
    }

    public final void refreshItems() {
        for (int i = 0; i < shareTypes.size(); i++) {
            Integer iconType = shareTypes.get(i);
            // SparseIntArray returns 0 for a type with no registered icon, so for types [1, 5]
            // with only 1 mapped, the second item gets resource id 0.
            int icon = shareIcons.get(iconType);
            addShareItem(iconType, icon);
        }
    }

    public interface OnCloseClickListener {
        void onCancel();
    }

    public interface OnShareClickListener {
        void onShare(int shareType, int sourceType);
    }
}
