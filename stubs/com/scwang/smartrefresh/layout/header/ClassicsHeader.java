// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.header.ClassicsHeader; not served):
// the pull-down header text, which SmartRefreshLayout shows while a refresh runs.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsHeader extends TextView {
    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        setText("下拉可以刷新");
    }

    /** Shows the text for the layout's state. */
    public void onStateChanged(boolean refreshing) {
        setText(refreshing ? "正在刷新..." : "下拉可以刷新");
    }
}
