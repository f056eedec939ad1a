/*
 * Concrete share bar that builds its five icons either in one horizontal row (shareLayout 2001) or
 * as a vertical stack of horizontal rows with multiColumn cells each (2002). applyAttributes fills
 * the inherited fields from the ShareView styleable and then calls updateLayout. That method
 * rebuilds the children, applies any custom icon resources and updates visibility and listeners.
 * In the multi-row form it also hides rows that have no visible icon left. createIcon replaces the
 * inherited view fields each time it runs, so every rebuild discards the previous views.
 */
package com.talrelia.ckshare.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talrelia.ckshare.R;

/**
 * 朋友圈|微信好友|QQ好友|QQ空间|新浪微博
 * 
 * <p>
 * <li>{@code shareType} 设置显示哪些分享按钮</li><br>
 * <li>{@code shareLayout} 2001为单行布局，2002为多行布局</li><br>
 * <li>{@code multiColumn} 多行布局时每行显示的列数，单行布局时不生效；大于等于5时按单行布局显示</li>
 * </p>
 */
public class ShareView extends BaseView {
	public int shareLayout;// 布局方式，默认为单行（在applyAttributes中设置）
	public LinearLayout[] rowLayouts;// 多行布局的行容器

	/**
	 * 分享布局之间的间距 <b>ps:单行布局无效</b>
	 */
	public int rowPadding;

	public ShareView(Context context) {
		super(context);
	}

