/*
 * Draws a ProgressBar as two rounded bars, a full-width track and a filled part up to the current
 * progress, with a bitmap icon riding at the progress position. The constructor reads the styled
 * attributes first and only then runs initData, so the rects and the decoded icon use the
 * configured height and icon resource. onMeasure sets mRealWidth to the width inside the
 * horizontal padding, and takes the height from the bar or icon height. onDraw reads mRealWidth
 * and the icon size, so it relies on measuring having run first.
 */
package com.cytavel.versionupdate.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.cytavel.versionupdate.R;

/**
 * 自定义带图标的下载 progress bar
 */
public class HelloDownloadProgressBar extends ProgressBar{

    public Paint mPaint = new Paint();

    // 图标偏移量，默认为0
    public int mReachedProgressIconXOffset = dp2px(0);

    public int mReachedProgressIconYOffset = dp2px(0);

    // 默认高度
    public int mProgressBarHeightSize = dp2px(10);

	public Bitmap mIconBitmap;

    /**
     * Drawable width between left and right padding, set in onMeasure; it stays 0 until the first
     * measure.
     */
    public int mRealWidth;

    // 颜色
    public int mReachedBarColor = 0xFF0B82F1; // 蓝色
    public int mUnReachedBarColor = 0xFFEEEEEE; // 灰色

    public static final int DEFAULT_COLOR_REACHED_COLOR = 0xFF0B82F1;
    public static final int DEFAULT_COLOR_UNREACHED_COLOR = 0xFFEEEEEE;

    public static final int DEFAULT_HEIGHT_PROGRESS_BAR = 10;
    public static final int DEFAULT_SIZE_REACHED_PROGRESS_X_OFFSET = 0;

    public static final int DEFAULT_SIZE_REACHED_PROGRESS_Y_OFFSET = 0;

    public int mProgressIconResId;

    public RectF mUnReachedRect;
    public RectF mReachedRect;



    public HelloDownloadProgressBar(Context context, AttributeSet arrs) {
        this(context, arrs, 0);
    }

    public HelloDownloadProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(attrs);
        initData();
    }

    private void initData() {
        mPaint.setStrokeWidth(0);
        mPaint.setAntiAlias(true);

        // Top 0 and a negative bottom: onDraw moves the origin to the bottom edge, so the bars
        // grow upward from there. The right edges are set on each draw.
        mUnReachedRect = new RectF(0,0,0,-mProgressBarHeightSize);
        mReachedRect = new RectF(0,0,0,-mProgressBarHeightSize);

        // measureHeight and onDraw both read this bitmap's size.
        mIconBitmap = BitmapFactory.decodeResource(getResources(),mProgressIconResId);
    }

    private int measureHeight(int heightMeasureSpec) {
        int height = 0;

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);

        // EXACTLY keeps the given size. Otherwise the content height is the padding plus the
        // larger of the bar height and the icon height, and AT_MOST caps it at the spec size.
        // Example: padding 0, bar 10px, icon 24px, AT_MOST 100 gives 24.
        if (heightMode == MeasureSpec.EXACTLY) {
            // do nothing
        } else {
            float dest = (float) mIconBitmap.getHeight();
            int heightTotal = (int) (getPaddingTop() + getPaddingBottom() + Math.max(mProgressBarHeightSize, Math.abs(dest)));
            if (heightMode == MeasureSpec.AT_MOST){
                height = Math.min(heightTotal, height);
            }else{
                height = heightTotal;
            }
        }
        return height;
    }


    private void obtainStyledAttributes(AttributeSet attrs) {
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.HelloDownloadProgressBar);
        mReachedBarColor = attributes.getColor(R.styleable.HelloDownloadProgressBar_progress_reached_color, DEFAULT_COLOR_REACHED_COLOR);
        mUnReachedBarColor = attributes.getColor(R.styleable.HelloDownloadProgressBar_progress_unreached_color, DEFAULT_COLOR_UNREACHED_COLOR);
        mProgressBarHeightSize = (int)attributes.getDimension(R.styleable.HelloDownloadProgressBar_progress_bar_height,mProgressBarHeightSize);

        mReachedProgressIconXOffset = (int) attributes.getDimension(R.styleable.HelloDownloadProgressBar_progress_icon_x_offset,mReachedProgressIconXOffset);
        mReachedProgressIconYOffset = (int) attributes.getDimension(R.styleable.HelloDownloadProgressBar_progress_icon_y_offset,mReachedProgressIconYOffset);

        // Falls back to the bundled progress icon when no icon attribute is set.
        mProgressIconResId = attributes.getResourceId(R.styleable.HelloDownloadProgressBar_progress_icon,R.drawable.user_version_update_progress_icon);
        // TypedArray must be recycled once read; every value was copied into fields above.
        attributes.recycle();
    }

    public int dp2px(int dpVal){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dpVal, getResources().getDisplayMetrics());
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        canvas.save();

        // Shifts x past the left padding and puts y = 0 at the view's bottom, matching the
        // negative-height rects.
        canvas.translate(getPaddingLeft(), getHeight());

        // Example: progress 30, max 100, mRealWidth 200 gives ratio 0.3 and progressPosX 60.
        float radio = getProgress() * 1.0f / getMax();
        float progressPosX = (int) (mRealWidth * radio);

        // draw unreachBar
        mPaint.setColor(mUnReachedBarColor);
        mUnReachedRect.right = mRealWidth;
        // Corner radii are 20 pixels in both directions, not scaled by density.
        canvas.drawRoundRect(mUnReachedRect,20,20,mPaint);

        // draw reachBar
        float end = progressPosX + mReachedProgressIconXOffset;
        if (end >= mRealWidth){
            end = mRealWidth;
        }
        if (end > 0){
            mPaint.setColor(mReachedBarColor);
            mReachedRect.right = end;
            canvas.drawRoundRect(mReachedRect,20,20,mPaint);
        }

        //draw icon
        if (progressPosX + mIconBitmap.getWidth() > mRealWidth){
            progressPosX = mRealWidth - mIconBitmap.getWidth();
        }

        // The icon's bottom sits on the bar's bottom edge; a positive Y offset moves it down.
        canvas.drawBitmap(mIconBitmap, progressPosX, -mIconBitmap.getHeight() + mReachedProgressIconYOffset,mPaint);

        canvas.restore();
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is taken straight from the spec size whatever its mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Computed after setMeasuredDimension so getMeasuredWidth returns the width just set.
        mRealWidth = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
    }
}
