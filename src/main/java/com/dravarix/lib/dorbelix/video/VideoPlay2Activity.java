/*
 * Plays a full-screen video ad and, when the ad's jump link resolves, offers to open another game.
 * onCreate reads the passed GameInfo and takes the ad from GameAdManager, and stops early when
 * there is no video URL; otherwise initPlayer starts ExoVideoPlayer on the URL (through the cache
 * proxy when one exists), and the TextureView listener hands the player its Surface. The first
 * rendered frame starts a one-second countdown over the remaining duration that reveals the skip
 * link and finally the back button. handleGameLink fills targetGame from a network lookup, which
 * enterGame, the game card and openGameWithReport then use, while progress is announced to other
 * components as IntValueHolder events on the default EventBus.
 */
package com.dravarix.lib.dorbelix.video;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import app.dorbelix.util.MediaUtils;
import app.video.player.ExoVideoPlayer;
import app.video.player.VideoPlayerListener;
import app.video.player.VideoSizeUtils;
import app.video.cache.VideoCacheManager;
import app.dorbelix.overlay.GameAdManager;
import app.dorbelix.overlay.IntValueHolder;
import com.game.base.core.util.ScreenUtils;
import app.cache.proxy.ProxyServer;
import app.ubt2.UbtManager;
import app.api.callback.ApiObserver;

