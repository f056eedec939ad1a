/*
 * Abstract LinearLayout holding the five share icons and the state that decides which icons are
 * shown and how they react to clicks. Subclasses read attributes in applyAttributes, which the
 * three-argument constructor calls. They build the icon views in updateLayout, which setShareType
 * and setMultiColumn call again after each change. updateVisibility maps shareType to the
 * visibility of the wx, qq and sina groups. It then calls bindClickListeners, which gives each
 * non-null icon a ShareClickListener that forwards the view and a fixed position to
 * shareChangeListener.
 */
package com.talrelia.ckshare.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.view.listener.ViewItemListener;

public abstract class BaseView extends LinearLayout {
	public int multiColumn = 1;// 多行布局时的列数
	/**
	 * The default 1111 shows all three groups; see updateVisibility for the accepted values.
	 */
	public int shareType = 1111;
	public ViewItemListener shareChangeListener;// 分享点击回调事件

	public ImageView wxLineView,wxSessionView,qqSessionView,qzoneView, sinaView;

	// ICON 图标
	public int wxLineIconResId = 0;
	public int wxSessionIconResId = 0;
	public int qqSessionIconResId = 0;
	public int qzoneIconResId = 0;
	public int sinaIconResId = 0;

	public BaseView(Context context) {
		this(context, null);
	}

	public BaseView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// This runs before subclass field initializers, so an override sees the subclass's own
		// fields still at their default values.
		applyAttributes(context, attrs);
	}

	/**
	 * 根据分享类型设置各分享按钮的可见性。
	 * 分享类型后三位依次表示微信、QQ、新浪微博是否显示。
	 */
	public void updateVisibility() {
		// The last three digits switch the wx, qq and sina groups in that order. For example, 1101
		// shows wx and sina and hides qq. Any value not listed leaves visibility as it was, but
		// the listeners are still bound.
		switch (shareType) {
		case 1001:
			setWXShareVisibility(View.GONE);
			setQQShareVisibility(View.GONE);
			setSinaShareVisibility(View.VISIBLE);
			break;
		case 1011:
			setWXShareVisibility(View.GONE);
			setQQShareVisibility(View.VISIBLE);
			setSinaShareVisibility(View.VISIBLE);
			break;
		case 1101:
			setWXShareVisibility(View.VISIBLE);
			setQQShareVisibility(View.GONE);
			setSinaShareVisibility(View.VISIBLE);
			break;
		case 1010:
			setWXShareVisibility(View.GONE);
			setQQShareVisibility(View.VISIBLE);
			setSinaShareVisibility(View.GONE);
			break;
		case 1100:
			setWXShareVisibility(View.VISIBLE);
			setQQShareVisibility(View.GONE);
			setSinaShareVisibility(View.GONE);
			break;
		case 1110:
			setWXShareVisibility(View.VISIBLE);
			setQQShareVisibility(View.VISIBLE);
			setSinaShareVisibility(View.GONE);
			break;
		case 1111:
			setWXShareVisibility(View.VISIBLE);
			setQQShareVisibility(View.VISIBLE);
			setSinaShareVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
		bindClickListeners();
	}

	public abstract void applyAttributes(Context context, AttributeSet attrs);

	public abstract void updateLayout();

	/**
	 * 分享视图点击事件。
	 *
	 */
	public class ShareClickListener implements OnClickListener {
		public int position;

		/**
		 * position is a fixed id per icon chosen in bindClickListeners, not the icon's place in
		 * the layout.
		 */
		public ShareClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			if (shareChangeListener != null) {
				shareChangeListener.onItemClick(v, position);
			}
		}
	}

	private void setWXShareVisibility(int visibility) {
		wxLineView.setVisibility(visibility);
		wxSessionView.setVisibility(visibility);
	}

	private void setQQShareVisibility(int visibility) {
		qqSessionView.setVisibility(visibility);
		qzoneView.setVisibility(visibility);
	}

	private void setSinaShareVisibility(int visibility) {
		sinaView.setVisibility(visibility);
	}


	/**
	 * Positions passed to onItemClick are wxLine 2, wxSession 1, qqSession 3, qzone 4 and sina 5.
	 * These must be bound again after each rebuild, because every layout pass creates new
	 * ImageViews.
	 */
	public final void bindClickListeners() {
		if (wxLineView != null) {
			wxLineView.setOnClickListener(new ShareClickListener(2));
		}
		if (wxSessionView != null) {
			wxSessionView.setOnClickListener(new ShareClickListener(1));
		}
		if (qqSessionView != null) {
			qqSessionView.setOnClickListener(new ShareClickListener(3));
		}
		if (qzoneView != null) {
			qzoneView.setOnClickListener(new ShareClickListener(4));
		}
		if(sinaView != null){
			sinaView.setOnClickListener(new ShareClickListener(5));
		}
	}


	/**
	 * These setters expect the views to exist already, so they only take effect after updateLayout
	 * has built them.
	 */
	public void setWXLineImageResId(int resId) {
		wxLineView.setImageResource(resId);
	}

	public void setWXSessionImageResId(int resId) {
		wxSessionView.setImageResource(resId);
	}

	public void setQQSessionImageResId(int resId) {
		qqSessionView.setImageResource(resId);
	}

	public void setQZoneImageResId(int resId) {
		qzoneView.setImageResource(resId);
	}

	public void setSinaImageResId(int ResId) {
		sinaView.setImageResource(ResId);
	}


	/**
	 * <pre><li>设置分享类型，决定显示哪些分享按钮</li> @param shareType </pre>
	 */
	public void setShareType(int shareType) {
		this.shareType = shareType;
		// The change takes effect only through the subclass's rebuild in updateLayout.
		updateLayout();
	}

	/**
	 * <pre><li>设置多行布局时每行的列数</li></pre>
	 *
	 * @param multiColumn 多行布局时每行显示的列数
	 */
	public void setMultiColumn(int multiColumn) {
		this.multiColumn = multiColumn;
		updateLayout();
	}

	/**
	 * <li>分享回调</li>
	 */
	public void setOnShareChangeListener(ViewItemListener shareChangeListener) {
		this.shareChangeListener = shareChangeListener;
	}

}
