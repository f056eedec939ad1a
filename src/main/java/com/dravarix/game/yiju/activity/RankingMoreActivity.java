/*
 * Shows a horizontal strip of categories for one module, with the games of the selected category
 * listed below it. handleIntent takes the module id and page title from the launching intent.
 * initView builds both lists and calls loadCategories, which fills the strip and loads page 1 of
 * the first category. Picking a category resets to page 1, reloads that category's games and sends
 * a click event carrying the tab name. categories and games are the same lists the two adapters
 * were built with, so they are changed in place and the adapters are then notified.
 */
package com.dravarix.game.yiju.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;

import app.databinding.SimpleListBinding;
import app.util.JsonUtils;
import app.util.ToastUtils;
import app.game.adapter.CategoryAdapter;
import app.game.adapter.GameListAdapter;
import app.api.callback.ApiObserver;
import app.ubt2.UbtManager;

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

public class RankingMoreActivity extends BaseBindActivity<SimpleListBinding> {

    /**
     * Module id from the launching intent, sent when fetching the category list.
     */
    public String modelId;
    public List<CategoryRes> categories = new ArrayList<>();
    public List<GameInfo> games = new ArrayList<>();
    public CategoryAdapter categoryAdapter;
    public GameListAdapter gameAdapter;
    public String pageName;
    /**
     * Page number of the last request. It is reset to 1 each time a category is loaded fresh, and
     * nothing in this class advances it.
     */
    public int page = 1;
    /** The category whose games were requested last. Responses for any other category are ignored. */
    private String currentGroupId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, Color.WHITE);
        setContentView(app.R.layout.activity_ranking_more);
    }

    @Override
    public void initView() {
        // pageName is set in handleIntent, so that must have run before this for the title to
        // show.
        binding.titleBar.back.setVisibility(View.VISIBLE);
        binding.titleBar.title.setText(pageName);
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A one-span grid turned horizontal lays the categories out as a single scrolling row.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 1);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        categoryAdapter = new CategoryAdapter(categories, getActivity());
        binding.secondList.setLayoutManager(linearLayoutManager);
        binding.secondList.setAdapter(categoryAdapter);

        LinearLayoutManager gameLayoutManager = new LinearLayoutManager(getActivity());
        gameAdapter = new GameListAdapter(games, getActivity(), 0);
        binding.firstList.setLayoutManager(gameLayoutManager);
        binding.firstList.setAdapter(gameAdapter);
        loadCategories();
        categoryAdapter.setItemClickListener(new CategoryAdapter.CategoryClickListener() {
            @Override
            public void onItemSelected(View view, int position, String groupId, String title) {
                // The tap restarts paging for the new category. setSource and setRankShown change
                // how rows draw, so the full redraw shows that change before the new games arrive.
                page = 1;
                gameAdapter.setSource(title);
                gameAdapter.setRankShown(true);
                gameAdapter.notifyDataSetChanged();
                loadCategoryGames(groupId, page);
                // The event reports the tapped tab, with its title under the key tabName.
                BaseUbtEvent tabClick = new ClickButtonEvent(
                        "entertainment",
                        "entertainment_app_sort",
                        "entertainment_app_sort_tab");
                tabClick.putBusinessInfo("tabName", title);
                UbtManager.getInstance().sendEvent(tabClick);
            }
        });
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        super.handleIntent(intent);
        // Both values are read from getIntent() rather than from the intent parameter, and they
        // are null when the extras are absent.
        modelId = getIntent().getStringExtra("extra_model_id");
        pageName = getIntent().getStringExtra("extra_page_name");
    }

    /**
     * Asks for the module's categories. A non-empty answer is appended to the strip, and the first
     * category's games then load at page 1. Null or empty data leaves the screen unchanged.
     */
    public void loadCategories() {
        GetGroupTypeReq req = new GetGroupTypeReq();
        req.moduleId = modelId;
        AppGameNetClient.INSTANCE.getService(PortalService.class)
                .getRankingAndTypeMore(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<List<CategoryRes>>() {
                    @Override
                    public void onApiSuccess(List<CategoryRes> data) {
                        Log.e("onApiSuccess category=", JsonUtils.INSTANCE.toJsonByHelper(data));
                        if (data != null && data.size() > 0) {
                            categories.addAll(data);
                            categoryAdapter.notifyDataSetChanged();
                            page = 1;
                            loadCategoryGames(data.get(0).getGroupId(), page);
                        }
                    }

                    @Override
                    public void onApiFailed(int code, String message) {
                        // A blank server message is replaced with a fixed network-error text
                        // before the toast is shown.
                        if (StringUtils.isEmpty(message)) {
                            message = "网络异常，请检查网络！";
                        }
                        ToastUtils.showToast(App.getInstance().getApplicationContext(),
                                message);
                    }
                });
    }


    /**
     * moduleId here is the category's group id. Storing it in currentGroupId first means only the
     * latest request's answer is applied. The page parameter shadows the field of the same name.
     */
    public void loadCategoryGames(String moduleId, final int page) {
        currentGroupId = moduleId;
        CategoryGameReq req = new CategoryGameReq();
        req.setModuleId(moduleId);
        req.setPageNum(page);
        AppGameNetClient.INSTANCE.getService(PortalService.class)
                .getCategoryGame(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<Result<GameInfo>>() {
                    @Override
                    public void onApiSuccess(Result<GameInfo> data) {
                        // For example, tapping A and then B sets currentGroupId to B, so a late
                        // reply for A returns here unused.
                        if (!StringUtils.equals(moduleId, currentGroupId)) {
                            return;
                        }
                        Log.e("onApiSuccess game=", JsonUtils.INSTANCE.toJsonByHelper(data.getList()));
                        // An empty later page changes nothing. An empty first page clears the list,
                        // so a category with no games shows none.
                        if (data.getList() != null && data.getList().size() > 0) {
                            if (page == 1) {
                                games.clear();
                                // The expose filter is off for a first page and on for appended
                                // pages; what it changes is handled inside the adapter.
                                gameAdapter.setExposeFilter(false);
                            } else {
                                gameAdapter.setExposeFilter(true);
                            }
                            // New rows go after the existing ones. With 10 games held and 5
                            // returned, rows 10 to 14 are announced.
                            int positionStart = games.size();
                            games.addAll(data.getList());
                            gameAdapter.notifyItemRangeInserted(positionStart, data.getList().size());
                            if (page == 1) {
                                // After a first page the adapter is set on the list again,
                                // rebinding it to the cleared and refilled games.
                                binding.firstList.setAdapter(gameAdapter);
                            }
                        } else if (page == 1) {
                            games.clear();
                            gameAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onApiFailed(int code, String message) {
                        if (StringUtils.isEmpty(message)) {
                            message = "网络异常，请检查网络！";
                        }
                        ToastUtils.showToast(App.getInstance().getApplicationContext(),
                                message);
                    }
                });
    }

}
