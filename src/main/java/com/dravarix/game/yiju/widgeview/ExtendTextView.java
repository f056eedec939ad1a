/*
 * Shows text that, once laid out past maxLines lines, is cut to a folded form ending in a
 * clickable marker; a second form holds the full text plus a collapse label. The constructor reads
 * colours, sizes and the ellipsis flag from styled attributes, then posts lineCheckTask. When that
 * task runs and the line count exceeds maxLines, buildSpannedText builds both SpannableStrings and
 * sets the folded one. Each form's ClickableSpan swaps in the other, so taps toggle between them
 * without rebuilding, and LinkMovementMethod delivers those taps.
 */
package com.dravarix.game.yiju.widgeview;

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

import androidx.appcompat.widget.AppCompatTextView;

import app.util.DensityUtils;

import com.dravarix.game.yiju.R;

public class ExtendTextView extends AppCompatTextView {

    public boolean showEllipsis = false;  //是否展示...
    /**
     * Not read from attributes; set it before the posted check runs, since buildSpannedText reads
     * it only then.
     */
    public int maxLines = 4; //最大显示
    public int collapseColor; //收起的颜色
    /**
     * Holds pixels once readAttributes runs, because getDimension converts the dimension and the
     * 14dp fallback is converted too; the 14f initializer is overwritten.
     */
    public float collapseSize = 14f; //收起的大小
    public float expandSize = 14f; //展开的大小
    public int expandColor; //展开的颜色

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

    public final void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.ExtendTextView, defStyleAttr, 0);
        collapseColor = a.getColor(0, Color.parseColor("#ff5600"));
        expandColor = a.getColor(4, Color.parseColor("#ff5600"));
        collapseSize = a.getDimension(1, DensityUtils.dpToPx(getContext(), 14.0));
        expandSize = a.getDimension(5, DensityUtils.dpToPx(getContext(), 14.0));
        showEllipsis = a.getBoolean(3, true);
        a.recycle();
    }

    /**
     * Posting defers the line check to the UI thread's queue, since during construction the text
     * has not been laid out and the line count is not yet meaningful.
     */
    public final void scheduleLineCheck() {
        post(lineCheckTask);
    }

    public final Runnable lineCheckTask = new Runnable() {
        @Override
        public void run() {
            Log.e("test", "textsize---" + getTextSize());
            if (getLineCount() > maxLines) {
                buildSpannedText();
            }
        }
    };

    /** 外部调用入口，延迟检查行数 */
    public void checkLinesLater() {
        post(lineCheckTask);
    }

    public final void buildSpannedText() {
        TextPaint paint = getPaint();
        int actualLineEnd;
        // Zero-based index of the last visible line: with maxLines 4 this is 3, and getLineEnd
        // gives the character offset just after the fourth line.
        int thresholdLine = maxLines - 1;
        CharSequence fullText = getText();
        // Lays the text out at the view's current width only to find where the last visible line
        // ends.
        StaticLayout layout = new StaticLayout(fullText, paint, getWidth(), Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
        actualLineEnd = layout.getLineEnd(thresholdLine);//截出超过部分的内容
        String mark = showEllipsis ? "...\u66f4\u591a" : "\u66f4\u591a";
        // Cuts back by the marker length. With the ellipsis the marker is 5 chars, so a line end
        // of 80 keeps 75 chars and content is 80. Without it the marker is 2 chars and content is
        // still 80.
        final String foldText = fullText.subSequence(0, actualLineEnd - mark.length()).toString();//回删到够字符串长度
        String content = foldText + mark;//显示的字符串，加上原来的字符串，若高亮的超过一行，后面几个字符就换到下一行了

        final SpannableString foldString = new SpannableString(content);
        String foldMark = fullText.toString() + "\u6536\u8d77";//原来的字符串加上收起
        final SpannableString unfoldString = new SpannableString(foldMark);
        // Clicking the collapse label puts back the folded text; the span covers only the last two
        // characters, which are the appended label.
        unfoldString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                setOnClickListener(null);
                setText(foldString);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setAntiAlias(true);
                ds.setColor(collapseColor);
                ds.setTextSize(collapseSize);
            }
        }, foldMark.length() - 2, foldMark.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Both spans capture the other string, so each tap swaps forms and the same objects are
        // reused on every toggle.
        foldString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                setOnClickListener(null);
                setText(unfoldString);//点击过一次，就去掉展开动作
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setAntiAlias(true);
                ds.setColor(expandColor);
                ds.setTextSize(expandSize);
            }
        }, content.length() - 2, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//只高亮最后的更多两个字

        //moving before setText
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(foldString);
    }

}
