/*
 * Shows the signed-in user's recently played games as a paged vertical list, with a title-bar
 * button that opens the download list. initView wires the views, reads the token from the
 * "sp_user_data" preferences and asks for page 1. requestPage is the only loader: pull-to-refresh
 * uses it for page 1 and the scroll listener uses it for later pages. Page 1 replaces the
 * adapter's games and later pages are appended. The next page is requested only when totalCount
 * from the last response, canLoadMore from the scroll direction and the loadingMore flag all allow
 * it.
 */
package com.dravarix.game.yiju.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.databinding.RefreshListBinding2;
import app.game.adapter.GameCardAdapter;
import app.util.ApkDownloadManager;
import app.util.AppConstants;
import app.util.PrefsHelper;
import app.api.callback.ApiObserver;

import com.dravarix.game.yiju.App;
import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.base.BaseBindActivity;
import com.dravarix.game.yiju.base.HBLinearLayoutManager;
import com.dravarix.game.yiju.net.AppGameNetClient;
import com.dravarix.game.yiju.net.GameInfo;
import com.dravarix.game.yiju.net.PortalService;
import com.dravarix.game.yiju.net.Result;
import com.dravarix.game.yiju.net.request.PlayGameReq;

import com.blankj.utilcode.util.BarUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PlayedGameListActivity extends BaseBindActivity<RefreshListBinding2> {

    /**
     * Read once in initView before the first request and sent with every page request; it is an
     * empty string when no token is stored.
     */
    public String token;

    public GameCardAdapter adapter;
    /**
     * Server-reported total from the latest successful response. It stays zero until one arrives,
     * so no later page loads before page 1 answers.
     */
    public int totalCount;
    /**
     * True when the latest scroll moved down or not at all, and false after an upward scroll, so
     * only a downward scroll that comes to rest can load more.
     */
    public boolean canLoadMore;

    /**
     * Set when a later-page request starts and cleared when it succeeds or fails, so at most one
     * later page is in flight at a time. Page 1 requests never touch it.
     */
    private boolean loadingMore;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, Color.WHITE);
        setContentView(app.R.layout.activity_single_game_list);
    }

    @Override
    public void initView() {
        // Without a bound layout nothing below runs, including the first request.
        if (binding == null) return;
        binding.titleBar.title.setText("最近在玩");
        binding.titleBar.back.setVisibility(View.VISIBLE);

        binding.titleBar.action.setVisibility(View.VISIBLE);
        // The active-download count is read once here, so the label does not change while this
        // screen stays open.
        long count = ApkDownloadManager.countGamesDownloading();
        if (count > 0) {
            binding.titleBar.action.setText("下载管理 (" + count + ")");
        } else {
            binding.titleBar.action.setText("下载管理");
        }
        binding.titleBar.action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(App.getInstance().getApplicationContext(), DownloadGameListActivity.class);
                startActivity(intent);
            }
        });
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        HBLinearLayoutManager linearLayoutManager = new HBLinearLayoutManager(PlayedGameListActivity.this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new GameCardAdapter(getActivity());
        binding.recyclerView.setAdapter(adapter);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestPage(1);
                // The spinner closes after a fixed one-second delay, whatever the request returns.
                binding.refreshLayout.finishRefresh(1000);
            }
        });

        // The refresh layout's own load-more is turned off because paging comes from the scroll
        // listener below.
        binding.refreshLayout.setEnableLoadMore(false);


        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && canLoadMore) {
                    int count = adapter.getItemCount();
                    // The next page comes from the number of rows shown. With a page size of 10
                    // and 20 rows, 20 / 10 + 1 asks for page 3. Nothing more loads once the row
                    // count reaches totalCount.
                    if (count < totalCount && !loadingMore) {
                        loadingMore = true;
                        requestPage((count / AppConstants.maxItemCount) + 1);
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy < 0) {
                    canLoadMore = false;
                } else
                    canLoadMore = true;
                super.onScrolled(recyclerView, dx, dy);
            }
        });


        token = PrefsHelper.open(getActivity(), "sp_user_data").getString("token", "");
        requestPage(1);
    }

    /**
     * Builds a request for the given page with the stored token and the fixed page size. It runs
     * the request on the IO scheduler and handles the reply on the main thread.
     */
    public final void requestPage(final int page) {
        PlayGameReq req = new PlayGameReq();
        req.setToken(token);
        req.setPageNum(page);
        req.setPageSize(AppConstants.maxItemCount);
        AppGameNetClient.INSTANCE.getService(PortalService.class)
                .playGame(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<Result<GameInfo>>() {
                    @Override
                    public void onApiSuccess(Result<GameInfo> info) {
                        super.onApiSuccess(info);
                        // Cleared here and in the failure path, so a later page that fails does
                        // not block further paging.
                        if (page != 1) loadingMore = false;
                        // The boxed total is unboxed to int, and it bounds later page requests in
                        // the scroll listener.
                        totalCount = info.getTotal().intValue();
                        if (page == 1) {
                            adapter.replaceGames(info.getList());
                        } else adapter.appendGames(info.getList());
                    }

                    @Override
                    public void onApiFailed(int code, String message) {
                        super.onApiFailed(code, message);
                        if (page != 1) loadingMore = false;
                    }
                });

    }
}
