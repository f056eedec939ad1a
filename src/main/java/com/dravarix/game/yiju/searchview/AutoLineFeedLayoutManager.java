/*
 * Lays out RecyclerView items left to right and wraps to a new row when the next item's width plus
 * margins would pass the layout's width. Each row is as tall as its tallest item, and the next row
 * starts below it. With limitRows set, layout stops when a third row would begin, and the
 * SearchView given to the constructor is told through onLineLimitReached.
 */
package com.dravarix.game.yiju.searchview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class AutoLineFeedLayoutManager extends RecyclerView.LayoutManager {
    public SearchView searchView;
    /**
     * 为true时最多布局两行，超出时通知searchView并停止布局
     */
    public boolean limitRows = true;

    public AutoLineFeedLayoutManager(SearchView sv) {
        // Auto-measure lets the RecyclerView size itself from this layout pass when its own size
        // is wrap_content.
        setAutoMeasureEnabled(true);
        this.searchView = sv;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // 回收、缓存所有view，准备自定义布局
        detachAndScrapAttachedViews(recycler);
        int offsetX = 0; // 单行当前已紧凑布局的view的宽度总和
        int offsetY = 0; // 当前左边实际的纵坐标，不是累加值
        int lineHeight = 0; // 行高，用作下一行纵坐标偏移。

        int lineCnt = 0; // 行计数
        for (int i = 0; i < getItemCount(); i++) {
            // 遍历所有子View
            View view = recycler.getViewForPosition(i);
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            // 添加子View
            addView(view);
            // 测量子View
            measureChildWithMargins(view, 0, 0);
            // 获取View的宽和高,注意要包含Margin
            int width = getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
            int height = getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
            offsetX += width;
            // With width 300 and items 120 wide, the first two bring offsetX to 120 and 240 and
            // stay on this row; the third makes it 360 and wraps.
            if (offsetX <= getWidth()) {
                // 未超过宽度，仍在本行
                // 布局
                layoutDecorated(view, params.leftMargin + (offsetX - width),
                        offsetY + params.topMargin, offsetX - params.rightMargin,
                        offsetY + height - params.bottomMargin);

                // 更新行高度
                lineHeight = Math.max(lineHeight, height);
            } else {
                // 超过宽度，另起一行
                if (limitRows) {
                    // Counted only when limitRows is true, so with it false lineCnt stays 0 and
                    // every item is laid out.
                    lineCnt++;
                }
                if (lineCnt >= 2) {
                    // 不允许超过两行，且已超过两行
                    searchView.onLineLimitReached();
                    return;
                }
                // Reached when the first item alone is wider than the layout: lineHeight is still
                // 0, so the item's own height is used and it lands one row down.
                if (lineHeight == 0) {
                    lineHeight = height;
                }
                offsetY += lineHeight;

                // 布局
                layoutDecorated(view, params.leftMargin, offsetY + params.topMargin,
                        width - params.rightMargin, offsetY + height - params.bottomMargin);

                // The wrapped item now starts the row, so offsetX and lineHeight reset to its own
                // size.
                offsetX = width;
                lineHeight = height;
            }
        }
    }
}
