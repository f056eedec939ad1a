/*
 * Floating game badge that shows an icon and a text, reports a quick tap through valueCallback,
 * and moves itself between screen edges. snapToEdge places it fully on screen, 13 px from the
 * nearer edge, at full opacity. hideToEdge pushes it partly off that edge at half opacity. Both
 * hand the target to PositionAnimator, which eases the view there on the main looper over about
 * 400 ms. The docked flag keeps hideToEdge from running twice until snapToEdge clears it.
 */
package com.dravarix.game.yiju.center.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.game.ads.common.util.ScreenUtil;
import app.base.ui.ResultCallback;

import com.blankj.utilcode.util.SizeUtils;

import com.dravarix.game.yiju.R;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;

public class GameFloatingView extends FrameLayout {

    public PositionAnimator positionAnimator;

    public TextView descView;
    public ImageView icon;

    /**
     * Read in initDimens, and both the side test and the edge targets depend on it, so initDimens
     * must run again if the screen width changes.
     */
    public int screenWidth;

    public int screenHeight;

    public boolean docked = false;

    public ResultCallback<String> valueCallback;

    public GameFloatingView(Context context) {
        this(context, null);
    }

    public GameFloatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameFloatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    public final void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_game_float_v2, this, true);
        icon = view.findViewById(R.id.icon);
        descView = view.findViewById(R.id.desc);

        positionAnimator = new PositionAnimator();
        screenHeight = ScreenUtil.getScreenHeight(getContext());

        setClickable(true);

        initDimens();
    }

    public void initDimens() {
        screenWidth = ScreenUtil.getScreenWidth(getContext());
        ScreenUtil.getStatusBarHeight(getContext());
        SizeUtils.dp2px(58.0F);
    }

    /**
     * Compares the view's left x, not its center, with the screen middle. With screenWidth 1080
     * the middle is 540, so a view at x 530 counts as left.
     */
    public boolean isOnLeftSide() {
        int center = screenWidth / 2;
        return getX() < center;
    }

    public long touchDownTime;

    /**
     * A tap counts only when the finger lifts within 150 ms of touch down; longer presses report
     * nothing.
     */
    public final boolean isQuickTap() {
        return (System.currentTimeMillis() - touchDownTime) < 150;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                touchDownTime = System.currentTimeMillis();
            }
            break;
            case MotionEvent.ACTION_UP: {
                if (valueCallback != null && isQuickTap()) {
                    valueCallback.onResult("");
                }
            }
            break;
        }
        // Returns true for every event, so the view keeps the whole gesture; nothing here moves it
        // during a drag.
        return true;
    }

    public void snapToEdge() {
        setAlpha(1f);
        docked = false;

        float x;
        if (isOnLeftSide()) {
            x = 13;
        } else {
            // For example, screenWidth 1080 and width 120 give x 947, so the right edge sits 13 px
            // in.
            x = screenWidth - 13 - getWidth();
        }
        positionAnimator.startMove(x, getY());
    }

    public void hideToEdge() {
        if (docked) {
            return;
        }
        int width = getWidth();

        setAlpha(0.5f);

        float x;
        if (isOnLeftSide()) {
            // Integer division, so width 121 gives -60 and about half the view sits off the left
            // edge.
            x = -width / 2;
        } else {
            // Leaves 40 percent visible: width 120 on a 1080 screen gives x 1032.
            x = (float) (screenWidth - (width * 0.4));
        }
        positionAnimator.startMove(x, getY());
        docked = true;
    }

    /**
     * Each frame moves the view by the elapsed fraction of the distance still left, and reposts
     * itself until 400 ms have passed. At 200 ms with 100 px left, the step is 50 px. The last
     * frame has progress 1 and lands exactly on the target.
     */
    public class PositionAnimator implements Runnable {
        public long startTime;
        public float targetX;
        public float targetY;
        public Handler handler = new Handler(Looper.getMainLooper());

        public void startMove(float x, float y) {
            targetX = x;
            targetY = y;
            startTime = System.currentTimeMillis();
            handler.post(this);
        }

        @Override
        public void run() {
            // Stops once the root view is detached, so no frames are posted for a view that has
            // left the window.
            if (getRootView() == null || getRootView().getParent() == null) {
                return;
            }
            float progress = Math.min(1, (System.currentTimeMillis() - startTime) / 400f);
            float deltaX = (targetX - getX()) * progress;
            float deltaY = (targetY - getY()) * progress;
            translateBy(GameFloatingView.this, deltaX, deltaY);
            if (progress < 1) {
                handler.post(this);
            }
        }
    }

    public static void translateBy(GameFloatingView view, float deltaX, float deltaY) {
        view.moveBy(deltaX, deltaY);
    }

    public final void moveBy(float deltaX, float deltaY) {
        setX(getX() + deltaX);
        setY(getY() + deltaY);
    }

    public void setDesc(String text) {
        descView.setText(text);
    }

    public String getDesc() {
        return descView.getText().toString();
    }

    public void setImageUrl(String url) {
        RequestBuilder requestBuilder = Glide.with(getContext()).load(url);
        requestBuilder.centerCrop();
        requestBuilder.fitCenter();
        requestBuilder.skipMemoryCache(false);
        requestBuilder.into(icon);
    }

    public ImageView getImg() {
        return icon;
    }

    public void setValueCallback(ResultCallback<String> valueCallback) {
        this.valueCallback = valueCallback;
    }
}
