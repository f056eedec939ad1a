/*
 * Builds a top bar by inflating a fixed layout into this RelativeLayout and then styling it from
 * XML attributes: a layout style that can swap the title and right-side controls for a tab layout,
 * a white or non-white theme, the title, right text, right images and a bottom divider. Each child
 * view sends its clicks through a double-click guard to a private dispatcher, which calls the
 * callback the host registered, if any. The right text and the right images exclude each other:
 * showing one hides the other. Because init applies the layout style before the title and
 * right-side setters, a title, right text or right image set in XML shows again views that the tab
 * style hid.
 */
package com.cytavel.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.cytavel.allpay.paycomponent.view.NoDoubleClickListener;

import com.cytavel.ui.R;
import com.cytavel.ui.xtablayout.HMUITabLayout;

/**
 * HMUITopBar 横向头部
 */
public class HMUITopBar extends RelativeLayout {

    /**
     * 样式默认值
     */
    public static final int DEFALUT_THEME_STYLE_TYPR = 0; // 样式整体默认值：白色背景

    public static final int DEFALUT_NORMAL_LAYOUT_STYLE_TYPR = 0; // 标题栏样式默认值

    /**
     * Only this value triggers the tab layout style; any other value leaves the inflated
     * visibilities unchanged.
     */
    public static final int DEFALUT_Tab_LAYOUT_STYLE_TYPR = 1; // 标题栏 Tablayout 样式


    public RelativeLayout topBarRl;

    public ImageView leftIv, rightIv;

    public TextView titleTv;

    public TextView rightTextTv;

    public View bottomSplit;

    public ImageView rightOtherIv;

    /**
     * The callbacks start as null and can be replaced or cleared through the setters; a click
     * whose callback is null does nothing.
     */
    public OnLeftActionClickListener onBackClickListener;

    public OnRightTextClickListener onRightTextClickListener;

    public OnRightImgClickListener onRightImgClickListener;

    public OnRightOtherImgClickListener onRightOtherImgClickListener;

    public OnTitleClickListener onTitleClickListener;

    /**
     * Only the tab layout style sets this view to VISIBLE; otherwise it keeps the visibility given
     * by the inflated layout.
     */
    public HMUITabLayout tabLayout;

    /**
     * These five callback interfaces, one for each clickable child, take no arguments, so the
     * handler is not told which view was clicked.
     */
    public interface OnLeftActionClickListener{
        void onClick();
    }

    public interface OnRightTextClickListener {
        void onClick();
    }

    public interface OnRightImgClickListener {
        void onClick();
    }

    public interface OnRightOtherImgClickListener {
        void onClick();
    }

    public interface OnTitleClickListener {
        void onClick();
    }

    /**
     * Without attributes, init stops after inflating, so colors, background and visibilities come
     * from the layout file alone.
     */
    public HMUITopBar(Context context) {
        super(context);
        init(context, null);
    }

    public HMUITopBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HMUITopBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Inflation and the child lookups must come first, because every setter below dereferences the
     * child fields.
     */
    private void init(Context context, @Nullable AttributeSet attrs) {
        initView(context);
        if (attrs == null)
            return;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HMUITopBar);
        if (typedArray == null)
            return;
        // 基本样式设置
        initLayoutStyle(typedArray.getInt(R.styleable.HMUITopBar_hmui_layoutStyle, DEFALUT_NORMAL_LAYOUT_STYLE_TYPR));
        // The theme is applied after the layout style. The background attribute defaults to -1,
        // which means no background is set.
        this.initViewThemeStyle(typedArray.getInt(R.styleable.HMUITopBar_hmui_themeStyle, DEFALUT_THEME_STYLE_TYPR),
                typedArray.getResourceId(R.styleable.HMUITopBar_hmui_topBarBackground, -1));

        // getString returns null when the attribute is absent, and setTitleText hides the title
        // for null, the same as for an empty string.
        setTitleText(typedArray.getString(R.styleable.HMUITopBar_hmui_topBarTitle));
        setRightText(typedArray.getString(R.styleable.HMUITopBar_hmui_rightText));

        // The divider is hidden unless the attribute is true.
        setBottomSplit(typedArray.getBoolean(R.styleable.HMUITopBar_hmui_bottomSplit, false));

