/*
 * Shows games as cards with a video, cover icon, name, note and one action button, and drives the
 * download, install and launch of each game's APK from that button. onBindViewHolder reads stored
 * progress from ApkDownloadManager to label the button, and clicks go through handleItemClick,
 * which picks install, launch or startDownload. startDownload marks the URL pending, starts the
 * manager's task and turns listener callbacks into ProgressInfo events on EventBus. updateProgress
 * applies such an event to the holder whose gameLink matches. The games list and the
 * downloadController field are shared by every row.
 */
package app.game.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import lib.image.loader.ImageLoader;
import app.game.center.main.dialog.GameInfoDialog;
import app.game.center.main.dialog.MobileDataDialog;
import app.download.DownloadListener2;
import app.download.DownloadTask;
import app.base.ui.ResultCallback;
import app.databinding.VideoCardBinding;
import app.event.ProgressInfo;
import app.event.ToggleEvent;
import app.util.ApkDownloadManager;
import app.util.StringUtils;
import app.util.ToastUtils;
import app.ubt2.UbtManager;
import org.greenrobot.eventbus.EventBus;

import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.net.GameInfo;
import com.dravarix.game.yiju.net.response.VideoInfo;
import com.cytavel.hiubt.event.ClickButtonEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GameListAdapter extends RecyclerView.Adapter<GameListAdapter.GameViewHolder> {
    /**
     * Rows in display order; replaceGames and appendGames change it and refresh the whole list.
     */
    public List<GameInfo> games = new ArrayList<>();

    /**
     * Holds the task most recently looked up by any row, and each startDownload call and onSuccess
     * callback overwrites it, so it does not belong to one game.
     */
    public DownloadTask downloadController;

    public Context context;

    public GameListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    @NonNull
    @Override
    public GameViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_card, viewGroup, false);
        VideoCardBinding binding = DataBindingUtil.bind(root);
        return new GameViewHolder(root, binding);
    }

    public void replaceGames(List<GameInfo> list) {
        // When StringUtils.isListEmpty is true the current rows stay, so an empty result never
        // clears the list.
        if (StringUtils.isListEmpty(list)) {
            return;
        }
        games.clear();
        games.addAll(list);
        notifyDataSetChanged();
    }

    public void appendGames(List<GameInfo> list) {
        if (StringUtils.isListEmpty(list)) {
            return;
        }
        games.addAll(list);
        // Refreshes every row, not just the appended range.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull GameViewHolder holder, int position) {
        GameInfo info = games.get(position);
        // A null entry returns before anything is set, so the reused view keeps the previous
        // game's content.
        if (info == null) return;
        VideoInfo videoInfo = info.videoInfo;
        if (videoInfo != null) {
            holder.binding.videoView.setVideoSource(videoInfo.videoUrl, videoInfo.fistJpgUrl);
        }
        ImageLoader.with(context)
                .load(info.iconUrl)
                .asCover()
                .into(holder.binding.coverImage);

        holder.binding.viewCountText.setText(info.gameName);//游戏title
        holder.binding.titleText.setText(info.note);//游戏备注
        // Posts ToggleEvent(true) when pausing and ToggleEvent(false) when resuming, before
        // playback changes.
        holder.binding.videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.binding.videoView.isPlaying()) {
                    EventBus.getDefault().post(new ToggleEvent(true));
                    holder.binding.videoView.pause(false);
                } else {
                    EventBus.getDefault().post(new ToggleEvent(false));
                    holder.binding.videoView.play(false);
                }
            }
        });

        holder.binding.durationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameInfoDialog dialog = new GameInfoDialog(context,info);
                dialog.show();
            }
        });
        // Stored so updateProgress can tell whether an event belongs to the game now bound to this
        // reused holder.
        holder.gameLink = info.gameLink;
        holder.packageVolume = info.packageVolume;
        // Progress is read as a code: 0 not started, 1 to 99 partly downloaded, 100 downloaded and
        // ready to install, and above 100 treated as installed, where handleItemClick launches the
        // package.
        long currentDownloadInfo = ApkDownloadManager.getInstance().getDownloadProgress(context, info.gameLink, info.guid, info.packageVolume);

        // Reset first because holders are reused; only the partial case sets a new value.
        holder.binding.progressBar.setProgress(0);
        if (currentDownloadInfo == 0) {
            holder.binding.likeText.setBackgroundResource(R.drawable.video_head_bg);
            holder.binding.likeText.setText("立即下载");
        } else if (currentDownloadInfo < 100 && currentDownloadInfo > 0) {
            holder.binding.likeText.setBackgroundResource(R.drawable.video_head_bg);
            holder.binding.progressBar.setProgress((int) currentDownloadInfo);
            holder.binding.likeText.setText("继续下载");
        } else if (currentDownloadInfo > 100) {
            holder.binding.likeText.setBackgroundResource(R.drawable.video_head_bg_small);
            holder.binding.likeText.setText("打开");
        } else if (currentDownloadInfo == 100) {
            holder.binding.likeText.setBackgroundResource(R.drawable.video_head_bg_small);
            holder.binding.likeText.setText("安装");
        }

        holder.binding.likeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleItemClick(info, holder);
            }
        });

    }

    /**
     * Re-reads progress at click time rather than trusting the label. For example, 100 opens the
     * installer for the target file, 150 launches apkPackage, 40 with no pending task asks through
     * MobileDataDialog first, and 40 while pending calls startDownload, which then pauses it.
     */
    public final void handleItemClick(GameInfo info, GameViewHolder holder) {
        String gameUrl = info.gameLink;
        long currentProgressName = ApkDownloadManager.getInstance().getDownloadProgress(context, gameUrl, info.guid, info.packageVolume);
        File targetFile = ApkDownloadManager.getInstance().getTargetFile(gameUrl, info.guid);
        if (currentProgressName == 100) {
            Intent viewIntent = ApkDownloadManager.getInstance().buildViewIntent(context, targetFile);
            if (viewIntent != null) {
                ActivityUtils.startActivity(viewIntent);
            }
        } else if (currentProgressName > 100) {
            // Null when the package is not installed or has no launcher activity, in which case a
            // toast is shown instead.
            Intent mainIntent = context.getPackageManager().getLaunchIntentForPackage(info.apkPackage);
            if (mainIntent == null) {
                ToastUtils.showToast(context, "游戏被外星人抢走了");
            } else {
                mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                mainIntent.setAction(Intent.ACTION_MAIN);
                ActivityUtils.startActivity(mainIntent);
            }
        } else if (!ApkDownloadManager.getInstance().isPending(gameUrl)){
            MobileDataDialog dialog = new MobileDataDialog(context,info.packageVolume);
            // The download begins from the dialog's callback, so nothing starts until the dialog
            // reports a result.
            dialog.setCallback(new ResultCallback<Boolean>() {
                @Override
                public void onResult(Boolean result) {
                    startDownload(info,holder);
                }
            });
            dialog.show();
        }else startDownload(info,holder);
    }

    /**
     * Ignores events whose name differs from this holder's gameLink, including events for a game
     * the holder showed before it was rebound. A getTotalSize() of 1 resets the label to resume.
     * Otherwise getTaskId() is the percent: 42 shows "42%" text with the background removed, and
     * 100 switches the label to install.
     */
    public void updateProgress(ProgressInfo info, GameViewHolder holder) {
        if (holder==null) return;
        if (TextUtils.isEmpty(holder.gameLink)) return;
        if (!holder.gameLink.equals(info.getName())) return;

        if (info.getTotalSize()==1){
            holder.binding.likeText.setBackgroundResource(R.drawable.video_head_bg);
            holder.binding.likeText.setText("继续下载");
        } else {
            holder.binding.progressBar.setProgress(info.getTaskId());
            holder.binding.likeText.setBackground(null);
            holder.binding.likeText.setText("下载" + info.getTaskId() + "%");
            if (info.getTaskId() == 100) {
                holder.binding.likeText.setBackgroundResource(R.drawable.video_head_bg_small);
                holder.binding.likeText.setText("安装");
            }
        }
    }

    public static class GameViewHolder extends RecyclerView.ViewHolder {

        public VideoCardBinding binding;

        public String gameLink;

        public long packageVolume;

        public GameViewHolder(@NonNull View itemView,VideoCardBinding binding) {
            super(itemView);
            this.binding =binding;
        }
    }


    /**
     * A second call for a pending URL pauses that download. Otherwise the call enforces the
     * pending limit, marks the URL pending before starting so the count includes it, and gives the
     * manager a listener that turns callbacks into ProgressInfo events.
     */
    public final void startDownload(final GameInfo info, final GameViewHolder holder) {
        final String gameUrl = info.gameLink;
        final File targetFile = ApkDownloadManager.getInstance().getTargetFile(gameUrl, info.guid);
        // Looked up before the pending check so the pause branch acts on the running task.
        downloadController = ApkDownloadManager.getInstance().tasks.get(gameUrl);
        if (ApkDownloadManager.getInstance().isPending(gameUrl)) {
            ClickButtonEvent event = new ClickButtonEvent("entertainment", "entertainment_app_kankan", "entertainment_app_kankan_stop");
            UbtManager.getInstance().track(event);
            downloadController.pause();
            // The label changes to resume one second after the pause, and only if the holder still
            // has a binding.
            holder.binding.likeText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (holder!=null&&holder.binding!=null){
                        holder.binding.likeText.setText("继续下载");
                    }

                }
            }, 1000);
            return;
        }
        int maxDownloadCount = 10;
        // At 10 pending URLs an eleventh start is refused with a toast, and nothing is marked
        // pending.
        if (ApkDownloadManager.getInstance().pendingCount() >= maxDownloadCount) {
            Toast.makeText(context, "当前正在下载的游戏过多", Toast.LENGTH_SHORT).show();
            return;
        }
        ApkDownloadManager.getInstance().addPending(gameUrl);
        boolean start = ApkDownloadManager.getInstance().startDownload(gameUrl, info.guid, new DownloadListener2() {

            // Stays 0 until onTotalSize arrives, and until then onProgress reports 0 instead of
            // dividing by zero.
            private long totalSize = 0;

            @Override
            public void onTotalSize(long size) {
                totalSize = size;
            }

            @Override
            public void onProgress(long currentSize, float progress, float speed) {
                // For example, 512 of 2048 bytes gives 512*100/2048 = 25.
                long aNInt = totalSize > 0 ? (currentSize * 100 / totalSize) : 0;
                // The event carries the percent, 0 in the second slot, and the URL that
                // updateProgress matches on.
                EventBus.getDefault().post(new ProgressInfo((int) aNInt, 0, gameUrl));
            }

            @Override
            public void onSuccess(String filePath) {
                try {
                    // Pending is cleared first so that a later exception in this block still frees
                    // the slot; any exception here is swallowed.
                    ApkDownloadManager.getInstance().removePending(gameUrl);
                    downloadController = ApkDownloadManager.getInstance().tasks.get(gameUrl);
                    downloadController.onFinished();
                    EventBus.getDefault().post(new ProgressInfo(100, 2, gameUrl));
                    // Opens the installer for the finished file straight away.
                    Intent viewIntent = ApkDownloadManager.getInstance().buildViewIntent(context, targetFile);
                    if (viewIntent != null) {
                        ActivityUtils.startActivity(viewIntent);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onComplete() {
                try {
                    ApkDownloadManager.getInstance().removePending(gameUrl);
                    // Frees the slot and posts a 0 percent event with 1 in the second slot.
                    EventBus.getDefault().post(new ProgressInfo(0, 1, gameUrl));
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(String error) {
                Toast.makeText(context, "下载失败" + error, Toast.LENGTH_SHORT).show();
                // Error and stop both free the pending slot, so the next click starts a fresh
                // download instead of pausing.
                ApkDownloadManager.getInstance().removePending(gameUrl);
            }

            @Override
            public void onStop() {
                Toast.makeText(context, "下载停止", Toast.LENGTH_SHORT).show();
                ApkDownloadManager.getInstance().removePending(gameUrl);
            }
        });
        // Read again after startDownload so that bindInfo and start act on the task the manager
        // holds for this URL.
        downloadController = ApkDownloadManager.getInstance().tasks.get(gameUrl);
        if (start) {
            ClickButtonEvent event = new ClickButtonEvent("entertainment", "entertainment_app_kankan", "entertainment_app_kankan_dw");
            UbtManager.getInstance().track(event);
            downloadController.bindInfo(info.gameName, info.note, info.iconUrl, info);
            downloadController.start();
        } else {
            downloadController.showFailed();
        }
    }
}
