/*
 * Collapsible text view. After layout, text longer than four lines is cut to four lines ending in
 * a tappable 更多 link. Tapping it swaps in the full text ending in a tappable 收起 link, which swaps
 * back. The constructor reads link colours and sizes from attributes, then posts a check so that
 * truncateText builds both spannable versions once, with line count and width already measured.
 */
package com.dravarix.game.yiju.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.util.DensityUtil;

public class ExtendTextView extends AppCompatTextView {
    private int collapseColor, expandColor;
    private boolean showEllipsis = false;
    /**
     * Fixed line limit; readAttributes does not change it.
     */
    private int maxLines = 4;
    /**
     * Every constructor path overwrites these in readAttributes with pixel dimensions, so the
     * initial 14 is not what the spans draw with.
     */
    private float collapseTextSize = 14, expandTextSize = 14;

    public ExtendTextView(Context context) {
        this(context, null);
    }

    public ExtendTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExtendTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
        scheduleLineCheck();
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Attributes are read by position in the ExtendTextView styleable array, not by name, and
        // index 2 is not read. Both colours default to #ff5600, and both sizes default to 14dp
        // converted to pixels.
        @SuppressLint("CustomViewStyleable") final TypedArray attrArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ExtendTextView, defStyleAttr, 0);
        collapseColor = attrArray.getColor(0, Color.parseColor("#ff5600"));
        expandColor = attrArray.getColor(4, Color.parseColor("#ff5600"));
        collapseTextSize = attrArray.getDimension(1, DensityUtil.dp2px(getContext(), 14));
        expandTextSize = attrArray.getDimension(5, DensityUtil.dp2px(getContext(), 14));
        showEllipsis = attrArray.getBoolean(3, true);
        attrArray.recycle();
    }


    private void scheduleLineCheck() {
        // Posting defers the check until the view has been laid out, when getLineCount and
        // getWidth hold real values. The Runnable field is already set here, because field
        // initializers run right after super, before the constructor body.
        post(checkLinesTask);
    }


    private final Runnable checkLinesTask = new Runnable() {
        @Override
        public void run() {
            Log.e("test", "textsize---" + getTextSize());
            final int actualLines = getLineCount();

            if (actualLines > maxLines) {
                truncateText();
            }
        }
    };

    /**
     * 处理文字
     */
    private void truncateText() {
        final TextPaint textPaint = getPaint();
        final int width = getWidth();
        final CharSequence text = getText();
        // Re-lays out the current text at the view's width with the view's paint, so that line
        // ends match what is drawn.
        final StaticLayout staticLayout = new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0, false);

        // Get the index of the character before we should cut off
        final int cutOffIndex = staticLayout.getLineEnd(maxLines - 1);

        // Example: if line four ends at character 120, the 5-character "...更多" suffix leaves 115
        // characters, so the short text is exactly 120 long; the 2-character "更多" suffix instead
        // keeps 118.
        final String ellipsis;
        if (showEllipsis) {
            ellipsis = "...更多";
        } else {
            ellipsis = "更多";
        }

        // Subtract the ellipsis from the amount of characters
        final String shortText = text.subSequence(0, cutOffIndex - ellipsis.length()).toString();
        final String finalShortText = shortText + ellipsis;
        final SpannableString shortSpannedText = new SpannableString(finalShortText);

        // Full text, displayed when expanded
        final String expandedText = text.toString() + "收起";
        final SpannableString longSpannedText = new SpannableString(expandedText);

        // The two spans point at each other's text, so taps alternate between the versions, and
        // setOnClickListener(null) drops any click listener before each swap. Each span covers
        // only the last two characters, exactly the link word, which leaves the dots unstyled.
        longSpannedText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                setOnClickListener(null);
                setText(shortSpannedText);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setAntiAlias(true);
                ds.setColor(collapseColor);
                ds.setTextSize(collapseTextSize);
            }
        }, expandedText.length() - 2, expandedText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        shortSpannedText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                setOnClickListener(null);
                setText(longSpannedText);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setAntiAlias(true);
                ds.setColor(expandColor);
                ds.setTextSize(expandTextSize);
            }
        }, finalShortText.length() - 2, finalShortText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());

        // Set the short text initially
        setText(shortSpannedText);
    }
}
