/*
 * Share panel offering share types 1 to 4, each tied to its own drawable. The base constructor
 * registers the icons through addItems; this constructor then selects all four types, which builds
 * four clickable items. Clicks follow the base class flow unchanged.
 */
package com.dravarix.lib.dorbelix.share.shareView.shareall;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dravarix.lib.dorbelix.R;
import com.dravarix.lib.dorbelix.share.shareView.BaseShareView;

import java.util.Arrays;

/**
 * 全量分享
 */
public class ShareAllView extends BaseShareView {
    public ShareAllView(Context context) {
        this(context, null);
    }

    public ShareAllView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareAllView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after the base constructor has called addItems, so each of the four types finds its
        // icon.
        this.setShareType(Arrays.asList(1, 2, 3, 4));
    }

    @Override
    public void addItems() {
        this.putIconRes(1, R.drawable.icon_wx_session);
        this.putIconRes(2, R.drawable.icon_wx_timeline);
        this.putIconRes(3, R.drawable.icon_qq_session);
        this.putIconRes(4, R.drawable.icon_qq_qzone);
    }

    @Override
    public void onItemClick(int shareType) {
        super.onItemClick(shareType);
    }


}
