/*
 * Video cell that plays one URL through an ExoVideoPlayer onto a TextureView, with an ImageView
 * cover laid over it. Callers set the URLs with setVideoSource and then call startPlayback. If no
 * valid surface exists yet, the request is parked in pendingPlay and replayed with a fresh prepare
 * once the texture becomes available. userPlay switches startPlayback from play to pause and keeps
 * the cover visible after the first frame, while player size callbacks resize the TextureView to
 * the video fitted within the screen.
 */
package com.dravarix.game.yiju.videosee;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cache.proxy.ProxyServer;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;

import app.video.player.ExoVideoPlayer;
import app.video.player.VideoPlayerListener;
import app.video.player.VideoSizeUtils;
import app.video.cache.VideoCacheManager;

import com.dravarix.game.yiju.R;
import com.dravarix.lib.dorbelix.video.HbVideoSize;

public class CustomVideoView extends FrameLayout {

    /**
     * Created when the texture becomes available and released when it is destroyed; playback steps
     * check isValid before use.
     */
    public Surface surface;
    public ImageView coverView;
    public TextureView textureView;
    public ExoVideoPlayer player;
    public String videoUrl;
    public String coverUrl;
    public boolean prepared;
    /**
     * Set when startPlayback could not run for lack of a surface; consumed once in
     * onSurfaceTextureAvailable.
     */
    public boolean pendingPlay;
    public HbVideoSize videoSize;
    /**
     * When true, startPlayback prepares but pauses, and the cover stays shown over the first
     * frame.
     */
    public boolean userPlay = false;

    public CustomVideoView(@NonNull Context context) {
        super(context);
        initView();
    }

    public CustomVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 初始化布局
     **/
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.custom_video_view_layout, this, true);
        textureView = findViewById(R.id.texture_view);
        coverView = findViewById(R.id.cover_view);
        player = new ExoVideoPlayer(getContext());
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                surface = new Surface(surfaceTexture);
                if (pendingPlay) {
                    // A parked request always runs with freshUrl true, so the player gets the new
                    // surface and a new prepare.
                    startPlayback(true);
                    pendingPlay = false;
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                // Returning true lets the TextureView release the SurfaceTexture. The released
                // stored surface then reports isValid false, which the playback checks rely on.
                surface.release();
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

            }
        });
        player.setListener(new VideoPlayerListener() {
            @Override
            public void onReady() {
            }

            @Override
            public void onError(Exception e) {
            }

            @Override
            public void onCompletion() {
                if (getContext() != null) {
                    // On completion the player is only rewound to the start; no play call follows
                    // here.
                    prepared = true;
                    player.seekTo(0L);
                }
            }

            @Override
            public void onVideoSizeChanged(int width, int height, int rotationDegrees, float pixelWidthHeightRatio) {
                updateLayoutSize(width, height);
            }

            @Override
            public void onRenderedFirstFrame() {
                if (userPlay) {
                    coverView.setVisibility(View.VISIBLE);
                } else {
                    coverView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onBufferingChanged(boolean playWhenReady) {
            }


            @Override
            public void onSeek() {

            }

            @Override
            public void onStart() {
                // If playback starts while the surface has been released, it is paused at once;
                // surface must already be non-null when this fires.
                if (!surface.isValid()) player.pause();
            }

            @Override
            public void onPause() {

            }
        });
    }

    /**
     * 设置是否静音
     **/
    public void setMute(boolean mute) {
        if (player != null) {
            player.setMuted(mute);
        }
    }

    /**
     * 设置视频地址并加载封面
     **/
    public void setVideoSource(String videoUrl, String coverUrl) {
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        Glide.with(getContext()).load(coverUrl).dontAnimate().into(coverView);
    }

    /**
     * 开始播放
     **/
    public void startPlayback(boolean freshUrl) {
        // A null or empty URL makes this a no-op, and no pending play is recorded.
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        if (player != null && surface != null && surface.isValid()) {
            // freshUrl false skips binding and preparing, and only resumes or pauses whatever the
            // player already holds.
            if (freshUrl) {
                player.setSurface(surface);
                String url = videoUrl;
                ProxyServer proxy = VideoCacheManager.getInstance().getProxy(getContext());
                if (null != proxy) {
                    // When a cache proxy exists, the player receives the URL returned by getProxyUrl
                    // instead of the raw one.
                    url = proxy.getProxyUrl(videoUrl);
                }
                player.prepare(url);
            }
            if (userPlay) {
                player.pause();
            } else {
                player.play();
            }
        } else {
            // Played later from onSurfaceTextureAvailable.
            pendingPlay = true;
        }
    }

    public void setCoverVisible(boolean visible) {
        if (visible) {
            coverView.setVisibility(View.VISIBLE);
            // Showing the cover reloads coverUrl into it each time.
            Glide.with(getContext()).load(coverUrl).dontAnimate().into(coverView);
        } else {
            coverView.setVisibility(View.GONE);
        }
    }

    public void resetToCover(boolean show) {
        if (player != null) {
            // Pausing always happens; only with show true is the player also stopped and the cover
            // brought back.
            player.pause();
            if (show) {
                player.stop();
                coverView.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(coverUrl).dontAnimate().into(coverView);
            }
        }
    }

    /**
     * 是否正在播放
     **/
    public boolean isPlaying() {
        if (player != null) {
            return player.isPlaying();
        }
        return false;
    }

    /**
     * 播放释放
     **/
    public void release() {
        if (player != null) {
            // The player field is not cleared, so later calls on this view still reach the
            // released instance.
            player.pause();
            player.reset();
            player.release();
        }
    }

    /**
     * setUp and setVideo are aliases of setVideoSource.
     */
    public void setUp(String videoUrl, String coverUrl) {
        setVideoSource(videoUrl, coverUrl);
    }

    public void setVideo(String videoUrl, String coverUrl) {
        setVideoSource(videoUrl, coverUrl);
    }

    /**
     * play, pause and showCover forward to startPlayback, resetToCover and setCoverVisible.
     */
    public void play(boolean freshUrl) {
        startPlayback(freshUrl);
    }

    public void pause(boolean showCover) {
        resetToCover(showCover);
    }

    public void showCover(boolean visible) {
        setCoverVisible(visible);
    }

    public void setUserPlay(boolean userPlay) {
        this.userPlay = userPlay;
    }

    public final void updateLayoutSize(int videoWidth, int videoHeight) {
        //视频的适应窗口缩放
        HbVideoSize src = new HbVideoSize(videoWidth, videoHeight);
        HbVideoSize dest = new HbVideoSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        // The video size is fitted into the screen size.
        videoSize = VideoSizeUtils.fit(src, dest);

        // The cast holds only while texture_view's parent in custom_video_view_layout is a
        // RelativeLayout; the fitted size then becomes the view's layout size.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textureView.getLayoutParams();
        layoutParams.width = videoSize.width;
        layoutParams.height = videoSize.height;
        textureView.setLayoutParams(layoutParams);
    }

}