import com.dravarix.lib.dorbelix.R;
import com.dravarix.lib.dorbelix.net.AppNetClient;
import com.dravarix.lib.dorbelix.net.PortalService;
import com.dravarix.lib.dorbelix.net.entity.GameInfo;
import com.dravarix.lib.dorbelix.net.entity.req.GameInfoReq;
import com.dravarix.lib.dorbelix.net.entity.res.GameAdInfoRes;
import com.dravarix.lib.dorbelix.net.entity.res.GameInfoDetailRes;
import com.dravarix.lib.dorbelix.web.WebGameActivity;
import com.cytavel.hiubt.event.BaseUbtEvent;
import com.cytavel.hiubt.event.ClickButtonEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class VideoPlay2Activity extends AppCompatActivity implements TextureView.SurfaceTextureListener {
    public ImageView coverImage, centerImage, bottomImage;
    public TextureView playerView;
    public ExoVideoPlayer videoPlayer;
    public String videoUrl;
    public CountDownTimer countDownTimer;
    public TextView countNumView, skipView;
    public GameAdInfoRes adInfo;
    public ImageView backButton;
    public ProgressBar loadingBar;
    /**
     * Counts countdown ticks and is reset only in onFinish; cancelling the timer in onPause leaves
     * it unchanged, so any later countdown continues from the earlier count.
     */
    public int tickCount = 0;
    /**
     * Fitted size from sizeVideoView; null until the player reports a video size, and the
     * end-frame thumbnail is left unscaled while it is null.
     */
    public HbVideoSize videoSize;
    public Surface surface;
    public LinearLayout gameLayout;
    public TextView gameNameView, gameDescView;
    public ImageView gameImage, voiceButton;
    /**
     * Position saved in onPause, used by resumePlayback to seek back and by onRenderedFirstFrame
     * to shorten the countdown.
     */
    public long playbackPosition;
    public Bitmap thumbnail;
    /**
     * videoFinished stops onResume from restarting a completed video and makes the back button
     * post value 2; wasPaused marks a real return from onPause; hasTargetGame is set only when the
     * jump link resolves to a game with a link.
     */
    public boolean videoFinished, wasPaused, hasTargetGame;
    public int showDialogMode = 0; // 0正常流程，1不显示确认弹框直接去游戏
    public GameInfo gameInfo, targetGame;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app.game.sdk.ads.util.ActivityBinder.bind(this);
        setContentView(R.layout.activity_hb_video_play2);
        playerView = findViewById(R.id.player_view2);
        coverImage = findViewById(R.id.video_cover_img);
        centerImage = findViewById(R.id.video_center_img);
        bottomImage = findViewById(R.id.video_bottom_img);
        loadingBar = findViewById(R.id.video_loadingBar);
        countNumView = findViewById(R.id.video_count_num);
        skipView = findViewById(R.id.video_Skip);
        backButton = findViewById(R.id.video_back);
        voiceButton = findViewById(R.id.video_voice);
        gameLayout = findViewById(R.id.video_game_ll);
        gameNameView = findViewById(R.id.video_game_name);
        TextView gameStartView = findViewById(R.id.video_game_start);
        gameImage = findViewById(R.id.video_game_img);
        gameDescView = findViewById(R.id.video_game_desc);
        // The player exists before the texture listener is registered, so
        // onSurfaceTextureAvailable always has a player to receive the Surface.
        videoPlayer = new ExoVideoPlayer(this);
        playerView.setSurfaceTextureListener(this);
        loadIntentData();
        // loadIntentData calls finish() when the ad is missing or has no video URL; returning here
        // keeps initPlayer and setupViews, which read adInfo, from running.
        if (isFinishing()) {
            return;
        }
        initPlayer();
        setupViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resetting and releasing the player and cancelling the timer stops callbacks from
        // reaching views after destroy.
        if (this.videoPlayer != null) {
            this.videoPlayer.reset();
            this.videoPlayer.release();
        }
        if (thumbnail != null) {
            thumbnail = null;
        }
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.videoPlayer != null) {
            this.videoPlayer.pause();
        }
        // Read after pausing so resumePlayback can seek back to the same point.
        this.playbackPosition = this.videoPlayer.getPosition();
        if (this.countDownTimer != null) {
            // Cancelled and nulled so no ticks reach the views while in the background;
            // startCountdown builds a fresh timer.
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
        this.wasPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs on first start, when wasPaused is still false, so only a return from
        // a pause resumes playback, and a finished video stays on its end image.
        if (this.wasPaused && !this.videoFinished) {
            this.resumePlayback();
            this.wasPaused = false;
        }
        // With no videoEndUrl, a frame taken from the video is the end image. It is built on a
        // worker thread and delivered on the main thread, scaled to the fitted size from
        // sizeVideoView once that size is known, and unscaled before then.
        if (TextUtils.isEmpty(this.adInfo.videoEndUrl)) {
            Observable.just(1).map(new Function<Integer, Bitmap>() {
                @Override
                public Bitmap apply(Integer integer) {
                    Bitmap frame = MediaUtils.getVideoFrame(adInfo.videoUrl);
                    HbVideoSize size = videoSize;
                    if (size == null) {
                        return frame;
                    }
                    // OPTIONS_RECYCLE_INPUT recycles the full-size frame once the scaled copy
                    // exists.
                    return ThumbnailUtils.extractThumbnail(frame,
                            size.width, size.height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Bitmap>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onNext(Bitmap bitmap) {
                            // Stored so onCompletion knows an end image is ready; the image is set
                            // now but centerImage is made visible only at completion.
                            thumbnail = bitmap;
                            centerImage.setImageBitmap(thumbnail);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            throwable.printStackTrace();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // The texture becomes available only after the view is laid out, so the Surface reaches
        // the player separately from the prepare and play calls in initPlayer.
        surface = new Surface(surfaceTexture);
        if (this.videoPlayer != null)
            this.videoPlayer.setSurface(surface);
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    /**
     * Releases the Surface made for the texture; returning true lets TextureView release the
     * SurfaceTexture itself.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (surface != null)
            surface.release();
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    /**
     * Shown from the skip link; confirming posts values 4 then 3 and closes the screen, while
     * cancelling only dismisses the dialog and playback carries on.
     */
    public final void showDialog() {
        new AlertDialog.Builder(this).setMessage(getString(R.string.game_sure_dialog_title))
                .setNegativeButton(getString(R.string.game_sure_dialog_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(getString(R.string.game_sure_dialog_sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                EventBus.getDefault().post(new IntValueHolder(4));
                EventBus.getDefault().post(new IntValueHolder(3));
                VideoPlay2Activity.this.finish();
            }
        }).create().show();
    }

    /**
     * 加载页面数据
     */
    public final void loadIntentData() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // The game comes from the intent extra "extra_data", but the ad itself comes from the
            // GameAdManager singleton, not from the intent.
            this.gameInfo = (GameInfo) getIntent().getParcelableExtra("extra_data");
            this.adInfo = GameAdManager.getInstance().getAdInfo();
            if (this.adInfo == null || TextUtils.isEmpty(this.adInfo.videoUrl)) {
                this.finish();
            }
        }
    }

    public final void initPlayer() {
        this.videoPlayer.setListener(new VideoPlayerListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onSeek() {

            }

            @Override
            public void onError(Exception e) {
                // Posts value 1 and reveals the back button, since a failed video may never render
                // a first frame and so never start the countdown that shows it in onFinish.
                EventBus.getDefault().post(new IntValueHolder(1));
                backButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReady() {

            }

            @Override
            public void onCompletion() {
                // Completion can arrive while the screen is closing; returning avoids touching
                // views and the player then.
                if (isFinishing()) {
                    return;
                }
                videoFinished = true;
                // The end image prefers videoEndUrl loaded through Glide; otherwise it is the
                // frame thumbnail from onResume, shown only if extraction has already delivered
                // it.
                if (adInfo != null && !TextUtils.isEmpty(adInfo.videoEndUrl)) {
                    centerImage.setVisibility(View.VISIBLE);
                    Glide.with(VideoPlay2Activity.this).load(adInfo.videoEndUrl).into(centerImage);
                } else if (thumbnail != null) {
                    centerImage.setVisibility(View.VISIBLE);
                }
                videoPlayer.stop();
            }

            @Override
            public void onBufferingChanged(boolean isBuffering) {

            }

            @Override
            public void onVideoSizeChanged(int width, int height, int rotation, float pixelWidthHeightRatio) {
                sizeVideoView(width, height);
            }

            @Override
            public void onRenderedFirstFrame() {
                // The countdown covers only what is left to play, e.g. a 30000 ms video resumed at
                // 12000 ms gives an 18000 ms countdown.
                startCountdown(videoPlayer.getDuration() - playbackPosition);
                loadingBar.setVisibility(View.GONE);
                coverImage.setVisibility(View.GONE);
            }
        });
        if (this.adInfo != null && !TextUtils.isEmpty(this.adInfo.videoUrl)) {
            // With a cache proxy the player gets the proxy's URL for the ad video; without one it
            // streams the ad URL directly.
            ProxyServer proxy = VideoCacheManager.getInstance().getProxy(this);
            if (proxy != null) {
                this.videoUrl = proxy.getProxyUrl(this.adInfo.videoUrl);
            } else {
                this.videoUrl = this.adInfo.videoUrl;
            }
            this.videoPlayer.prepare(this.videoUrl);
            this.videoPlayer.play();
        }
    }

    public final void setupViews() {
        // A bottom banner replaces the game card: when videoBottomUrl is set the card layout is
        // hidden here and showGameCard also leaves it hidden.
        Glide.with(this).load(this.adInfo.videoCoverUrl).into(this.coverImage);
        if (!TextUtils.isEmpty(this.adInfo.videoBottomUrl)) {
            this.bottomImage.setVisibility(View.VISIBLE);
            this.gameLayout.setVisibility(View.GONE);
            Glide.with(this).load(this.adInfo.videoBottomUrl).into(this.bottomImage);
        } else {
            this.bottomImage.setVisibility(View.GONE);
        }
        // Selected means sound on; the click handler mutes when the button was selected and flips
        // it, and resumePlayback reapplies the same rule.
        this.voiceButton.setSelected(true);
        this.bottomImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterGame();
            }
        });

        this.centerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterGame();
            }
        });
        this.skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Value 2 is posted only after the video completed; value 3 is posted on every
                // exit through this button.
                if (videoFinished) {
                    EventBus.getDefault().post(new IntValueHolder(2));
                }
                EventBus.getDefault().post(new IntValueHolder(3));
                VideoPlay2Activity.this.finish();
            }
        });
        this.voiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean selected = voiceButton.isSelected();
                videoPlayer.setMuted(selected);
                voiceButton.setSelected(!selected);
            }
        });
        // Posts value 0 once the views and click handlers are in place.
        EventBus.getDefault().post(new IntValueHolder(0));
        // 更新游戏卡片信息
        this.handleGameLink(this.adInfo.jumpUrl, this.gameInfo.token);
    }

    public final void enterGame() {
        // With a resolved target the user is asked to confirm; otherwise the original gameInfo
        // goes to GameAdManager.launchAdPage.
        if (hasTargetGame) {
            confirmGoDialog(targetGame.gameName);
        } else {
            GameAdManager.getInstance().launchAdPage(this, this.gameInfo, true);
        }
    }

    public final void sizeVideoView(int width, int height) {
        // Fits the reported video size into the screen size; the result sizes the TextureView and
        // also scales the end-frame thumbnail in onResume.
        this.videoSize = VideoSizeUtils.fit(new HbVideoSize(width, height),
                new HbVideoSize(ScreenUtils.getScreenWidth(this), ScreenUtils.getScreenHeight(this)));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.playerView.getLayoutParams();
        layoutParams.width = this.videoSize.width;
        layoutParams.height = this.videoSize.height;
        this.playerView.setLayoutParams(layoutParams);
    }

    public final void startCountdown(long remainingMillis) {
        this.countNumView.setVisibility(View.VISIBLE);
        // Ticks every 1000 ms, and CountDownTimer also calls onTick once at start, so the skip
        // link appears from the seventh tick, about six seconds in.
        countDownTimer = new CountDownTimer(remainingMillis, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                tickCount++;
                // Integer division truncates, so 18500 ms remaining shows as "18s".
                countNumView.setText(millisUntilFinished / 1000L + "s");
                if (tickCount > 6) {
                    skipView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {
                backButton.setVisibility(View.VISIBLE);
                // Reset so a later countdown again needs more than six ticks before the skip link
                // shows.
                tickCount = 0;
                skipView.setVisibility(View.GONE);
                countNumView.setVisibility(View.GONE);
            }
        };
        countDownTimer.start();
    }

    /**
     * Returns true only when a lookup request was sent, which needs the scheme the code checks for
     * plus a non-empty id; the showdialog value is parsed first whatever the scheme.
     */
    public final boolean handleGameLink(String link, final String token) {
        if (TextUtils.isEmpty(link)) {
            return false;
        } else {
            Uri uri = Uri.parse(link);
            String scheme = uri.getScheme();
            String id = uri.getQueryParameter("id");
            String showdialog = uri.getQueryParameter("showdialog");
            if (!TextUtils.isEmpty(showdialog)) {
                try {
                    // A query of id=42&showdialog=1 sets mode 1 and requests game "42"; a
                    // non-numeric showdialog falls back to 0, and an absent one leaves the mode as
                    // it was.
                    this.showDialogMode = Integer.parseInt(showdialog);
                } catch (NumberFormatException e) {
                    this.showDialogMode = 0;
                }
            }
            if ("cytavel".equalsIgnoreCase(scheme) && !TextUtils.isEmpty(id)) {
                GameInfoReq req = new GameInfoReq();
                // Trimmed so surrounding whitespace in the link does not reach the request.
                req.gameId = id.trim();
                req.setToken(token);
                AppNetClient.INSTANCE.getService(PortalService.class).getGameInfoDetail(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<GameInfoDetailRes>() {
                    @Override
                    public void onApiSuccess(GameInfoDetailRes res) {
                        // Only a response with a game link sets the target; failures and empty
                        // links leave hasTargetGame false, so enterGame falls back to
                        // launchAdPage.
                        if (!TextUtils.isEmpty(res.gameLink)) {
                            hasTargetGame = true;
                            targetGame = new GameInfo();
                            targetGame.age = gameInfo.age;
                            targetGame.gameId = res.guid;
                            targetGame.banner = res.developerBannerId;
                            targetGame.gameUrl = res.gameLink;
                            targetGame.gameName = res.gameName;
                            targetGame.token = gameInfo.token;
                            targetGame.content = res.note;
                            targetGame.title = res.gameName;
                            // Every occurrence of the source game's id in its share URL is
                            // replaced by the new guid, e.g. "play?gid=A1" with gameId A1 and guid
                            // B2 becomes "play?gid=B2".
                            targetGame.shareUrl = gameInfo.shareUrl.replace(gameInfo.gameId, res.guid);
                            targetGame.reward = res.developerRewardId;
                            targetGame.icon = res.iconUrl;
                            targetGame.source = gameInfo.source;
                            targetGame.newbie = gameInfo.newbie;
                            targetGame.packageVersion = res.packageVersion;
                            targetGame.packageZipUrl = res.packageZipUrl;
                            targetGame.verticalScreen = res.verticalScreen;
                            showGameCard(res);
                        }
                    }

                    @Override
                    public void onApiFailed(int code, String msg) {

                    }
                });
                return true;
            } else {
                return false;
            }
        }
    }

    public final void showGameCard(GameInfoDetailRes res) {
        // The card is shown only without a bottom banner, matching setupViews.
        if (this.adInfo == null || TextUtils.isEmpty(this.adInfo.videoBottomUrl)) {
            this.gameLayout.setVisibility(View.VISIBLE);
            Glide.with(this).load(res.iconUrl).into(this.gameImage);
            this.gameNameView.setText(res.gameName);
            if (!TextUtils.isEmpty(res.note)) {
                this.gameDescView.setText(res.note);
            }
            this.gameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mode 1 opens the game directly; otherwise enterGame asks first, since this
                    // card exists only after targetGame has been set.
                    if (showDialogMode == 1) {
                        openGameWithReport();
                    } else {
                        enterGame();
                    }
                }
            });
        }
    }

    public final void confirmGoDialog(final String gameName) {
        new AlertDialog.Builder(this).setMessage(getString(R.string.game_sure_go_dialog_title, new Object[]{gameName}))
                .setNegativeButton(getString(R.string.game_sure_dialog_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(getString(R.string.game_sure_go_dialog_sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The tracking event and click report are sent before the dialog is dismissed and
                // the game is launched.
                openGameWithReport();
                dialog.dismiss();
            }
        }).create().show();
    }

    public final void openGameWithReport() {
        // Records the conversion with the ad id and both games' ids and names, then reports the ad
        // click to GameAdManager, then launches WebGameActivity with targetGame and value 4;
        // targetGame must already be set by handleGameLink.
        BaseUbtEvent event = new ClickButtonEvent("entertainment", "entertainment_app_ad", "entertainment_app_ad_convert");
        event.putBusinessInfo("adID", this.adInfo.advertisementId);
        event.putBusinessInfo("gameGuid", this.gameInfo.getGameId());
        event.putBusinessInfo("game", this.gameInfo.getGameName());
        event.putBusinessInfo("toGameGuid", this.targetGame.gameId);
        event.putBusinessInfo("toGameName", this.targetGame.gameName);
        event.putBusinessInfo("clickType", "游戏");
        UbtManager.getInstance().track(event);

        GameAdManager.getInstance().reportAdClick();
        WebGameActivity.Companion.launch(this, this.targetGame, 4);
    }

    public final void resumePlayback() {
        // Reapplies the mute state from the voice button, since the player may not keep it across
        // the pause.
        this.videoPlayer.setMuted(!this.voiceButton.isSelected());
        // Seeks only when a position was saved, so a pause before any progress just restarts
        // playback.
        if (this.playbackPosition > 0L) {
            this.videoPlayer.seekTo(this.playbackPosition);
        }
        this.videoPlayer.play();
    }
}
