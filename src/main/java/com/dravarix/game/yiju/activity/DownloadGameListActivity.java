/*
 * Shows the games that have download progress, taken from two local stores, and refreshes their
 * rows as progress events arrive. loadDownloadList reads both stores on an io thread, removes
 * duplicate guids from the second store, and passes the combined list to displayGames on the main
 * thread. displayGames keeps only games whose progress is above zero, sorts them by progress and
 * gives them to the adapter. The EventBus registration made in onCreate and removed in onDestroy
 * sends each ProgressInfo to the adapter, and pull-to-refresh runs the load again.
 */
package com.dravarix.game.yiju.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dravarix.game.yiju.App;
import app.databinding.ActivityDownloadGameListBinding;
import app.download.storage.LocalGameRepository;
import app.event.ProgressInfo;
import app.game.adapter.GameListAdapter2;
import app.game.cache.GameInfoStore;
import app.util.ApkDownloadManager;
import app.util.StringUtils;
import org.greenrobot.eventbus.EventBus;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.base.BaseBindActivity;
import com.dravarix.game.yiju.base.HBLinearLayoutManager;
import com.dravarix.game.yiju.net.GameInfo;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.blankj.utilcode.util.BarUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class DownloadGameListActivity extends BaseBindActivity<ActivityDownloadGameListBinding> {
    public GameListAdapter2 downloadAdapter;

    @Override
    public void initView() {
        if (binding ==  null) return;
        binding.titleBar.tvTitle.setText("下载管理");
        binding.titleBar.ivBack.setVisibility(View.VISIBLE);
        binding.titleBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final HBLinearLayoutManager layoutManager = new HBLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rvDownload.setLayoutManager(layoutManager);
        downloadAdapter = new GameListAdapter2(getActivity());
        binding.rvDownload.setAdapter(downloadAdapter);
        // Keeps up to 50 off-screen rows bound so progress updates reach them without a rebind.
        binding.rvDownload.setItemViewCacheSize(50);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadDownloadList();
                // Closes the refresh indicator after a 1000 ms delay, whether or not the
                // background load has finished by then.
                binding.refreshLayout.finishRefresh(1000);
            }
        });
        // Every game is loaded at once, so only pull-to-refresh is enabled.
        binding.refreshLayout.setEnableLoadMore(false);
        loadDownloadList();
    }


    public final void loadDownloadList(){
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                List<GameInfo> localList = new ArrayList<>();
                List<GameInfo>dataList=LocalGameRepository.getInstance(getActivity()).getGames();
                List<GameInfo>storedGames=GameInfoStore.getInstance(App.getInstance()).getGames();
                // Entries from the first store are added without a guid check, so a guid found in
                // both stores is listed twice.
                if (!StringUtils.isListEmpty(dataList))
                    localList.addAll(dataList);
                if (!StringUtils.isListEmpty(storedGames)) {
                    List<GameInfo> distinctedList = new ArrayList<>();
                    // Keeps the first entry for each guid; guids a, b, a become a, b.
                    HashSet<String> ids = new HashSet<String>(storedGames.size());
                    for (GameInfo info : storedGames) {
                        if (ids.add(info.guid)) {    //add()方法有元素不存在即返回true, 存在即返回false
                            distinctedList.add( info);
                        }
                    }
                    localList.addAll(distinctedList);
                }
                // Moves the merged list back to the main thread, where displayGames updates the
                // adapter.
                Observable.just(localList)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<java.util.List<GameInfo>>() {
                            @Override
                            public void onSubscribe(Disposable d) { }
                            @Override
                            public void onNext(List<GameInfo> list) {
                                displayGames(list);
                            }
                            @Override
                            public void onError(Throwable e) {

                            }
                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, -1);
        setContentView(app.R.layout.activity_download_game_list);

        // EventBus throws if the same subscriber is registered twice, so registration happens only
        // when it is not yet registered.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProgressInfo subject) {
        // The null check covers events that arrive before initView has created the adapter.
        if (downloadAdapter!=null)
            downloadAdapter.updateProgress(subject);
    }

    public final void displayGames(final List<GameInfo> games) {
        // keep only games that have download progress, ordered by progress ascending
        List<GameInfo> filterGames = new ArrayList<>();
        for( GameInfo game : games ) {
            // The progress is written back onto the GameInfo itself, which the sort below and the
            // adapter then read.
            long progress = ApkDownloadManager.getInstance().getDownloadProgress(getActivity(), game.gameLink, game.guid, game.packageVolume);
            if (progress>0) {
                game.progress = progress;
                filterGames.add(game);
            }

        }

        int itemsCount = filterGames.size();

        Collections.sort(filterGames, new Comparator<GameInfo>() {
            @Override
            public int compare(GameInfo g1, GameInfo g2) {
                // The long difference is turned into -1, 0 or 1 rather than cast to int, so large
                // differences cannot overflow; progress 5 against 80 gives -75, returns -1, and 5
                // sorts first.
                long result = g1.progress - g2.progress;
                if (result > 0) {
                    return 1;
                } else if (result < 0) {
                    return -1;
                }
                return 0;
            }
        });

        List<GameInfo> results = filterGames;
        downloadAdapter.setGames(results);
    }
}
