/*
 * Lists downloadable games with a trailing footer row and drives each game's download, install or
 * launch from a single button on its row. Binding files each row's holder in holder_infos under
 * the game's download link, so download callbacks and updateProgress can find and repaint the row
 * for a link. A button click goes through onGameAction, which reads the stored progress for the
 * link and then installs, launches, pauses or starts a download. startDownload marks the link as
 * pending with ApkDownloadManager before starting the task, and the listener clears that mark on
 * completion, install, error or cancel.
 */
package app.game.adapter;

import android.graphics.drawable.Drawable;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.ResultCallback;
import app.databinding.ProgressInfoBinding;
import app.game.center.main.dialog.MobileDataDialog;
import app.download.DownloadListener2;
import app.download.DownloadTask;
import app.event.ProgressInfo;
import app.util.ApkDownloadManager;
import app.util.DpUtils;
import app.util.NetworkState;
import app.util.StringUtils;
import app.util.ToastUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.net.GameInfo;
import com.dravarix.game.yiju.utils.glidetrans.RoundCornersTransformation;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 游戏列表 Adapter，列表末尾带一个底部条目
 */
public class GameListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Holds the task last fetched from ApkDownloadManager's tasks map; startDownload and the
     * install callback overwrite it, so it refers to whichever game was handled last.
     */
    public DownloadTask mTask;
    public List<GameInfo> mInfos = new ArrayList<>();
    /**
     * Maps a download link to the holder currently showing that game; binding keeps each holder
     * under at most one link.
     */
    public Map<String, GameViewHolder> holder_infos = new HashMap<>();

    public GameListAdapter2(Context context) {
        this.context = context;
    }



    public static class GameViewHolder extends RecyclerView.ViewHolder {
        public ProgressInfoBinding binding;

        public GameViewHolder(@NonNull View itemView, ProgressInfoBinding binding) {
            super(itemView);
            this.binding = binding;
        }

    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer, so an empty game list still shows the footer alone.
        return mInfos.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at position mInfos.size(), one past the last game: with 3 games,
        // position 3 is type 2 and positions 0 to 2 are type 3.
        if (position == mInfos.size()) {
            return 2;
        } else {
            return 3;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer rows have nothing to bind.
        if (2 != getItemViewType(position)) {
            final GameViewHolder gameViewHolder = (GameViewHolder) holder;
            final GameInfo info = mInfos.get(position);
            gameViewHolder.binding.statusText.setText(info.gameName);
            gameViewHolder.binding.percentText.setText(info.note);

            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(info.iconUrl);
            requestBuilder.centerCrop();
            requestBuilder.fitCenter();
            requestBuilder.skipMemoryCache(false);
            // Corners are rounded by 6 dp, converted to pixels for the current screen density.
            requestBuilder.transform(new RoundCornersTransformation(context, DpUtils.dpToPx(6.0F), RoundCornersTransformation.CornerType.ALL));
            requestBuilder.into(gameViewHolder.binding.iconView);

            // Reset first so a recycled holder does not keep another game's progress when the
            // branches below leave the bar untouched.
            gameViewHolder.binding.progressBar.setProgress(0);
            // Stored progress under 100 shows the partial bar and the resume label, so 45.7 is
            // cast to 45. Above 100 the label offers to open the game, and exactly 100 offers to
            // install.
            if (info.progress < 100) {
                gameViewHolder.binding.sizeText.setBackgroundResource(R.drawable.download_progress_background);
                gameViewHolder.binding.progressBar.setProgress((int) info.progress);
                gameViewHolder.binding.sizeText.setText("继续下载");
            } else if (info.progress > 100) {
                gameViewHolder.binding.sizeText.setText("打开");
            } else {
                gameViewHolder.binding.sizeText.setText("安装");
            }

            // Drops the holder from the link it showed before it was recycled, then files it under
            // this game's link; if two games share a link, only the last bound holder is kept.
            holder_infos.values().remove(gameViewHolder);
            holder_infos.put(info.gameLink, gameViewHolder);
            gameViewHolder.binding.sizeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onGameAction(info, gameViewHolder);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_list_footer, parent, false);
            return new FooterViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(app.R.layout.adapter_download_game_item, parent, false);
            ProgressInfoBinding binding = DataBindingUtil.bind(view);
            return new GameViewHolder(view, binding);
        }
    }

    /**
     * Chooses the action from the value getDownloadProgress returns for the link. 100 builds an
     * install intent for the target file, and a value above 100 launches the installed package. A
     * pending link goes to startDownload, which pauses it. Anything else first shows
     * MobileDataDialog before starting.
     */
    public final void onGameAction(final GameInfo info, final GameViewHolder gameViewHolder) {
        final String url = info.gameLink;
        final long taskId = ApkDownloadManager.getInstance().getDownloadProgress(context, url, info.guid, info.packageVolume);
        final File targetFile = ApkDownloadManager.getInstance().getTargetFile(url, info.guid);
        //已下载完毕进行安装
        if (taskId == 100) {
            Intent installIntent = ApkDownloadManager.getInstance().buildViewIntent(context, targetFile);


            if (installIntent != null) {
                ActivityUtils.startActivity(installIntent);
            }
            //已安装则启动
        } else if (taskId > 100) {
            String packageName = info.apkPackage;

            if (TextUtils.isEmpty(packageName)) {
                //没有包名时从安装包中读取
                packageName = ApkDownloadManager.getInstance().getPackageNameFromApk(context, targetFile.getAbsolutePath());
            }
            // Without a launch intent for the package, only a toast is shown.
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (launchIntent == null) {
                ToastUtils.showToast(context, "游戏被外星人抢走了");
            } else {
                launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                launchIntent.setAction(Intent.ACTION_MAIN);
                ActivityUtils.startActivity(launchIntent);
            }
            //下载中, 再次点击则暂停
        } else if (ApkDownloadManager.getInstance().isPending(url)) {
            startDownload(info, gameViewHolder);
            //未下载则进行下载
        } else {

            MobileDataDialog dialog = new MobileDataDialog(context, info.packageVolume);
            // The dialog's callback starts the download for any Boolean it passes.
            dialog.setCallback(new ResultCallback<Boolean>() {
                @Override
                public void onResult(Boolean state) {
                    startDownload(info, gameViewHolder);
                }
            });

            dialog.show();


        }
    }

    public void setGames(List<GameInfo> infos) {
        // Null or empty input leaves the current list and display as they are, so this method
        // cannot clear the adapter.
        if (StringUtils.isListEmpty(infos)) {
            return;
        }
        this.mInfos.clear();
        this.mInfos.addAll(infos);
        notifyDataSetChanged();
    }


    public void updateProgress(ProgressInfo progressInfo) {
        // Rows are found by the name carried in the event, which must equal the game link used as
        // the map key in onBindViewHolder; an unknown name or a row that is not bound is ignored.
        GameListAdapter2.GameViewHolder gameViewHolder = holder_infos.get(progressInfo.getName());
        if(gameViewHolder != null){
            // A total size of 1 is handled as the finished state and restores the resume label.
            // Otherwise the task id is read as a percent: 37 fills the bar to 37 and labels it
            // 37%, and 100 switches to the install look.
            if(progressInfo.getTotalSize() == 1){
                gameViewHolder.binding.sizeText.setBackgroundResource(R.drawable.download_progress_background);
                gameViewHolder.binding.sizeText.setText("继续下载");
            }else {
                gameViewHolder.binding.progressBar.setProgress(progressInfo.getTaskId());
                gameViewHolder.binding.sizeText.setBackground(null);
                gameViewHolder.binding.sizeText.setText("下载" + progressInfo.getTaskId() + "%");
                if (progressInfo.getTaskId() == 100) {
                    gameViewHolder.binding.sizeText.setBackgroundResource(R.drawable.progress_button_default);
                    gameViewHolder.binding.sizeText.setText("安装");
                }
            }

        }
    }


    /**
     * Toggles the download for the info's link: a link that is already pending is paused, and any
     * other link is started unless too many downloads are pending.
     */
    public final void startDownload(final GameInfo info, final GameViewHolder gameViewHolder) {
        final String apkUrl = info.gameLink;
        final File targetFile = ApkDownloadManager.getInstance().getTargetFile(apkUrl, info.guid);
        // Fetched before the pending check because the pause branch below uses it.
        mTask = ApkDownloadManager.getInstance().tasks.get(apkUrl);
        //正在下载, 再次点击则暂停
        if (ApkDownloadManager.getInstance().isPending(apkUrl)) {
            //暂停任务
            mTask.pause();
            //一秒后把按钮改为继续下载
            gameViewHolder.binding.sizeText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (gameViewHolder == null || gameViewHolder.binding == null) {
                        return;
                    }
                    gameViewHolder.binding.sizeText.setText("继续下载");

                }
            }, 1000);
            return;
        }

        // At 10 or more pending links a new start is refused with a toast and nothing is
        // registered.
        if (ApkDownloadManager.getInstance().pendingCount() >= 10) {
            Toast.makeText(context, "当前正在下载的游戏过多", Toast.LENGTH_SHORT).show();
            return;
        }

        NetworkState state = new NetworkState(context);

        // Mobile data only triggers a notice; the download still goes ahead.
        if (state.getNetworkType() != ConnectivityManager.TYPE_WIFI) {
            ToastUtils.showToast(context, "正在使用流量下载");
        }

        //开启正在下载任务
        ApkDownloadManager.getInstance().addPending(apkUrl);

        //开启下载
        final GameViewHolder finalHolder = gameViewHolder;
        // The link is marked pending before this call, so a second click during the download takes
        // the pause branch. onComplete, onInstalled, onError and onCancel each remove the mark
        // again.
        boolean success = ApkDownloadManager.getInstance().startDownload(apkUrl, info.guid, new DownloadListener2() {
            // Set by onStart and used as the divisor in onProgress.
            private long totalSize = 0;

            @Override
            public void onStart(long totalBytes) {
                totalSize = totalBytes;
            }

            @Override
            public void onProgress(long writeBytes, float scale, float rate) {
                // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives
                // 51200 / 2048 = 25 percent, whereas dividing first would give 0.
                long percent = writeBytes * 100 / totalSize;
                // The view updates are wrapped so that a failure there still lets the progress
                // event below be posted.
                try {
                    finalHolder.binding.progressBar.setProgress((int) percent);
                    finalHolder.binding.sizeText.setText("下载" + percent + "%");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Posted to the default EventBus with the link as its name, so receivers can match
                // the event to a row.
                ProgressInfo progressInfo = new ProgressInfo((int) percent, 0, apkUrl);
                EventBus.getDefault().post(progressInfo);
            }

            @Override
            public void onComplete() {
                try {
                    // Clearing the pending mark makes the next click on this row start or resume
                    // the download rather than pause it.
                    ApkDownloadManager.getInstance().removePending(apkUrl);
                    finalHolder.binding.sizeText.setText("继续下载");
                    ProgressInfo progressInfo = new ProgressInfo(0, 1, apkUrl);
                    EventBus.getDefault().post(progressInfo);
                } catch (Exception e) {

                }
            }

            @Override
            public void onInstalled(String apkPath) {
                try {
                    ApkDownloadManager.getInstance().removePending(apkUrl);
                    // The task is looked up again for this link and released before the install
                    // intent for the target file is started.
                    mTask = ApkDownloadManager.getInstance().tasks.get(apkUrl);
                    mTask.release();

                    finalHolder.binding.sizeText.setText("安装");


                    ApkDownloadManager.getInstance();
                    Intent installIntent = ApkDownloadManager.getInstance().buildViewIntent(context, targetFile);


                    if (installIntent != null) {
                        ActivityUtils.startActivity(installIntent);
                    }


                } catch (Exception e) {

                }
            }

            @Override
            public void onError(String error) {
                Toast.makeText(context, "下载失败" + error, Toast.LENGTH_SHORT).show();
                // Removing the pending mark frees a slot under the 10-download limit and lets a
                // later click start the download again.
                ApkDownloadManager.getInstance().removePending(apkUrl);
            }

            @Override
            public void onCancel() {
                Toast.makeText(context, "下载停止", Toast.LENGTH_SHORT).show();
                ApkDownloadManager.getInstance().removePending(apkUrl);
            }
        });

        // Read back after the start call so that mTask is the manager's task for this link in both
        // branches below.
        mTask = ApkDownloadManager.getInstance().tasks.get(apkUrl);

        // A new task starts and shows the notification; a task already there (a paused
        // download) continues.
        if (success) {
            mTask.resume();
            mTask.showNotification(info.gameName, info.note, info.iconUrl, info);

        } else {
            mTask.resume();
        }
    }

}
