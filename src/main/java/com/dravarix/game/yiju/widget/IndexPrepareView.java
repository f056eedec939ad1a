/*
 * Start overlay placed over the index video. It shows a start icon when idle, a loading bar while
 * preparing and a mobile-network tip when a start is aborted, and it hides once playback is under
 * way. Each constructor inflates the same layout and wires the same mobile_start handler, which
 * needs the ControlWrapper that attach stores. The remaining IControlComponent callbacks are
 * empty.
 */
package com.dravarix.game.yiju.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravarix.game.yiju.R;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;

public class IndexPrepareView extends FrameLayout implements IControlComponent {

    /**
     * Null until attach runs; the mobile_start handler dereferences it, so attach must come before
     * that button can be tapped.
     */
    private ControlWrapper controlWrapper;
    private ImageView startView;
    private ImageView replayView;
    private ProgressBar loadingBar;
    private FrameLayout mobileNetworkTip;

    public IndexPrepareView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.yiju_layout_index_prepare, this, true);
        startView = findViewById(R.id.start);
        replayView = findViewById(R.id.replay);
        loadingBar = findViewById(R.id.loading);
        mobileNetworkTip = findViewById(R.id.stub_mobile_tip);

        // Accepting mobile data hides the tip and sets the play-on-mobile-network flag on the
        // VideoViewManager instance. It then starts playback and applies the saved mute choice
        // from the "data" preferences under key "mute", which defaults to true (muted) when never
        // saved.
        findViewById(R.id.mobile_start).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mobileNetworkTip.setVisibility(GONE);
                VideoViewManager.instance().setPlayOnMobileNetwork(true);
                controlWrapper.start();
                Boolean isMute = getContext().getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("mute", true);
                controlWrapper.setMute(isMute);
            }
        });
    }

    public IndexPrepareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.yiju_layout_index_prepare, this, true);
        startView = findViewById(R.id.start);
        replayView = findViewById(R.id.replay);
        loadingBar = findViewById(R.id.loading);
        mobileNetworkTip = findViewById(R.id.stub_mobile_tip);

        // Same inflation and handler as the one-argument constructor.
        findViewById(R.id.mobile_start).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mobileNetworkTip.setVisibility(GONE);
                VideoViewManager.instance().setPlayOnMobileNetwork(true);
                controlWrapper.start();
                Boolean isMute = getContext().getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("mute", true);
                controlWrapper.setMute(isMute);
            }
        });
    }

    public IndexPrepareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.yiju_layout_index_prepare, this, true);
        // Same setup as the other two constructors; a change to the layout or the handler has to
        // be made in all three.
        startView = findViewById(R.id.start);

        replayView = findViewById(R.id.replay);
        loadingBar = findViewById(R.id.loading);
        mobileNetworkTip = findViewById(R.id.stub_mobile_tip);

        findViewById(R.id.mobile_start).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mobileNetworkTip.setVisibility(GONE);
                VideoViewManager.instance().setPlayOnMobileNetwork(true);
                controlWrapper.start();
                Boolean isMute = getContext().getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("mute", true);
                controlWrapper.setMute(isMute);
            }
        });
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Any state after playback has begun hides the whole overlay. STATE_PREPARED matches no
        // case, so the overlay keeps its preparing look until another state arrives.
        switch (playState) {
            case VideoView.STATE_PLAYING:
            case VideoView.STATE_PAUSED:
            case VideoView.STATE_ERROR:
            case VideoView.STATE_BUFFERING:
            case VideoView.STATE_BUFFERED:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                this.setVisibility(GONE);
                break;
            case VideoView.STATE_IDLE:
                this.setVisibility(VISIBLE);
                // Puts the overlay above its siblings in the parent; replayView keeps whatever
                // visibility it had.
                this.bringToFront();
                loadingBar.setVisibility(GONE);
                mobileNetworkTip.setVisibility(GONE);
                startView.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PREPARING:
                // Preparing shows the loading bar over the video and hides the start, replay and
                // mobile-network views.
                this.bringToFront();
                this.setVisibility(VISIBLE);
                replayView.setVisibility(GONE);
                startView.setVisibility(GONE);
                mobileNetworkTip.setVisibility(GONE);
                loadingBar.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_START_ABORT:
                // An aborted start reveals the overlay and the mobile-network tip.
                this.setVisibility(VISIBLE);
                // Only the tip is changed here; the loading bar and start icon keep their previous
                // visibility.
                mobileNetworkTip.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * The overlay ignores player-mode, progress, lock and visibility callbacks; these exist to
     * satisfy IControlComponent.
     */
    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }
}
