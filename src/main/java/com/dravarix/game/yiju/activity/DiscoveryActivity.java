/*
 * Shows a vertical list of category tabs beside a paged list of games for the selected tab. The
 * intent extras read in handleIntent give the model id used to fetch the tabs and the page title.
 * initView builds both lists and calls loadRankingTypes, whose result fills the tabs, makes the
 * first tab's group id the current moduleId and loads page 1 through loadGames. Tab clicks and
 * idle scrolls also call loadGames, and all of these paths share moduleId, pageNum and totalCount,
 * which loadGames uses to drop responses for a module that is no longer selected.
 */
package com.dravarix.game.yiju.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.callback.ApiObserver;
import app.databinding.ActivityDiscoveryBinding;
import app.game.adapter.CategoryTabAdapter;
import app.game.adapter.GameListAdapter;
import app.util.JsonUtils;
import app.util.ToastUtils;
import app.ubt2.UbtManager;
import com.blankj.utilcode.util.StringUtils;

import com.dravarix.game.yiju.App;
import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.base.BaseBindActivity;
import com.dravarix.game.yiju.net.AppGameNetClient;
import com.dravarix.game.yiju.net.GameInfo;
import com.dravarix.game.yiju.net.PortalService;
import com.dravarix.game.yiju.net.Result;
import com.dravarix.game.yiju.net.request.CategoryGameReq;
import com.dravarix.game.yiju.net.request.GetGroupTypeReq;
import com.dravarix.game.yiju.net.response.CategoryRes;
import com.cytavel.hiubt.event.BaseUbtEvent;
import com.cytavel.hiubt.event.ClickButtonEvent;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.BarUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class DiscoveryActivity extends BaseBindActivity<ActivityDiscoveryBinding> {
    public CategoryTabAdapter categoryAdapter;
    public GameListAdapter gameAdapter;
    /**
     * These lists are handed to the adapters in initView and are then changed in place before each
     * notify call, so replacing either list object would leave its adapter showing the old one.
     */
    public List<CategoryRes>categories=new ArrayList<>();
    public List<GameInfo>games=new ArrayList<>();
    /**
     * One-based page of the current module; page 1 replaces the game list and higher pages append
     * to it.
     */
    public int pageNum = 1;
    public  String moduleId = "";
    public String modelId="";
    /**
     * Server-reported total for the current module, taken from each accepted loadGames response
     * and used as the upper bound for loading more pages.
     */
    public int totalCount = 0;
    public String pageName="";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, -1);
        setContentView(app.R.layout.activity_discovery_game);

    }

    @Override
    public void initView() {
        binding.titleBar.ivBack.setVisibility(View.VISIBLE);
        binding.titleBar.tvTitle.setText(pageName);
        binding.titleBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        categoryAdapter = new CategoryTabAdapter(categories, getActivity());
        binding.rvCategory.setLayoutManager(layoutManager);
        binding.rvCategory.setAdapter(categoryAdapter);
        binding.rvCategory.setNestedScrollingEnabled(true);

        LinearLayoutManager gameLayoutManager = new LinearLayoutManager(getActivity());
        gameAdapter = new GameListAdapter(games, getActivity(), 0);
        binding.rvGame.setLayoutManager(gameLayoutManager);
        binding.rvGame.setAdapter(gameAdapter);
        binding.rvGame.setNestedScrollingEnabled(false);

        binding.rvGame.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // when scrolling stops, load the next page while fewer than 30 items are shown and more remain
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Integer division lets item counts 0 to 29 pass the first test; with 20 items
                    // and a totalCount of 45 both tests hold and the next page is requested, while
                    // at 30 items or at totalCount no further page loads.
                    if (gameAdapter.getItemCount() / 10 < 3 && gameAdapter.getItemCount() < totalCount) {
                        // The page is advanced before the request; if that request fails it is
                        // stepped back, so the next idle scroll asks for the same page again.
                        pageNum++;
                        loadGames(moduleId,pageNum);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        categoryAdapter.setListener(new CategoryTabAdapter.CategoryTabClickListener() {
            @Override
            public void onItemSelected(View view, int pos, String moduleId,String tabName) {
                // loadGames runs before the field below is assigned, but its response is posted to
                // the main thread and so arrives only after this method returns, when moduleId
                // already matches; any response still pending for the previous tab then fails the
                // module check and is dropped.
                pageNum = 1;
                loadGames(moduleId,pageNum);
                DiscoveryActivity.this.moduleId = moduleId;
                // Records the tab click for analytics, carrying the tab's display name.
                BaseUbtEvent ubtEvent= new ClickButtonEvent("entertainment", "entertainment_app_sort", "entertainment_app_sort_category");
                ubtEvent.putBusinessInfo("tabName",tabName);
                UbtManager.getInstance().track(ubtEvent);

            }
        });
        loadRankingTypes();
    }

    public void loadRankingTypes() {
        final GetGroupTypeReq req = new GetGroupTypeReq();

            // The request uses modelId from the intent, not the moduleId of the selected tab.
            req.moduleId = modelId;
            AppGameNetClient.INSTANCE.getService(PortalService.class)
                    .getRankingAndTypeMore(req).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(
                            new ApiObserver<List<CategoryRes>>() {
                                @Override
                                public void onApiSuccess(List<CategoryRes> data) {
                                    // An empty or null result leaves the tabs empty and loads no
                                    // games.
                                    if (app.util.StringUtils.isListEmpty(data))
                                        return;
                                    // Appends to the existing tabs, so each successful call adds a
                                    // further copy of the categories.
                                    categories.addAll(data);
                                    categoryAdapter.notifyDataSetChanged();
                                    binding.rvCategory.setAdapter(categoryAdapter);
                                    // The first category becomes the current module, so its games
                                    // are shown without a tab click.
                                    moduleId = data.get(0).getGroupId();
                                    pageNum = 1;
                                    loadGames(moduleId,pageNum);
                                }

                                @Override
                                public void onApiFailed(int code, String message) {
                                    // An empty server message is replaced by a fixed network-error
                                    // text.
                                    String msg= StringUtils.isEmpty(message)?"网络异常，请检查网络！":message;
                                    ToastUtils.showToast(App.getInstance()
                                            .getApplicationContext(),msg);
                                }
                            }
                    );


    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        super.handleIntent(intent);
        modelId = intent.getStringExtra("extra_model_id");
        pageName = intent.getStringExtra("extra_page_name");
    }


    /**
     * Page 1 replaces the list and later pages append to it. An empty or null page 1 empties the
     * list; a later empty or null page changes only totalCount.
     */
    public void loadGames(String moduleId, int pageNum){
        CategoryGameReq req=new CategoryGameReq();
        req.setModuleId(moduleId);
        req.setPageNum(pageNum);
        AppGameNetClient.INSTANCE.getService(PortalService.class)
                .getCategoryGame(req).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ApiObserver<Result<GameInfo>>() {
                            @Override
                            public void onApiSuccess(Result<GameInfo> data) {
                                Log.e("onApiSuccess game=",JsonUtils.INSTANCE.toJsonByHelper(data.getList()));
                                // Drops the response when another tab was selected after this
                                // request was sent.
                                if (!StringUtils.equals(moduleId, DiscoveryActivity.this.moduleId))
                                    return;
                                totalCount = data.getTotal().intValue();
                                if (data.getList() != null && data.getList().size() > 0){
                                    // The load-more flag on the adapter is false for the first
                                    // page and true for every later page.
                                    if (pageNum == 1){
                                        games.clear();
                                        gameAdapter.setLoadMore(false);
                                    }else {
                                        gameAdapter.setLoadMore(true);
                                    }
                                    // Insertion starts at the current end of the list; with 10
                                    // games loaded and a page of 10, rows 10 to 19 are inserted,
                                    // and on page 1 the list was just cleared, so the start is 0.
                                    int st=games.size();
                                    games.addAll(data.getList());
                                    gameAdapter.notifyItemRangeInserted(st, data.getList().size());
                                    if (pageNum == 1) {
                                        // Page 1 cleared the list without telling the adapter
                                        // about the removed rows, so setting the adapter again
                                        // makes the RecyclerView rebind every row from the new
                                        // contents.
                                        binding.rvGame.setAdapter(gameAdapter);
                                    }
                                } else if (pageNum == 1) {
                                    games.clear();
                                    gameAdapter.notifyDataSetChanged();
                                }

                            }
                            @Override
                            public void onApiFailed(int code, String message) {
                                // Steps back only for a later page, only if no other page has been
                                // requested since, and only for the same module; if pageNum went
                                // to 3 and page 3 fails, it returns to 2, but a tab click that
                                // reset it to 1 in the meantime is left alone.
                                if (pageNum > 1 && pageNum == DiscoveryActivity.this.pageNum
                                        && StringUtils.equals(moduleId, DiscoveryActivity.this.moduleId))
                                    DiscoveryActivity.this.pageNum--;
                                String msg= StringUtils.isEmpty(message)?"网络异常，请检查网络！":message;
                                ToastUtils.showToast(App.getInstance()
                                        .getApplicationContext(),msg);
                            }
        });
    }
}
