/*
 * Video controller built on the library's GestureVideoController, using its own layout with a lock
 * button and a loading bar. Play-state callbacks drive the loading bar. Player-state callbacks
 * switch the lock button between normal and full screen and widen its margins around display
 * cutouts. Visibility callbacks show or hide the lock button with the controls, only in full
 * screen. Back is swallowed while locked and exits full screen before falling back to the parent.
 */
package com.dravarix.game.yiju.widget;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravarix.game.yiju.R;
import com.dueeeke.videoplayer.controller.GestureVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.PlayerUtils;

public class HomeVideoController extends GestureVideoController implements View.OnClickListener {

    /**
     * Shown only in full screen; its selected state mirrors the lock state.
     */
    protected ImageView lockButton;
    protected ProgressBar loadingBar;


    public HomeVideoController(@NonNull Context context) {
        this(context, null);
    }

    public HomeVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeVideoController(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.yiju_layout_index_controller;
    }


    @Override
    protected void initView() {
        super.initView();
        lockButton = findViewById(R.id.lock);
        lockButton.setOnClickListener(this);
        loadingBar = findViewById(R.id.loading);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returns false in place of the parent's handling, so down events report as not consumed
        // here.
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Returns false in place of the parent's handling, so a confirmed single tap does nothing
        // here.
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // Order matters: while locked, Back only reshows the controls with a lock tip and is
        // consumed, so a locked full-screen player is not left by Back.
        if (isLocked()) {
            show();
            Toast.makeText(getContext(), R.string.dkplayer_lock_tip, Toast.LENGTH_SHORT).show();
            return true;
        }
        if (mControlWrapper.isFullScreen()) {
            return stopFullScreen();
        }
        return super.onBackPressed();
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.lock) {
            // The lock is toggled through the control wrapper rather than by changing the button
            // directly.
            mControlWrapper.toggleLockState();
        }
    }


    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        switch (playState) {
            case VideoView.STATE_IDLE:
                lockButton.setSelected(false);
                loadingBar.setVisibility(GONE);
                break;
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_BUFFERING:
                loadingBar.setVisibility(VISIBLE);
                break;
            // Completion hides the lock button and clears its selection, then falls through into
            // the group below, which only hides the loading bar again.
            case VideoView.STATE_PLAYBACK_COMPLETED:
                loadingBar.setVisibility(GONE);
                lockButton.setVisibility(GONE);
                lockButton.setSelected(false);
            case VideoView.STATE_PLAYING:
            case VideoView.STATE_PAUSED:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_BUFFERED:
            case VideoView.STATE_ERROR:
                loadingBar.setVisibility(GONE);
                break;
        }
    }


    @Override
    protected void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
        switch (playerState) {
            case VideoView.PLAYER_NORMAL:
                // -1 is MATCH_PARENT for width and height, so the controller fills its parent in
                // normal mode.
                setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                lockButton.setVisibility(GONE);
                break;
            case VideoView.PLAYER_FULL_SCREEN:
                // The lock button appears on entering full screen only if the controls are
                // currently shown.
                if (isShowing()) {
                    lockButton.setVisibility(VISIBLE);
                } else {
                    lockButton.setVisibility(GONE);
                }
                break;
        }
        // On a cutout device the lock button keeps 24dp side margins, widened by the cutout height
        // only in landscape. For example, a 3x screen with an 80px cutout gives 72 + 80 = 152px on
        // each side.
        if (mActivity != null && hasCutout()) {
            int orientation = mActivity.getRequestedOrientation();
            int dp24 = PlayerUtils.dp2px(getContext(), 24);
            int cutoutHeight = getCutoutHeight();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                FrameLayout.LayoutParams lblp = (FrameLayout.LayoutParams) lockButton.getLayoutParams();
                lblp.setMargins(dp24, 0, dp24, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                FrameLayout.LayoutParams lblp = (FrameLayout.LayoutParams) lockButton.getLayoutParams();
                lblp.setMargins(dp24 + cutoutHeight, 0, dp24 + cutoutHeight, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                FrameLayout.LayoutParams lblp = (FrameLayout.LayoutParams) lockButton.getLayoutParams();
                lblp.setMargins(dp24, 0, dp24, 0);
            }
        }
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (mControlWrapper.isFullScreen()) {
            if (isVisible) {
                // The GONE check keeps an already visible lock button from animating in again,
                // while hiding always sets GONE. Outside full screen the lock button is left
                // untouched.
                if (lockButton.getVisibility() == GONE) {
                    lockButton.setVisibility(VISIBLE);
                    if (anim != null) {
                        lockButton.startAnimation(anim);
                    }
                }
            } else {
                lockButton.setVisibility(GONE);
                if (anim != null) {
                    lockButton.startAnimation(anim);
                }
            }
        }
    }

    @Override
    protected void onLockStateChanged(boolean isLocked) {
        if (isLocked) {
            lockButton.setSelected(true);
            Toast.makeText(getContext(), R.string.dkplayer_locked, Toast.LENGTH_SHORT).show();
        } else {
            lockButton.setSelected(false);
            Toast.makeText(getContext(), R.string.dkplayer_unlocked, Toast.LENGTH_SHORT).show();
        }
    }
}
