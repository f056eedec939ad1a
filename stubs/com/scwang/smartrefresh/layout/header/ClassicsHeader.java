// Stand-in for SmartRefreshLayout 1.x (not served): com.scwang.smartrefresh.layout.header.ClassicsHeader,
// the classic pull-down header. It shows one line of state text; SmartRefreshLayout places it above the content.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ClassicsHeader extends FrameLayout {
    public static final String REFRESH_HEADER_PULLING = "下拉可以刷新";
    public static final String REFRESH_HEADER_RELEASE = "释放立即刷新";
    public static final String REFRESH_HEADER_REFRESHING = "正在刷新...";
    public static final String REFRESH_HEADER_FINISH = "刷新完成";

    private final TextView title;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        title = new TextView(context);
        title.setTextColor(Color.parseColor("#666666"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setText(REFRESH_HEADER_PULLING);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setMinimumHeight((int) (60 * context.getResources().getDisplayMetrics().density));
    }

    /** Called by SmartRefreshLayout when its state changes. */
    public void onStateText(String text) {
        title.setText(text);
    }
}
