package com.galtaria.lib_safakeyboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.Button;

/**
 * If we want button have more clickable areas(Touchable).<br>
 * such as a popupwindow have lonely button, and wants click it to dissmiss popup window.<br>
 * but always touch not responsible after click again
 * <p></p>
 * We can add attribute named {@code addition} or {@code addition[Left, Right, Top, Bottom]} to extra 'addition'
 *
 * <p></p>
 * application xmlns:namespace need google app xmlns, or else we will get an exception <code>can not found attribute addition</code>
 * <pre>
 *    xmlns:app="http://schemas.android.com/apk/res-auto"
 * </pre>
 * <p></p>
 * supply usage:
 * <pre>
 * &lt;com.galtaria.lib_safakeyboard.LargeTouchableAreasButton
 *     android:id=&quot;@+id/test&quot;
 *     android:layout_width=&quot;100dp&quot;
 *     android:layout_height=&quot;30dp&quot;
 *     android:layout_gravity=&quot;center_vertical&quot;
 *     android:gravity=&quot;center&quot;
 *     <b>app:addition=&quot;10dp&quot;</b>
 *     android:text=&quot;haha&quot;/&gt;
 * </pre>
 */

public class LargeTouchableAreasButton extends Button {
    /**
     * TOUCH_ADDITION is zero, so a button built without attributes gets a touch area equal to its
     * own bounds.
     */
    public final int TOUCH_ADDITION = 0;
    public int mTouchAdditionBottom, mTouchAdditionLeft, mTouchAdditionRight, mTouchAdditionTop;
    /**
     * The previous bounds start at -1, so the first layout with any other bounds installs the
     * delegate.
     */
    public int mPreviousLeft = -1, mPreviousRight = -1, mPreviousBottom = -1, mPreviousTop = -1;

    public LargeTouchableAreasButton(Context context) {
        super(context);
        mTouchAdditionBottom = TOUCH_ADDITION;
        mTouchAdditionLeft = TOUCH_ADDITION;
        mTouchAdditionRight = TOUCH_ADDITION;
        mTouchAdditionTop = TOUCH_ADDITION;
    }

    public LargeTouchableAreasButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LargeTouchableAreasButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.LargeTouchableAreaView);
        // The shared addition sets all four sides first. Each side attribute then overrides only
        // its own side and falls back to the shared value. For example, addition=10dp with
        // additionTop=4dp gives 10dp on the left, right and bottom and 4dp on top. getDimension
        // returns pixels, and the int cast truncates them.
        int c_addition = (int) attributes.getDimension(R.styleable.LargeTouchableAreaView_addition, 0);
        mTouchAdditionBottom = mTouchAdditionLeft = mTouchAdditionRight = mTouchAdditionTop = c_addition;
        mTouchAdditionBottom = (int) attributes.getDimension(R.styleable.LargeTouchableAreaView_additionBottom, mTouchAdditionBottom);

        mTouchAdditionLeft = (int) attributes.getDimension(R.styleable.LargeTouchableAreaView_additionLeft, mTouchAdditionLeft);

        mTouchAdditionRight = (int) attributes.getDimension(R.styleable.LargeTouchableAreaView_additionRight, mTouchAdditionRight);

        mTouchAdditionTop = (int) attributes.getDimension(R.styleable.LargeTouchableAreaView_additionTop, mTouchAdditionTop);
        attributes.recycle();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The delegate is rebuilt only when the bounds move. left/top/right/bottom are relative to
        // the parent, which matches the coordinates TouchDelegate expects. A parent holds a single
        // delegate, so this replaces any delegate already set on it.
        if (left != mPreviousLeft || top != mPreviousTop || right != mPreviousRight || bottom != mPreviousBottom) {
            mPreviousLeft = left;
            mPreviousTop = top;
            mPreviousRight = right;
            mPreviousBottom = bottom;
            ((View) getParent()).setTouchDelegate(
                    new TouchDelegate(new Rect(left - mTouchAdditionLeft, top - mTouchAdditionTop,
                            right + mTouchAdditionRight, bottom + mTouchAdditionBottom), this));
        }
    }
}
