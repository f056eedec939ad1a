/*
 * Shows one game's video with a download button that can also install or launch the game's APK.
 * initView needs the GameInfo that handleIntent reads from the intent, and it finishes the
 * activity if that or the binding is missing. It sets the button from ApkDownloadManager's
 * progress value: 0 is not started, 1–99 is partial, 100 means the file can be installed, and
 * above 100 means the installed package can be launched. A button tap goes to handleAction, which
 * installs, launches or calls download. download pauses a running task, or starts or resumes one
 * whose progress comes back to this activity as ProgressInfo events on EventBus, so the register
 * in onCreate and the unregister in onDestroy must wrap its lifetime.
 */
package com.dravarix.game.yiju.videosee;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.VideoPlayerBinding;
import app.download.DownloadListener2;
import app.download.DownloadTask;
import app.event.ProgressInfo;
import app.event.ToggleEvent;
import app.game.center.main.dialog.GameInfoDialog;
import app.game.center.main.dialog.MobileDataDialog;
import app.base.ui.ResultCallback;
import app.util.ApkDownloadManager;
import app.util.NetworkState;
import app.util.ToastUtils;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.base.BaseBindActivity;
import com.dravarix.game.yiju.net.GameInfo;
import com.dravarix.game.yiju.net.response.VideoInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 播放视频的Activity
 *
 */