	public ShareView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ShareView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void applyAttributes(Context context, AttributeSet attrs) {
		// Called from the super constructor before this class's fields are initialised, so
		// shareLayout is still 0 here and 2001 becomes the default.
		if (shareLayout == 0) {
			shareLayout = 2001;
		}
		if (attrs != null) {// 解析形参属性；
			TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ShareView);
			if (ta != null) {
				// Each lookup falls back to the current value, so attributes left out of the XML
				// keep their defaults.
				shareType = ta.getInt(R.styleable.ShareView_shareType, shareType);
				shareLayout = ta.getInt(R.styleable.ShareView_shareLayout, shareLayout);
				multiColumn = ta.getInt(R.styleable.ShareView_multiColumn, multiColumn);
				rowPadding = ta.getDimensionPixelOffset(R.styleable.ShareView_rowPadding, rowPadding);
				// 0 means no custom icon; applyIconResIds skips zero ids.
				wxLineIconResId = ta.getResourceId(R.styleable.ShareView_iconWXLine, 0);
				wxSessionIconResId = ta.getResourceId(R.styleable.ShareView_iconWXSession, 0);
				qqSessionIconResId = ta.getResourceId(R.styleable.ShareView_iconQQSession, 0);
				qzoneIconResId = ta.getResourceId(R.styleable.ShareView_iconQZone, 0);
				sinaIconResId = ta.getResourceId(R.styleable.ShareView_iconSina, 0);
				ta.recycle();
			}
		}
		updateLayout();

	}

	@Override
	public void updateLayout() {
		// Any other shareLayout value does nothing, so the previous children remain.
		if (shareLayout == 2001) {
			setOrientation(HORIZONTAL);
			layoutSingleRow();
			applyIconResIds();
			updateVisibility();
		} else if (shareLayout == 2002) {
			setOrientation(VERTICAL);
			layoutMultiColumn();
			applyIconResIds();
			updateVisibility();
			// Must follow updateVisibility, since it inspects the visibility that step has just
			// set.
			hideEmptyRows();
		}
	}

	/**
	 * 隐藏多行布局中没有按钮的无用行
	 */
	public final void hideEmptyRows() {
		if (rowLayouts == null || rowLayouts.length == 0) {
			return;
		}
		for (LinearLayout layout : rowLayouts) {
			// emptyRow becomes true as soon as one child is VISIBLE. INVISIBLE placeholders and
			// GONE icons do not count, so a row holding only those is hidden.
			boolean emptyRow = false;
			int childCount = layout.getChildCount();
			for (int i = 0; i < childCount; i++) {
				View child = layout.getChildAt(i);
				if (child.getVisibility() == View.VISIBLE) {
					emptyRow = true;// 有元素，该行就不是空行
					break;
				}
			}
			if (emptyRow) {
				layout.setVisibility(View.VISIBLE);
			} else {
				layout.setVisibility(View.GONE);// 隐藏
			}
		}
	}

	/**
	 * 单行布局
	 */
	public final void layoutSingleRow() {
		removeAllViews();
		// Indexes 0 to 4 cover every icon createIcon knows, and each icon gets an equal weight of
		// 1.
		for (int i = 0; i <= 4; i++) {
			ImageView shareView = createIcon(i);
			LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT, 1);
			addView(shareView, layoutParams);
		}
	}

	/**
	 * 多行布局
	 */
	public final void layoutMultiColumn() {
		// Five or more columns would fit all icons in one row, so the single-row builder is used
		// instead.
		if (multiColumn >= 5) {
			// 如果column为5以上，则按照单行布局来。
			layoutSingleRow();
			return;
		}
		removeAllViews();
		// Rounds 5 / multiColumn up. With 2 columns, 5 / 2 = 2, plus 1 for the remainder, gives 3
		// rows. With 3 columns, 1 + 1 gives 2 rows.
		int row = 5 / multiColumn + (5 % multiColumn > 0 ? 1 : 0);
		rowLayouts = new LinearLayout[row];
		for (int i = 0; i < row; i++) {
			rowLayouts[i] = new LinearLayout(getContext());
			LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
			addView(rowLayouts[i], layoutParams);
			rowLayouts[i].setOrientation(HORIZONTAL);

			// The first row gets no top margin, so rowPadding only separates rows.
			if (i != 0 && rowPadding != 0) {
				layoutParams.topMargin = rowPadding;// 增加行间距
			}

			for (int j = 0; j < multiColumn; j++) {

				// multiColumn * i + j walks the icons in reading order. For example, with 2
				// columns, row 2 cell 0 is index 4 (sina), and cell 1 is index 5, for which
				// createIcon returns null.
				ImageView shareView = createIcon(multiColumn * i + j);
				LayoutParams cellParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1);
				if (shareView == null) {
					// An INVISIBLE placeholder keeps its weighted space, so the icons in the last
					// row stay aligned with the columns above.
					shareView = new ImageView(getContext());
					shareView.setVisibility(View.INVISIBLE);
					rowLayouts[i].addView(shareView, cellParams);
				} else {
					rowLayouts[i].addView(shareView, cellParams);
				}
			}
		}
	}

	/**
	 * @param which
	 *            分享类型
	 * @return ImageView按钮
	 */
	public final ImageView createIcon(int which) {
		// This index order (wxSession, wxLine, qqSession, qzone, sina) sets the layout order and
		// differs from the click positions in bindClickListeners.
		if (which == 0) {
			wxSessionView = new ImageView(getContext());
			wxSessionView.setImageResource(R.drawable.icon_wx_session);
			return wxSessionView;
		} else if (which == 1) {
			wxLineView = new ImageView(getContext());
			wxLineView.setImageResource(R.drawable.icon_wx_timeline);
			return wxLineView;
		} else if (which == 2) {
			qqSessionView = new ImageView(getContext());
			qqSessionView.setImageResource(R.drawable.icon_qq_session);
			return qqSessionView;
		} else if (which == 3) {
			qzoneView = new ImageView(getContext());
			qzoneView.setImageResource(R.drawable.icon_qq_qzone);
			return qzoneView;
		} else if (which == 4) {
			sinaView = new ImageView(getContext());
			sinaView.setImageResource(R.drawable.icon_sina);
			return sinaView;
		}
		// null marks a cell past the fifth icon; layoutMultiColumn fills it with a placeholder.
		return null;
	}


	// 如果有外部设置ICON，将增加在这里设置
	public final void applyIconResIds() {
		// wx_line
		if (wxLineIconResId != 0) {
			// Must run after the views are rebuilt, because each rebuild resets the icons to the
			// bundled drawables.
			setWXLineImageResId(wxLineIconResId);
		}
		// wx_session
		if (wxSessionIconResId != 0) {
			setWXSessionImageResId(wxSessionIconResId);
		}
		// qq_session
		if (qqSessionIconResId != 0) {
			setQQSessionImageResId(qqSessionIconResId);
		}
		// qzone
		if (qzoneIconResId != 0) {
			setQZoneImageResId(qzoneIconResId);
		}
		// sina
		if (sinaIconResId != 0) {
			setSinaImageResId(sinaIconResId);
		}
	}

}
