/*
 * Measures and draws one rounded rectangle per page from left to right, giving the mark at
 * currentPage its own size and color. Public fields hold sizes in dp, which are converted at use
 * through the display density. Size setters request a new layout, while the color and style
 * setters only redraw.
 */
package com.dravarix.game.yiju.center.view.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of page marks for Banner. Sizes are in dp: a mark is radius * 2 high and radius * 2 *
 * ratio wide (a circle at ratio 1, a pill above), the selected one uses its own radius and ratio,
 * and marks are spacing apart.
 */
public class IndicatorView extends View {
    public int style;
    public float radius = 3f;
    public float ratio = 1f;
    public float selectedRadius = 3f;
    public float selectedRatio = 1f;
    public float spacing = 4f;
    public int color = Color.parseColor("#88FFFFFF");
    public int selectedColor = Color.WHITE;
    public int pageCount;
    public int currentPage;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float dp(float value) {
        // For example, 3dp at density 2.0 gives 6 px.
        return value * getResources().getDisplayMetrics().density;
    }

    public IndicatorView setIndicatorStyle(int style) {
        this.style = style;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorRadius(float radius) {
        this.radius = radius;
        requestLayout();
        return this;
    }

    public IndicatorView setIndicatorRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
        return this;
    }

    public IndicatorView setIndicatorSelectedRadius(float radius) {
        this.selectedRadius = radius;
        requestLayout();
        return this;
    }

    public IndicatorView setIndicatorSelectedRatio(float ratio) {
        this.selectedRatio = ratio;
        requestLayout();
        return this;
    }

    public IndicatorView setIndicatorSpacing(float spacing) {
        this.spacing = spacing;
        requestLayout();
        return this;
    }

    public IndicatorView setIndicatorColor(int color) {
        this.color = color;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int color) {
        this.selectedColor = color;
        invalidate();
        return this;
    }

    public void setPageCount(int count) {
        // The same count skips the relayout.
        if (pageCount != count) {
            pageCount = count;
            requestLayout();
        }
    }

    public void setCurrentPage(int page) {
        // The selected mark can have a different width, so the total width changes and a new
        // layout is needed, not only a redraw.
        currentPage = page;
        requestLayout();
        invalidate();
    }

    private float markWidth(boolean selected) {
        return selected ? dp(selectedRadius) * 2 * selectedRatio : dp(radius) * 2 * ratio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (int i = 0; i < pageCount; i++) {
            // Adds each mark's width plus spacing between marks, with none before the first. For
            // example, 3 pages with currentPage 1, radius 3, ratio 1, selected radius 3,
            // selectedRatio 2 and spacing 4 at density 1 gives 6 + 12 + 6 + 2 * 4 = 32 px. No
            // pages gives a width of padding only.
            width += markWidth(i == currentPage) + (i > 0 ? dp(spacing) : 0);
        }
        // The height fits the larger of the two radii, so marks of different sizes share one
        // centre line.
        float height = Math.max(dp(radius), dp(selectedRadius)) * 2;
        // resolveSize lets an exact or smaller parent limit override the wanted size.
        setMeasuredDimension(
                resolveSize((int) Math.ceil(width) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) Math.ceil(height) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getPaddingLeft();
        float centerY = getHeight() / 2f;
        for (int i = 0; i < pageCount; i++) {
            boolean selected = i == currentPage;
            float w = markWidth(selected);
            float r = dp(selected ? selectedRadius : radius);
            paint.setColor(selected ? selectedColor : color);
            // The corner radius r is half the mark's height, which rounds both ends fully.
            rect.set(x, centerY - r, x + w, centerY + r);
            canvas.drawRoundRect(rect, r, r, paint);
            // Marks are not centred horizontally: drawing starts at the left padding, so any extra
            // width is left empty on the right.
            x += w + dp(spacing);
        }
    }
}