public class VideoSingleActivity extends BaseBindActivity<VideoPlayerBinding> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarLightMode(this, false);
        setContentView(app.R.layout.activity_video_single);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the player before base teardown, but only when a binding exists.
        if (binding != null) {
            binding.videoView.release();
        }
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        super.handleIntent(intent);
        // If the "extra_data" parcelable is absent, gameInfo stays null and initView finishes the
        // activity.
        gameInfo = intent.getParcelableExtra("extra_data");
    }

    public GameInfo gameInfo;
    /**
     * Set only by onPause when a binding exists, so onResume restarts playback only after this
     * activity paused it.
     */
    public boolean paused;

    @Override
    public void initView() {
        if (binding == null || gameInfo == null) {
            finish();
            return;
        }
        binding.titleBar.titleText.setText("");

        binding.titleBar.backButton.setImageResource(R.drawable.ic_back);
        binding.titleBar.backButton.setVisibility(View.VISIBLE);
        binding.titleBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        VideoInfo videoInfo = gameInfo.videoInfo;
        if (videoInfo != null) {
            binding.videoView.setVideo(videoInfo.videoUrl, videoInfo.fistJpgUrl);
        }
        Glide.with(getActivity()).load(gameInfo.iconUrl).dontAnimate().into(binding.avatarImage);
        binding.timeText.setText(gameInfo.gameName);
        binding.titleText.setText(gameInfo.note);

        ApkDownloadManager apkDownloadManager = ApkDownloadManager.getInstance();
        // For example, a half-finished download yields 50, so the button says continue and the bar
        // shows 50. A negative value matches no branch and leaves the button as laid out.
        long downloadProgress = apkDownloadManager.getDownloadProgress(getActivity(), gameInfo.gameLink,gameInfo.guid, gameInfo.packageVolume);
        if (downloadProgress == 0) {
            binding.countText.setBackgroundResource(R.drawable.bg_game_downloading);
            binding.countText.setText("立即下载");
        } else if (downloadProgress < 100 && downloadProgress > 0) {
            binding.countText.setBackgroundResource(R.drawable.bg_game_downloading);
            binding.loadingBar.setProgress((int) downloadProgress);
            binding.countText.setText("继续下载");
        } else if (downloadProgress > 100) {
            binding.countText.setBackgroundResource(R.drawable.item_bt_open);
            binding.countText.setText("打开");
        } else if(downloadProgress==100){

            binding.countText.setBackgroundResource(R.drawable.item_bt_open);
            binding.countText.setText("安装");
        }


        binding.countText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleAction(gameInfo);
            }
        });
        // Pausing posts ToggleEvent(true), which makes onEvent(ToggleEvent) show closeButton, and
        // resuming posts false to hide it.
        binding.videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.videoView.isPlaying()) {
                    EventBus.getDefault().post(new ToggleEvent(true));
                    binding.videoView.pause(false);
                } else {
                    EventBus.getDefault().post(new ToggleEvent(false));
                    binding.videoView.play(false);
                }

            }
        });
        binding.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameInfoDialog  infoDialog=new GameInfoDialog(getActivity(),gameInfo);
                infoDialog.show();
            }
        });
        // Playback starts only after every listener has been attached.
        binding.videoView.play(true);
    }
    public DownloadTask downloadTask;

    /**
     * Reads the progress again at tap time, because it may have changed since initView set the
     * label. 100 opens the install view for the target file, above 100 launches the package, and
     * anything lower leads to download. A download not yet pending first shows the data-size
     * dialog, whose callback downloads whatever the result value is.
     */
    public final void handleAction(final GameInfo game) {
        final String downloadUrl = game.gameLink;
        long downloadProgress = ApkDownloadManager.getInstance().getDownloadProgress(getActivity(), downloadUrl,game.guid, game.packageVolume);
        File targetFile = ApkDownloadManager.getInstance().getTargetFile(downloadUrl, game.guid);


        if (downloadProgress == 100) {
            Intent intent = ApkDownloadManager.getInstance().buildViewIntent(getActivity(), targetFile);
            if (intent != null) {
                startActivity(intent);
            }
        } else if (downloadProgress > 100) {
            PackageManager manager = getActivity().getPackageManager();
            Intent launchIntent = manager.getLaunchIntentForPackage(game.apkPackage);
            if (launchIntent == null) {
                ToastUtils.showToast(getActivity(), "游戏被外星人抢走了");
            } else {
                // The MAIN action and LAUNCHER category are added to the package manager's launch
                // intent before starting it.
                launchIntent.addCategory("android.intent.category.LAUNCHER");
                launchIntent.setAction("android.intent.action.MAIN");
                startActivity(launchIntent);
            }
        } else {
            // A pending URL already has a running task, so download() pauses it without showing
            // the dialog.
            if (ApkDownloadManager.getInstance().isPending(downloadUrl)) {
                download(game);
            } else {

                MobileDataDialog mobileDataDialog = new MobileDataDialog(getActivity(), game.packageVolume);
                mobileDataDialog.setCallback(new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean result) {
                        download(game);
                    }
                });
                mobileDataDialog.show();


            }
        }

    }


    /**
     * A pending URL makes this a pause toggle. Otherwise it refuses once 10 downloads are pending,
     * marks the URL pending, and asks the manager to start the download with a listener. After
     * that it starts a newly built task or resumes the existing one.
     */
    public final void download(final GameInfo game) {

        final String downloadUrl = game.gameLink;
        final File targetFile = ApkDownloadManager.getInstance().getTargetFile(downloadUrl, game.guid);
        downloadTask = ApkDownloadManager.getInstance().tasks.get(downloadUrl);
        boolean pending = ApkDownloadManager.getInstance().isPending(downloadUrl);
        if (pending) {
            // The label changes after 1000 ms, and isAlive guards against the activity being gone
            // by then.
            downloadTask.pause();
            if (binding != null) {
                binding.countText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (binding != null&&isAlive()) {
                            binding.countText.setText("继续下载");
                        }
                    }
                }, 1000);
            }
            return;
        }
        // At most 10 pending downloads are allowed, so an 11th tap only shows a toast.
        if(ApkDownloadManager.getInstance().pendingCount()>=10){
            Toast.makeText(getActivity(),"当前正在下载的游戏过多",Toast.LENGTH_SHORT).show();
            return;
        }
        NetworkState networkState = new NetworkState(getActivity());
        int networkType = networkState.getNetworkType();

        // Any network type other than 1 shows the mobile-data toast, but the download still goes
        // ahead.
        if(networkType!=1){
            ToastUtils.showToast(getActivity(),"正在使用流量下载");
        }
        // The pending mark goes on before the task starts, so isPending is true while it runs.
        // Each of onFailed, onPaused, onCompleted and onCancelled removes it.
        ApkDownloadManager.getInstance().addPending(downloadUrl);
          boolean build = ApkDownloadManager.getInstance().startDownload(downloadUrl, game.guid,new DownloadListener2() {

              private long totalSize=0;
            @Override
            public void onTotalSize(long total) {
                totalSize=total;
            }

            @Override
            public void onFailed(String err) {
                if (isAlive()) {
                    Toast.makeText(getActivity(), "下载失败"+err, Toast.LENGTH_SHORT).show();
                }
                ApkDownloadManager.getInstance().removePending(downloadUrl);
            }

            @Override
            public void onProgress(long current, float progressPercent, float networkSpeed) {
                // For example, 12,500,000 of 50,000,000 bytes gives 25. If onTotalSize never
                // arrives, the percent stays 0.
                long percent=totalSize>0?current*100/totalSize:0;
                try {
                    binding.loadingBar.setProgress((int) percent);
                    binding.countText.setText("下载" + percent + "%");
                }catch (Exception e){}
                // The percent is read back as getTaskId and the 0 as getTotalSize. onPaused posts
                // 1 in that slot, which handleProgress treats as paused.
                EventBus.getDefault().post(new ProgressInfo((int) (percent), 0, downloadUrl));
            }

            @Override
            public void onPaused() {
                try{

                    ApkDownloadManager.getInstance().removePending(downloadUrl);
                    binding.countText.setText("继续下载");
                    EventBus.getDefault().post(new ProgressInfo(0, 1, downloadUrl));
                }catch (Exception e){}

            }

            @Override
            public void onCompleted(String path) {
                try {
                    ApkDownloadManager.getInstance().removePending(downloadUrl);
                    // The task is fetched again from the manager's map before it is marked
                    // complete.
                    downloadTask = ApkDownloadManager.getInstance().tasks.get(downloadUrl);
                    downloadTask.complete();
                    binding.countText.setText("安装");
                    Intent intent = ApkDownloadManager.getInstance().buildViewIntent(getActivity(), targetFile);
                    if (intent != null && isAlive()) {
                        startActivity(intent);
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onCancelled() {
                if (isAlive()) {
                    Toast.makeText(getActivity(), "下载停止", Toast.LENGTH_SHORT).show();
                }
                ApkDownloadManager.getInstance().removePending(downloadUrl);
            }
        });

        // The task is looked up by URL after startDownload. A true result means a new task, which
        // gets the game details and is started, and false resumes the existing one.
        downloadTask = ApkDownloadManager.getInstance().tasks.get(downloadUrl);

        if (build) {

            downloadTask.setGameInfo(game.gameName, game.note,game.iconUrl, game);
            downloadTask.start();
        } else {
            downloadTask.resume();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProgressInfo info) {
        handleProgress(info);
    }

    public void handleProgress(ProgressInfo progressInfo) {
        // Only events whose name equals this game's download URL are applied.
        if (gameInfo != null && gameInfo.gameLink.equals(progressInfo.getName())) {
            if (progressInfo.getTotalSize() == 1) {
                binding.countText.setBackgroundResource(R.drawable.bg_game_downloading);
                binding.countText.setText("继续下载");
            } else {
                binding.loadingBar.setProgress(progressInfo.getTaskId());
                binding.countText.setBackground(null);
                binding.countText.setText("下载" + progressInfo.getTaskId() + "%");
                // At 100 the label switches to install, matching initView's state for a finished
                // download.
                if (progressInfo.getTaskId() == 100) {
                    binding.countText.setBackgroundResource(R.drawable.item_bt_open);
                    binding.countText.setText("安装");
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ToggleEvent info) {
        if(isAlive()&&binding!=null){
            // true shows closeButton and false hides it, skipped once the activity is no longer
            // alive.
            binding.closeButton.setVisibility(info.enabled?View.VISIBLE:View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if( binding!=null){
            binding.videoView.pause(false);
            paused=true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only when onPause set the flag, then clears it so the next resume does nothing.
        if( binding!=null&&paused){
            binding.videoView.play(false);
            paused=false;
        }
    }

}