        // A missing image attribute gives -1, which hides the image. The right image is set after
        // the right text, so an image hides text given in XML.
        setRightImage(typedArray.getResourceId(R.styleable.HMUITopBar_hmui_rightImage, -1));
        setRightOtherImage(typedArray.getResourceId(R.styleable.HMUITopBar_hmui_rightOtherImage, -1));

        typedArray.recycle();
    }

    /**
     * 设置视图样式
     *
     * @param layoutStyle layoutStyle
     */
    private void initLayoutStyle(int layoutStyle) {
        // In tab style, all four header views are hidden. The setters that init calls next can
        // still show them again.
        if (layoutStyle == DEFALUT_Tab_LAYOUT_STYLE_TYPR) {
            tabLayout.setVisibility(VISIBLE);
            rightTextTv.setVisibility(GONE);
            rightIv.setVisibility(GONE);
            rightOtherIv.setVisibility(GONE);
            titleTv.setVisibility(GONE);
        }
    }

    private void initView(Context context) {
        // Passing this as the root attaches the inflated children directly to the bar. The lookups
        // below depend on the ids in that layout.
        LayoutInflater.from(context).inflate(R.layout.hmui_top_bar, this);

        tabLayout = findViewById(R.id.top_tablayout);
        topBarRl = findViewById(R.id.top_bar_rl);
        leftIv = findViewById(R.id.left_iv);
        titleTv = findViewById(R.id.title_tv);
        rightTextTv = findViewById(R.id.right_tv);
        rightIv = findViewById(R.id.right_iv);
        rightOtherIv = findViewById(R.id.right_other_iv);
        bottomSplit = findViewById(R.id.bottom_split);

        // Each listener forwards to a dispatcher that checks for null, so a callback set after
        // inflation is still picked up.
        leftIv.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onLeftBackArrowClick();
            }
        });

        rightTextTv.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onRightTextClick();
            }
        });

        titleTv.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onTitleClick();
            }
        });

        rightIv.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onRightImgClick();
            }
        });

        rightOtherIv.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onRightOtherImgClick();
            }
        });
    }

    /**
     * 设置视图主题样式
     */
    private void initViewThemeStyle(int themeStyle, int backgroundType) {
        // Only 0 selects the white theme with dark text; any other value selects white text and a
        // white back icon.
        if (themeStyle == DEFALUT_THEME_STYLE_TYPR) {
            initViewTheme();
        } else {
            initViewNonWhiteTheme(backgroundType);
        }
    }

    /**
     * 设置默认主题样式
     */
    private void initViewTheme() {
        titleTv.setTextColor(getResources().getColor(R.color.hmui_config_color_333333));
        rightTextTv.setTextColor(getResources().getColor(R.color.hmui_config_color_333333));
        leftIv.setImageResource(R.drawable.top_bar_back_icon_black);
        setBackgroundResource(R.color.hmui_config_color_white);
    }

    /**
     * 设置非白色默认主题样式
     */
    private void initViewNonWhiteTheme(int backgroundType) {
        titleTv.setTextColor(getResources().getColor(R.color.hmui_config_color_white));
        rightTextTv.setTextColor(getResources().getColor(R.color.hmui_config_color_white));
        leftIv.setImageResource(R.drawable.top_bar_back_icon_white);

        // With -1, the non-white theme keeps whatever background the layout had, so the white text
        // and icon then depend on that background.
        if (backgroundType != -1)
            setBackgroundResource(backgroundType);
    }

    /**
     * 左侧按钮点击事件
     */
    private void onLeftBackArrowClick() {
        if (onBackClickListener != null) {
            onBackClickListener.onClick();
        }
    }

    /**
     * 右侧文字按钮点击事件
     */
    private void onRightTextClick() {
        if (onRightTextClickListener != null) {
            onRightTextClickListener.onClick();
        }
    }

    /**
     * 标题点击事件
     */
    private void onTitleClick() {
        if (onTitleClickListener != null) {
            onTitleClickListener.onClick();
        }
    }

    /**
     * 右侧图标响应事件
     */
    private void onRightImgClick() {
        if (onRightImgClickListener != null) {
            onRightImgClickListener.onClick();
        }
    }

    /**
     * 右侧其他图标响应事件
     */
    private void onRightOtherImgClick() {
        if (onRightOtherImgClickListener != null) {
            onRightOtherImgClickListener.onClick();
        }
    }

    /**
     * 获取tabLayout
     */
    public HMUITabLayout getTabLayout() {
        // Returns the field found during inflation; this is null only if the layout has no view
        // with that id.
        if (tabLayout == null) {
            return null;
        }

        return tabLayout;
    }

    /**
     * 设置控件是否显示分割线
     */
    public void setBottomSplit(boolean hasBottomSplit) {
        bottomSplit.setVisibility(hasBottomSplit ? VISIBLE : GONE);
    }

    /**
     * 设置左侧按钮点击事件
     */
    public void setOnLeftClickListener(OnLeftActionClickListener onBackClickListener) {
        // A later call replaces the earlier callback, and null clears it.
        this.onBackClickListener = onBackClickListener;
    }

    /**
     * 设置右侧图标点击事件
     */
    public void setOnRightImgClickListener(OnRightImgClickListener onRightImgClickListener) {
        this.onRightImgClickListener = onRightImgClickListener;
    }

    /**
     * 设置另一个右侧图标点击事件
     */
    public void setOnRightOtherImgClickListener(OnRightOtherImgClickListener onRightOtherImgClickListener) {
        this.onRightOtherImgClickListener = onRightOtherImgClickListener;
    }

    /**
     * 设置右侧文字点击事件
     */
    public void setOnRightTextClickListener(OnRightTextClickListener onRightTextClickListener) {
        this.onRightTextClickListener = onRightTextClickListener;
    }

    /**
     * 设置标题点击事件
     */
    public void setOnTitleClickListener(OnTitleClickListener onTitleClickListener) {
        this.onTitleClickListener = onTitleClickListener;
    }

    /**
     * 设置右侧按钮图片
     *
     * @param src 图片资源ID，-1 表示隐藏
     */
    public void setRightImage(@DrawableRes int src) {
        // -1 hides the image. Showing an image hides the right text, but hiding the image does not
        // bring the text back.
        if (src != -1) {
            rightIv.setImageResource(src);
            rightIv.setVisibility(VISIBLE);

            rightTextTv.setVisibility(GONE);
        } else {
            rightIv.setVisibility(GONE);
        }
    }

    /**
     * 设置另一个右侧按钮图片
     *
     * @param src 图片资源ID，-1 表示隐藏
     */
    public void setRightOtherImage(@DrawableRes int src) {
        // This method does not change rightIv, so both right images can be visible at once.
        if (src != -1) {
            rightOtherIv.setImageResource(src);
            rightOtherIv.setVisibility(VISIBLE);
            rightTextTv.setVisibility(GONE);
        } else {
            rightOtherIv.setVisibility(GONE);
        }
    }

    /**
     * 设置右侧按钮文字
     *
     * @param text 文字内容
     */
    public void setRightText(String text) {
        // Null or empty text hides the right text view. Non-empty text shows it and hides both
        // right images.
        if (TextUtils.isEmpty(text)) {
            rightTextTv.setVisibility(GONE);
        } else {
            rightTextTv.setVisibility(VISIBLE);
            rightTextTv.setText(text);

            rightIv.setVisibility(GONE);
            rightOtherIv.setVisibility(GONE);
        }
    }

    /**
     * 设置标题
     * @param title 标题文字
     */
    public void setTitleText(String title) {
        // Null or empty text hides the title. The old text stays in the view until another
        // non-empty title replaces it.
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            titleTv.setVisibility(VISIBLE);
        } else {
            titleTv.setVisibility(GONE);
        }
    }

    /**
     * 是否显示右侧图标
     *
     * @param show true显示，false不显示
     */
    public void showRightImgView(boolean show) {
        // This only changes visibility, so it can show the image next to visible right text, or
        // show an image whose source was never set.
        rightIv.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * 是否显示另一个右侧图标
     *
     * @param show true显示，false不显示
     */
    public void showRightOtherImgView(boolean show) {
        rightOtherIv.setVisibility(show ? VISIBLE : GONE);
    }
}
