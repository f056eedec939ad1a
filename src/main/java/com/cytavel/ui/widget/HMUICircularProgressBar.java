/*
 * A ProgressBar that installs an HMUICircularProgressDrawable as its indeterminate drawable, built
 * in the three-argument constructor from styled attributes with resource defaults: color or color
 * array, stroke width, sweep and rotation speeds, sweep-angle limits and cap style. The shorter
 * constructors chain into that one, and the two-argument constructor uses the cpbStyle theme
 * attribute as the default style. The progressiveStop methods forward to the installed drawable
 * after checking its type.
 */
package com.cytavel.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.cytavel.ui.R;

public class HMUICircularProgressBar extends ProgressBar {

    public HMUICircularProgressBar(Context context) {
        this(context, null);
    }

    public HMUICircularProgressBar(Context context, AttributeSet attrs) {
        // Passing cpbStyle lets a theme supply default attribute values for every bar.
        this(context, attrs, com.cytavel.ui.R.attr.cpbStyle);
    }

    /**
     * instanceof is already false for null. If a different drawable was installed later through
     * setIndeterminateDrawable, this throws a RuntimeException instead of stopping.
     */
    private HMUICircularProgressDrawable checkIndeterminateDrawable() {
        final Drawable drawable = getIndeterminateDrawable();
        if (drawable != null && drawable instanceof HMUICircularProgressDrawable) {
            return (HMUICircularProgressDrawable) drawable;
        }
        throw new RuntimeException("The drawable is not a HMUICircularProgressDrawable");
    }

    /**
     * Asks the indeterminate drawable to stop progressively
     */
    public void progressiveStop() {
        checkIndeterminateDrawable().progressiveStop();
    }


    /**
     * Asks the indeterminate drawable to stop progressively
     * @param listener listener handed to the drawable
     */
    public void progressiveStop(HMUICircularProgressDrawable.OnEndListener listener) {
        checkIndeterminateDrawable().progressiveStop(listener);
    }

    public HMUICircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In the layout editor, the builder defaults are used and no attributes or resources are
        // read.
        if (isInEditMode()) {
            setIndeterminateDrawable(new HMUICircularProgressDrawable.Builder(context)
                    .build());
            return;
        }
        final Resources resources = context.getResources();

        // Each value comes from the XML attributes first, then from the style named by
        // defStyleAttr, and otherwise from the resource default passed to the getter.
        final TypedArray a = context
                .obtainStyledAttributes(attrs, R.styleable.HMUICircularProgressBar, defStyleAttr, 0);
        final int color = a.getColor(R.styleable.HMUICircularProgressBar_cpb_color,
                resources.getColor(com.cytavel.ui.R.color.hmui_config_color_white));
        final float strokeWidth = a.getDimension(R.styleable.HMUICircularProgressBar_cpb_stroke_width,
                resources.getDimension(com.cytavel.ui.R.dimen.hmui_size_4dp));
        final float sweepSpeed = a.getFloat(R.styleable.HMUICircularProgressBar_cpb_sweep_speed,
                Float.parseFloat(resources.getString(com.cytavel.ui.R.string.cpb_default_sweep_speed)));
        final float rotationSpeed = a.getFloat(R.styleable.HMUICircularProgressBar_cpb_rotation_speed,
                Float.parseFloat(resources
                        .getString(com.cytavel.ui.R.string.cpb_default_rotation_speed)));
        // 0 means no color array was given.
        final int colorsId = a.getResourceId(R.styleable.HMUICircularProgressBar_cpb_colors, 0);
        final int minSweepAngle = a.getInteger(R.styleable.HMUICircularProgressBar_cpb_min_sweep_angle,
                resources.getInteger(com.cytavel.ui.R.integer.cpb_default_min_sweep_angle));
        final int maxSweepAngle = a.getInteger(R.styleable.HMUICircularProgressBar_cpb_max_sweep_angle,
                resources.getInteger(com.cytavel.ui.R.integer.cpb_default_max_sweep_angle));
        final boolean capRound = a.getBoolean(R.styleable.HMUICircularProgressBar_cpb_cap_round, false);
        a.recycle();

        final int[] colors;
        if (colorsId != 0) {
            colors = resources.getIntArray(colorsId);
        } else {
            colors = null;
        }

        final HMUICircularProgressDrawable.Builder builder = new HMUICircularProgressDrawable.Builder(context)
                .sweepSpeed(sweepSpeed)
                .rotationSpeed(rotationSpeed)
                .strokeWidth(strokeWidth)
                .minSweepAngle(minSweepAngle)
                .maxSweepAngle(maxSweepAngle)
                .style(capRound ? HMUICircularProgressDrawable.Style.ROUNDED : HMUICircularProgressDrawable.Style.NORMAL);

        // An empty color array falls back to the single color, e.g. cpb_color if it is set,
        // otherwise white.
        if (colors != null && colors.length > 0) {
            builder.colors(colors);
        } else {
            builder.color(color);
        }

        setIndeterminateDrawable(builder.build());
    }
}
