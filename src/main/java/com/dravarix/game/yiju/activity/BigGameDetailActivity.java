/*
 * Shows one game's detail page and drives a single action button through download, resume, install
 * and open. The game id from the launching intent goes into a portal request, and the response
 * fills the header, description, screenshot list and an optional trailer video. ApkDownloadManager
 * reports a progress value for the game's URL, and both bindGameViews and openOrInstall read it to
 * pick the button state. download() starts or pauses the transfer with a listener that posts
 * ProgressInfo events on EventBus, and onEvent turns those events into button text. The activity
 * must be registered on EventBus, which onCreate does, before progress can reach the button.
 */
package com.dravarix.game.yiju.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.callback.ApiObserver;
import app.base.ui.ResultCallback;
import app.databinding.GameDetailBinding;
import app.game.center.main.dialog.MobileDataDialog;
import app.download.DownloadListener2;
import app.download.DownloadTask;
import app.event.ProgressInfo;
import app.game.adapter.ImageListAdapter;
import app.ubt2.UbtManager;
import app.util.ApkDownloadManager;
import app.util.FormatUtil;
import app.util.NetworkState;
import app.util.StringUtils;
import app.util.ToastUtils;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.base.BaseBindActivity;
import com.dravarix.game.yiju.net.AppGameNetClient;
import com.dravarix.game.yiju.net.GameInfo;
import com.dravarix.game.yiju.net.PortalService;
import com.dravarix.game.yiju.net.request.GetGameDetailReq;
import com.dravarix.game.yiju.net.request.UploadPackageReq;
import com.dravarix.game.yiju.net.response.GetGameDetailRes;
import com.cytavel.hiubt.event.ClickButtonEvent;
import com.cytavel.hiubt.event.PageViewEvent;
import com.cytavel.hiubt.event.PageViewOutEvent;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BigGameDetailActivity extends BaseBindActivity<GameDetailBinding> {

    // 游戏guid
    public String gameId;
    // 游戏详情
    public GetGameDetailRes gameDetail;
    //网络状态
    public NetworkState networkHelper;
    //控制是否静音
    public boolean muted = false;
    //推荐列表
    public ImageListAdapter imageAdapter;
    //用户主动播放过
    public boolean userStopped = false;
    //是否onPause过
    public boolean wasPaused = false;

    /**
     * Task looked up by URL in ApkDownloadManager.tasks; download() and onComplete reassign it, so
     * it refers to the latest task for the current download URL.
     */
    public DownloadTask downloadTask;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarLightMode(this, false);
        setContentView(R.layout.activity_big_game_detail);
        // The guard matters because EventBus throws if the same subscriber registers twice;
        // registration is what lets onEvent receive download progress.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        PageViewEvent pageViewEvent = new PageViewEvent(
                "entertainment",
                "entertainment_app_details");
        UbtManager.getInstance().track(pageViewEvent);

        // Created here because bindGameViews and onResume both ask it whether the connection is
        // Wi-Fi when choosing how to start the video.
        networkHelper = new NetworkState(getActivity());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        super.handleIntent(intent);
        // Used both as the detail request id and as the key for the downloaded file's location; it
        // stays null if the extra is missing.
        gameId = intent.getStringExtra("extra_data");
    }

    @Override
    public void initView() {
        // Without a binding, none of the views below exist, so the page closes instead of failing
        // later.
        if (binding == null) {
            finish();
            return;
        }

        // Screenshots scroll horizontally; nested scrolling is off so the strip does not fight the
        // page's own vertical scrolling.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        imageAdapter = new ImageListAdapter(this);
        binding.recommendList.setLayoutManager(layoutManager);
        binding.recommendList.setClipToPadding(false);
        binding.recommendList.setAdapter(imageAdapter);
        binding.recommendList.setNestedScrollingEnabled(false);

        bindListeners();
        // Must run after the adapter is created, because the success path ends in bindGameViews
        // calling imageAdapter.setUrls.
        loadGameDetail();
    }

    /**
     * 绑定事件
     */
    public final void bindListeners() {
        binding.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.footerBinding.muteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 静音，恢复声音
                binding.footerBinding.videoPlayer.setMute(!muted);
                if (muted) {
                    binding.footerBinding.muteButton.setSelected(true);
                    muted = false;
                } else {
                    binding.footerBinding.muteButton.setSelected(false);
                    muted = true;
                }
            }
        });

        // 打开/安装游戏
        binding.priceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickButtonEvent clickButtonEvent = new ClickButtonEvent(
                        "entertainment",
                        "entertainment_app_details",
                        "entertainment_app_details_button"
                );
                UbtManager.getInstance().track(clickButtonEvent);
                openOrInstall();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Playback only resumes after a real pause. On Wi-Fi it always restarts. On mobile data it
        // restarts only if the user had tapped play; otherwise wasPaused stays true and the video
        // stays paused.
        if (wasPaused && binding != null && binding.footerBinding.videoPlayer != null) {
            if (networkHelper.isWifi()) {
                binding.footerBinding.videoPlayer.play(false);
                binding.footerBinding.playButton.setVisibility(View.GONE);
                wasPaused = false;
            } else {
                if (userStopped) {
                    binding.footerBinding.videoPlayer.setUserPlay(false);
                    binding.footerBinding.videoPlayer.play(false);
                    binding.footerBinding.videoPlayer.showCover(false);
                    binding.footerBinding.playButton.setVisibility(View.GONE);
                    wasPaused = false;
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding != null && binding.footerBinding.videoPlayer != null) {
            binding.footerBinding.videoPlayer.pause(false);
        }
        // Set even when there is no player, so onResume knows the page came back from the
        // background.
        wasPaused = true;
    }


    @Override
    public void onDestroy() {
        // The player is released before super.onDestroy, and unregistering afterwards keeps
        // progress events from reaching a destroyed page.
        if (binding != null && binding.footerBinding.videoPlayer != null) {
            binding.footerBinding.videoPlayer.release();
        }
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        PageViewOutEvent pageViewOutEvent = new PageViewOutEvent(
                "entertainment",
                "entertainment_app_details");
        UbtManager.getInstance().track(pageViewOutEvent);
    }

    //游戏详情
    public final void loadGameDetail() {

        GetGameDetailReq req = new GetGameDetailReq();
        req.id = gameId;
        // The request runs on the io scheduler and its result is handled on the main thread. On
        // failure a default message replaces an empty one, and the page closes, because nothing
        // can be shown without the detail.
        AppGameNetClient.INSTANCE.getService(PortalService.class).getGameDetail(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<GetGameDetailRes>() {

            @Override
            public void onApiSuccess(GetGameDetailRes response) {
                super.onApiSuccess(response);
                gameDetail = response;
                bindGameViews();
            }

            @Override
            public void onApiFailed(int errorId, String errorMsg) {
                super.onApiFailed(errorId, errorMsg);
                if (TextUtils.isEmpty(errorMsg)) {
                    errorMsg = "抱歉,网络开小差了,请稍后重试";
                }
                ToastUtils.showToast(getActivity(), errorMsg);
                finish();
            }
        });
    }

    /**
     * 绑定游戏详细信息
     */
    public final void bindGameViews() {
        Glide.with(getActivity())
                .load(gameDetail.iconUrl)
                .dontAnimate()
                .into(binding.headerBinding.iconImage);
        // The progress value chooses the button: 0 gives "download", 1–99 fills the bar and gives
        // "resume", exactly 100 gives "install", and above 100 gives "open". For example, 45 sets
        // the bar to 45 and shows "resume". Negative values fall through to the last branch and
        // show "download".
        long downloadProgress = ApkDownloadManager.getInstance().getDownloadProgress(
                getActivity(), gameDetail.gameDownloadUrl, gameId, gameDetail.gamePackSize);
        if (downloadProgress == 0) {
            binding.priceText.setBackgroundResource(R.drawable.selector_main_btn_color2);
            binding.priceText.setText("立即下载");
        } else if (downloadProgress < 100 && downloadProgress > 0) {
            binding.priceText.setBackgroundResource(R.drawable.selector_main_btn_color2);
            binding.progressBar.setProgress((int) downloadProgress);
            binding.priceText.setText("继续下载");
        } else if (downloadProgress > 100) {
            binding.priceText.setBackgroundResource(R.drawable.selector_main_btn_color);
            binding.priceText.setText("打开");
        } else if (downloadProgress == 100) {
            binding.priceText.setBackgroundResource(R.drawable.selector_main_btn_color);
            binding.priceText.setText("安装");
        } else {
            binding.priceText.setBackgroundResource(R.drawable.selector_main_btn_color2);
            binding.priceText.setText("立即下载");
        }
        binding.headerBinding.nameText.setText(gameDetail.gameName);
        binding.headerBinding.vendorText.setText("厂商：" + gameDetail.gameCpName);
        binding.headerBinding.scoreText.setText(String.valueOf(gameDetail.score));

        // Line breaks become spaces so the description flows as one paragraph before
        // checkLinesLater measures its lines.
        binding.descText.setText(gameDetail.gameDetail.replace('\n', ' '));
        binding.descText.checkLinesLater();

        // Only the first video is used, and only when the list is non-empty. On Wi-Fi it autoplays
        // with the play button hidden; on mobile data setUserPlay(true) is passed and the play
        // button stays visible, so the user must start it.
        if (!StringUtils.isListEmpty(gameDetail.videos)) {
            binding.footerBinding.videoPlayer.setUp(gameDetail.videos.get(0).videoUrl, gameDetail.videos.get(0).fistJpgUrl);
            if (networkHelper.isWifi()) {
                binding.footerBinding.videoPlayer.setUserPlay(false);
                binding.footerBinding.videoPlayer.play(true);
                binding.footerBinding.playButton.setVisibility(View.GONE);
            } else {
                binding.footerBinding.videoPlayer.setUserPlay(true);
                binding.footerBinding.videoPlayer.play(true);
                binding.footerBinding.playButton.setVisibility(View.VISIBLE);
            }

        }

        // Matches the initial muted=false state, since the selected state means sound is on.
        binding.footerBinding.muteButton.setSelected(true);

        // A tap pauses a playing video or starts a stopped one. Starting it sets userStopped,
        // which lets onResume restart playback even on mobile data.
        binding.footerBinding.videoPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.footerBinding.videoPlayer.isPlaying()) {
                    binding.footerBinding.videoPlayer.pause(false);
                    binding.footerBinding.playButton.setVisibility(View.VISIBLE);
                } else {
                    userStopped = true;
                    binding.footerBinding.videoPlayer.setUserPlay(false);
                    binding.footerBinding.videoPlayer.play(false);
                    binding.footerBinding.videoPlayer.showCover(false);
                    binding.footerBinding.playButton.setVisibility(View.GONE);
                }
            }
        });

        imageAdapter.setUrls(gameDetail.images);
    }

    /**
     * Reuses the thresholds from bindGameViews. At 100 it opens the installer on the target file,
     * and above 100 it launches the installed app. Below 100, a download already pending goes to
     * download(), which pauses it; otherwise a mobile-data dialog is shown first, and its callback
     * starts the download.
     */
    public final void openOrInstall() {
        // Nothing happens before the detail has loaded or when there is no download URL.
        if (gameDetail == null || TextUtils.isEmpty(gameDetail.gameDownloadUrl)) {
            return;
        }
        String url = gameDetail.gameDownloadUrl;
        long downloadProgress = ApkDownloadManager.getInstance().getDownloadProgress(getActivity(), url, gameId, gameDetail.gamePackSize);
        File file = ApkDownloadManager.getInstance().getTargetFile(url, gameId);
        if (downloadProgress == 100) {
            Intent intent = ApkDownloadManager.getInstance().buildViewIntent(getActivity(), file);
            if (intent != null) {
                startActivity(intent);
            }
        } else if (downloadProgress > 100) {
            String packageName = gameDetail.gamePackName;
            // Falls back to reading the package name from the downloaded APK when the server did
            // not supply one.
            if (TextUtils.isEmpty(packageName)) {
                packageName = ApkDownloadManager.getInstance().getPackageNameFromApk(getActivity(), file.getAbsolutePath());
            }
            Intent openApkIntent = getActivity().getPackageManager().getLaunchIntentForPackage(packageName);
            if (openApkIntent == null) {
                ToastUtils.showToast(getActivity(), "游戏被外星人抢走了");
            } else {
                // Adds the launcher category and MAIN action to the intent so the game opens
                // through its launcher entry.
                openApkIntent.addCategory("android.intent.category.LAUNCHER");
                openApkIntent.setAction("android.intent.action.MAIN");
                startActivity(openApkIntent);
            }
        } else {
            if (ApkDownloadManager.getInstance().isPending(url)) {
                download();
            } else {
                MobileDataDialog dialog = new MobileDataDialog(getActivity(), gameDetail.gamePackSize, gameDetail.packageSize, true);
                dialog.setCallback(new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean ok) {
                        download();
                    }
                });
                dialog.show();
            }
        }
    }

    /**
     * Acts as a toggle on the pending state of the URL. A pending download is paused, and the
     * "resume" label is applied after one second. Otherwise a new transfer is started, subject to
     * a cap of 10 pending downloads.
     */
    public final void download() {

        String url = gameDetail.gameDownloadUrl;
        final File targetFile = ApkDownloadManager.getInstance().getTargetFile(url, gameId);
        downloadTask = ApkDownloadManager.getInstance().tasks.get(url);

        if (ApkDownloadManager.getInstance().isPending(url)) {
            downloadTask.pause();
            if (binding != null) {
                // Delayed by 1000 ms; both the binding and isAlive are checked again because the
                // page may be gone by the time this runs.
                binding.priceText.postDelayed(() -> {
                    if (binding != null && isAlive()) {
                        binding.priceText.setText("继续下载");
                    }
                }, 1 * 1000);
            }
        } else {
            if (ApkDownloadManager.getInstance().pendingCount() >= 10) {
                Toast.makeText(getActivity(), "当前正在下载的游戏过多", Toast.LENGTH_SHORT).show();
                return;
            }
            // A network type of 1 is treated as Wi-Fi; any other type triggers the warning about
            // downloading over mobile data.
            boolean wifi = new NetworkState(getActivity()).getNetworkType() == 1;
            if (!wifi) {
                ToastUtils.showToast(getActivity(), "正在使用流量下载");
            }
            // The URL is marked pending before the transfer starts. The stop, error, pause and
            // complete callbacks each remove it, which returns the next tap to the start branch.
            ApkDownloadManager.getInstance().addPending(url);
            boolean start = ApkDownloadManager.getInstance().startDownload(url, gameId, new DownloadListener2() {
                // Holds the size reported by onTotalSize, which onProgress and onComplete need; it
                // stays 0 until the size is known.
                long totalSize = 0;

                @Override
                public void onStop() {
                    Toast.makeText(getActivity(), "下载停止", Toast.LENGTH_SHORT).show();
                    ApkDownloadManager.getInstance().removePending(url);
                }

                @Override
                public void onError(String message) {
                    ToastUtils.showToast(getActivity(), "下载失败" + message);
                    ApkDownloadManager.getInstance().removePending(url);
                }

                @Override
                public void onTotalSize(long size) {
                    // 安装包信息
                    totalSize = size;
                    // Stores the real size on the detail and reports it with no package name,
                    // because uploadPackage sends a name only when one is present.
                    gameDetail.gamePackSize = size;
                    uploadPackage(gameDetail.guid, null, size);
                }

                @Override
                public void onPause() {
                    // Exceptions here, such as from touching views after the page is gone, are
                    // swallowed so the listener keeps running.
                    try {
                        ApkDownloadManager.getInstance().removePending(url);
                        binding.priceText.setText("继续下载");
                        binding.priceText.setBackgroundResource(R.drawable.selector_main_btn_color2);
                        EventBus.getDefault().post(new ProgressInfo(0, 1, url));
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onProgress(long downloadLength, float percent, float speed) {
                    // Integer percentage of the reported size. For example, 30 MB received out of
                    // 120 MB gives 3000/120 = 25. When the size is unknown the value is 0.
                    long progress = totalSize > 0 ? downloadLength * 100 / totalSize : 0;
                    ProgressInfo progressInfo = new ProgressInfo((int) progress, 0, url, speed);
                    EventBus.getDefault().post(progressInfo);
                }

                // 只有真正下载完成之后才会保存apk的真实包名
                @Override
                public void onComplete(String filePath) {
                    try {
                        ApkDownloadManager.getInstance().removePending(url);
                        // The task is looked up again so that it is completed under the current
                        // entry for this URL.
                        downloadTask = ApkDownloadManager.getInstance().tasks.get(url);
                        downloadTask.complete();
                        binding.priceText.setText("安装");
                        String packageName = ApkDownloadManager.getInstance().getPackageNameFromApk(
                                BigGameDetailActivity.this,
                                filePath
                        );

                        // When the server never reported a size, the size of the downloaded file
                        // is used instead, so the upload carries a positive size.
                        if (totalSize == 0) {
                            totalSize = ApkDownloadManager.getFileAvailableBytes(new File(filePath));
                        }
                        uploadPackage(gameDetail.guid, packageName, totalSize);
                        Intent intent = ApkDownloadManager.getInstance().buildViewIntent(getActivity(), targetFile);
                        if (intent != null) {
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                    }

                }
            });
            // Fetched after startDownload because that call may have created the task. A true
            // result means a fresh task, which is started and given the game's info; false means
            // an existing task, which is resumed.
            downloadTask = ApkDownloadManager.getInstance().tasks.get(url);
            if (start) {
                downloadTask.start();
                GameInfo gameInfo = new GameInfo();
                gameInfo.guid = gameDetail.guid;
                gameInfo.iconUrl = gameDetail.iconUrl;
                gameInfo.gameName = gameDetail.gameName;
                gameInfo.note = gameDetail.note;
                gameInfo.gameLink = gameDetail.gameDownloadUrl;
                gameInfo.packageVolume = gameDetail.gamePackSize;
                gameInfo.apkPackage = gameDetail.gamePackName;
                downloadTask.setGameInfo(gameInfo.gameName, gameInfo.note, gameInfo.iconUrl, gameInfo);
            } else {
                downloadTask.resume();
            }
        }
    }

    /**
     * The package name is sent only when non-empty, and the size only when positive. Both the
     * success and failure results are passed to the base observer with nothing else done.
     */
    public final void uploadPackage(String guid, String packageName, long packageSize) {
        UploadPackageReq req = new UploadPackageReq();
        req.gameId = guid;
        if (!TextUtils.isEmpty(packageName)) {
            req.gamePackName = packageName;
        }
        if (packageSize > 0) {
            req.gamePackSize = packageSize;
        }

        AppGameNetClient.INSTANCE.getService(PortalService.class).uploadPackageInfo(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<String>() {
            @Override
            public void onApiSuccess(String response) {
                super.onApiSuccess(response);
            }

            @Override
            public void onApiFailed(int errorId, String errorMsg) {
                super.onApiFailed(errorId, errorMsg);
            }
        });
    }

    /**
     * Delivered on the main thread, so views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ProgressInfo info) {
        setDownloadStatus(info);
    }

    public void setDownloadStatus(ProgressInfo info) {
        // Events for other downloads are ignored by matching the event name against this game's
        // download URL.
        if (gameDetail != null && gameDetail.gameDownloadUrl != null
                && gameDetail.gameDownloadUrl.equals(info.getName())) {
            // A total size of 1 marks the paused state; any other value is treated as progress.
            if (info.getTotalSize() == 1) {
                binding.priceText.setBackgroundResource(R.drawable.selector_main_btn_color2);
                binding.priceText.setText("继续下载");
            } else {
                binding.progressBar.setProgress(info.getTaskId());
                binding.priceText.setBackground(null);
                String result;
                // A task id of 0 shows "下载中(" plus the formatted size. Otherwise the task id is
                // shown as a percentage; for example, 25 gives "下载25%(" plus the size. At 100 the
                // label becomes "install".
                if (info.getTaskId() == 0) {
                    result = String.format("下载中(%s)", FormatUtil.formatFileSize((long) info.getProgress()));
                } else {
                    result = String.format("下载%d%%(%s)", info.getTaskId(), FormatUtil.formatFileSize((long) info.getProgress()));
                }
                binding.priceText.setText(result);
                if (info.getTaskId() == 100) {
                    binding.priceText.setBackgroundResource(R.drawable.selector_main_btn_color);
                    binding.priceText.setText("安装");
                }
            }
        }
    }
}
