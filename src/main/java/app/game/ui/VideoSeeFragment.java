/*
 * Shows a vertically paged list of game videos, playing the clip at the snapped position and
 * pausing the one it leaves. Pages come from the portal service: page 1 replaces the adapter
 * contents and later pages append, while each successful reply is also written to a preferences
 * cache that loadCache reads at start so the list appears before the network answers. Message 6 on
 * the ListenerHandler, sent one second after page-1 data lands or the pager first settles on item
 * 0, starts playback of item 0. EventBus events refresh download progress on the snapped item and
 * the title count and toggle the empty icon; visibility callbacks pause and resume playback and
 * send page-view tracking events.
 */
package app.game.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import app.base.ui.BaseBindingFragment;
import app.databinding.RefreshListBinding;
import app.util.ApkDownloadManager;
import app.util.AppConstants;
import app.util.ClickThrottle;
import app.util.ExecutorHolder;
import app.util.JsonUtils2;
import app.util.PrefsHelper;
import app.event.ProgressInfo;
import app.event.ToggleEvent;
import app.video.player.ListenerHandler;
import app.ubt2.UbtManager;
import app.api.callback.ApiObserver;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.activity.DownloadGameListActivity;
import com.dravarix.game.yiju.net.AppGameNetClient;
import com.dravarix.game.yiju.net.PortalService;
import com.dravarix.game.yiju.net.request.VideoSeeReq;
import com.dravarix.game.yiju.net.response.VideoSeeRes;
import com.dravarix.game.yiju.videosee.VideoLinearManager;
import com.cytavel.hiubt.event.ClickButtonEvent;
import com.cytavel.hiubt.event.PageViewEvent;
import com.cytavel.hiubt.event.PageViewOutEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoSeeFragment extends BaseBindingFragment<RefreshListBinding> {

    public ListenerHandler handler;
    public GameListAdapter adapter;
    public VideoLinearManager layoutManager;
    /**
     * Item count the server reports for the whole list; load-more stops once the adapter holds
     * that many.
     */
    public int total;
    /**
     * Set the first time the pager settles on item 0, so settling there again does not schedule
     * another delayed play; nothing in this class clears it.
     */
    public boolean loading = false;
    /**
     * Set when the fragment is hidden, so onUserVisible resumes playback only after
     * onUserInvisible paused it.
     */
    public boolean paused;
    public boolean hideTitle;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_see;
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {
        // EventBus throws when one subscriber registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            hideTitle = getArguments().getBoolean("extra_video_hide_title");
        }
    }

    @Override
    public void initView() {
        handler = new ListenerHandler();
        layoutManager = new VideoLinearManager(getActivity(), 1, false);
        binding.itemList.setLayoutManager(layoutManager);
        adapter = new GameListAdapter(getActivity());
        binding.itemList.setAdapter(adapter);

        binding.moreText.setVisibility(hideTitle ? View.GONE : View.VISIBLE);

        setupListeners();
        // Cached data fills the list at once; the network reply for page 1 then replaces it.
        loadCache();

        loadPage(1);
        // The title shows the number of games downloading only when it is above zero; otherwise
        // its text is left as is.
        long count = ApkDownloadManager.countGamesDownloading();
        if (count > 0) {
            binding.titleText.setText(count + ")");
        }
    }

    public final void loadCache() {
        if (!isViewAlive())
            return;

        // getStringOrNull returns null when nothing is cached; if no object is parsed, the list
        // stays empty until loadPage replies.
        String cache = PrefsHelper.open(getActivity(), "http_data_cache").getStringOrNull("see_http_data");

        VideoSeeRes videoSeeRes = JsonUtils2.fromJson(cache, VideoSeeRes.class);
        if (videoSeeRes != null) {
            adapter.replaceGames(videoSeeRes.list);
            // The delay gives the list time to bind item 0's view before playback starts.
            handler.sendEmptyMessageDelayed(6, 1000);
        }

    }

    public final void setupListeners() {
        layoutManager.setOnViewPagerListener(new ProgressListener() {
            @Override
            public void onProgressChanged(int position) {
                if (position == 0) {
                    //初始化
                    if (!loading) {
                        handler.sendEmptyMessageDelayed(6, 1000);
                        loading = true;
                    }
                }
            }

            @Override
            public void onProgressChangedWithFlag(int position, boolean isBottom) {
                // The holder is null while the view is not laid out; then nothing plays and no
                // switch event is tracked.
                GameListAdapter.GameViewHolder holder = (GameListAdapter.GameViewHolder) binding.itemList.findViewHolderForAdapterPosition(position);

                if (null != holder) {
                    holder.binding.videoView.play(true);
                    binding.emptyIcon.setVisibility(View.GONE);

                    ClickButtonEvent clickButtonEvent = new ClickButtonEvent("entertainment", "entertainment_app_kankan", "entertainment_app_kankan_switch");
                    UbtManager.getInstance().track(clickButtonEvent);
                }
            }

            @Override
            public void onStatusChanged(boolean isEnd, int position) {
                // Pauses the clip that is leaving the screen.
                GameListAdapter.GameViewHolder holder = (GameListAdapter.GameViewHolder) binding.itemList.findViewHolderForAdapterPosition(position);
                if (null != holder) {
                    holder.binding.videoView.pause(true);
                }
            }
        });

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadPage(1);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                int itemCount = adapter.getItemCount();
                // Example: with a page size of 10 and 20 items loaded, 20 / 10 + 1 requests page
                // 3. The load-more indicator ends at once, not when the reply arrives.
                if (itemCount < total) {
                    loadPage(itemCount / AppConstants.maxItemCount + 1);
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        handler.setListener(new ListenerHandler.MessageListener() {
            @Override
            public void handleMessage(Message msg) {
                // The message arrives a second after it was sent, by which time the view or
                // activity may be gone.
                if (!isViewAlive()) {
                    return;
                }
                if (getActivity() == null) {
                    return;
                }

                int what = msg.what;
                if (what == 6) {
                    if (null != binding) {
                        GameListAdapter.GameViewHolder holder = (GameListAdapter.GameViewHolder) binding.itemList.findViewHolderForAdapterPosition(0);
                        if (null != holder) {
                            holder.binding.videoView.play(true);
                            binding.emptyIcon.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps less than 1000 ms apart are ignored, so the list screen is not opened
                // twice.
                if (ClickThrottle.isRapidClick(1000))
                    return;

                Intent intent = new Intent(getActivity(), DownloadGameListActivity.class);
                startActivity(intent);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProgressInfo message) {
        if (!isViewAlive()) {
            return;
        }

        if (null == adapter) {
            return;
        }
        if (null == layoutManager) {
            return;
        }
        // Only the snapped item's holder gets the progress update; -1 means no item is snapped and
        // nothing changes.
        int snapPosition = layoutManager.getSnapPosition();
        if (snapPosition > -1) {
            GameListAdapter.GameViewHolder holder = (GameListAdapter.GameViewHolder) binding.itemList.findViewHolderForAdapterPosition(snapPosition);

            long count = ApkDownloadManager.countGamesDownloading();
            if (count > 0) {
                binding.titleText.setText(count + ")");
            }

            if (null != holder) {
                adapter.updateProgress(message, holder);
            }
        }
    }

    public final void loadPage(final int page) {

        VideoSeeReq request = new VideoSeeReq();
        request.pageNum = page;
        request.pageSize = AppConstants.maxItemCount;

        AppGameNetClient.INSTANCE.getService(PortalService.class)
                .queryVideoSeeList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<VideoSeeRes>() {
                    @Override
                    public void onApiSuccess(final VideoSeeRes vm) {
                        super.onApiSuccess(vm);
                        // The cache write runs off the main thread and happens before the view
                        // check, so a reply is cached even after the view is destroyed.
                        ExecutorService subThreadExecutor = ExecutorHolder.getExecutor();
                        subThreadExecutor.submit(new Runnable() {
                            @Override
                            public void run() {
                                PrefsHelper.open(getActivity(), "http_data_cache").putString("see_http_data", JsonUtils2.toJson(vm));
                            }
                        });

                        if (!isViewAlive()) {
                            return;
                        }

                        // total is refreshed from every page reply, so load-more follows the
                        // server's latest count.
                        total = vm.total;
                        if (page == 1) {
                            adapter.replaceGames(vm.list);
                            binding.refreshLayout.finishRefresh();
                            handler.sendEmptyMessageDelayed(6, 1000);
                        } else {
                            adapter.appendGames(vm.list);
                        }
                    }

                    @Override
                    public void onApiFailed(int code, String message) {
                        super.onApiFailed(code, message);
                        // Falls back to a fixed network-check message when the server gives none.
                        ToastUtils.showShort(TextUtils.isEmpty(message) ? "请检查网络是否存在问题" : message);
                        // Only a page-1 request started the refresh indicator, so only its failure
                        // ends it here.
                        if (page == 1 && isViewAlive()) {
                            binding.refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();

        if (null != layoutManager) {
            int position = layoutManager.getSnapPosition();
            if (position > -1) {
                // Resumes only a clip that onUserInvisible paused, then clears the flag so a
                // second visible call does nothing.
                if (paused) {
                    GameListAdapter.GameViewHolder holder = (GameListAdapter.GameViewHolder) binding.itemList.findViewHolderForAdapterPosition(position);
                    if (null != holder) {
                        holder.binding.videoView.play(false);
                        binding.emptyIcon.setVisibility(View.GONE);
                    }
                    paused = false;
                }
            }
        }

        // A page-view event is tracked each time the fragment becomes visible, paired with the
        // page-view-out event when it is hidden.
        PageViewEvent pageViewEvent = new PageViewEvent("entertainment", "entertainment_app_kankan");
        UbtManager.getInstance().track(pageViewEvent);
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();

        if (null != layoutManager) {
            GameListAdapter.GameViewHolder holder = (GameListAdapter.GameViewHolder) binding.itemList.findViewHolderForAdapterPosition(layoutManager.getSnapPosition());
            if (null != holder) {
                holder.binding.videoView.pause(false);
            }
        }

        // Set even when no holder was found, so the next visible call tries to resume.
        paused = true;

        PageViewOutEvent pageViewOutEvent = new PageViewOutEvent("entertainment", "entertainment_app_kankan");
        UbtManager.getInstance().track(pageViewOutEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ToggleEvent message) {
        if (!isViewAlive()) {
            return;
        }
        if (null != binding) {
            // An enabled toggle shows the empty icon; a disabled one hides it.
            binding.emptyIcon.setVisibility(message.enabled ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViewData so no events reach a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the pause mark so a later attach does not resume a clip this instance paused.
        paused = false;
    }
}
