/*
 * Shows a paged, vertically scrolling game list for one module, with pull-to-refresh reloading the
 * first page. The module id and title arrive through handleIntent, and initView wires the list and
 * calls autoRefresh, which fires the refresh listener for the first load. The scroll listener and
 * loadPage share totalCount, scrollingDown and loadingMore to decide when the next page is
 * requested. Page 1 replaces the adapter's games, and later pages are appended.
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

import app.databinding.RefreshListBinding2;
import app.game.adapter.GameCardCountAdapter;
import app.util.AppConstants;
import app.api.callback.ApiObserver;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.base.BaseBindActivity;
import com.dravarix.game.yiju.base.HBLinearLayoutManager;
import com.dravarix.game.yiju.net.AppGameNetClient;
import com.dravarix.game.yiju.net.PortalService;
import com.dravarix.game.yiju.net.request.GetGameSingListReq;
import com.dravarix.game.yiju.net.response.GetGameSingListRes;

import com.blankj.utilcode.util.BarUtils;

public class SingleGameListActivity extends BaseBindActivity<RefreshListBinding2> {
    private String moduleId;
    private String pageName;
    /**
     * Holds the server's total from the latest response and is compared with the adapter's item
     * count to tell whether more pages remain.
     */
    private int totalCount;
    private GameCardCountAdapter adapter;
    /**
     * Set on every onScrolled call: false for an upward scroll, true otherwise, including dy of 0.
     */
    private boolean scrollingDown;
    /**
     * Set before a next-page request and cleared when it succeeds or fails, so only one request
     * for a later page is in flight at a time.
     */
    private boolean loadingMore;

    @Override
    public void initView() {
        if (null == binding) {
            return;
        }
        binding.titleBar.title.setText(pageName);
        binding.titleBar.back.setVisibility(View.VISIBLE);
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SingleGameListActivity.this.finish();
            }
        });

        HBLinearLayoutManager linearLayoutManager = new HBLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new GameCardCountAdapter(getActivity());
        binding.recyclerView.setAdapter(adapter);
        // The refresh layout's own load-more is switched off, and paging comes only from the
        // scroll listener below.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadPage(1);
                // The refresh spinner is closed after 1000 ms whether or not the request has
                // answered.
                binding.refreshLayout.finishRefresh(1000);
            }
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A next page is requested only when scrolling stops after a downward movement,
                // fewer items are loaded than totalCount, and no later-page request is pending.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && scrollingDown) {
                    int itemCount = adapter.getItemCount();
                    if (itemCount < totalCount && !loadingMore) {
                        // The next page number is derived from the loaded count. For example, with
                        // a page size of 10, 20 loaded items give page 20 / 10 + 1 = 3.
                        int nextPage = (itemCount / AppConstants.maxItemCount) + 1;
                        loadingMore = true;
                        loadPage(nextPage);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy < 0) {//向上滚动
                    scrollingDown = false;
                } else {
                    scrollingDown = true;
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // autoRefresh triggers onRefresh, which calls loadPage(1) for the initial content.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        // moduleId is sent with every page request, and pageName becomes the title in initView.
        moduleId = intent.getStringExtra("extra_model_id");
        String pageId = intent.getStringExtra("extra_page_id");
        pageName = intent.getStringExtra("extra_page_name");
    }

    private void loadPage(int curPage) {
        GetGameSingListReq req = new GetGameSingListReq();
        req.moduleId = moduleId;
        req.pageNum = curPage;
        req.pageSize = AppConstants.maxItemCount;
        // The request runs on the io scheduler, and results are observed on the main thread, so
        // adapter changes happen on the UI thread.
        AppGameNetClient.INSTANCE.getService(PortalService.class)
                .getGameListByModule(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<GetGameSingListRes>() {
                    @Override
                    public void onApiSuccess(GetGameSingListRes response) {
                        super.onApiSuccess(response);
                        // loadingMore is reset only for later pages because a page-1 refresh never
                        // sets it.
                        if (curPage != 1) {
                            loadingMore = false;
                        }
                        // totalCount is refreshed on each success, so the scroll check uses the
                        // latest server total.
                        totalCount = response.total;
                        if (curPage == 1) {
                            adapter.replaceGames(response.list);
                        } else {
                            adapter.appendGames(response.list);
                        }
                    }

                    @Override
                    public void onApiFailed(int code, String msg) {
                        super.onApiFailed(code, msg);
                        // Clearing the flag on failure lets the next idle-after-scroll try the
                        // same page again.
                        if (curPage != 1) {
                            loadingMore = false;
                        }
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, Color.WHITE);
        setContentView(app.R.layout.activity_single_game_list);
    }
}
