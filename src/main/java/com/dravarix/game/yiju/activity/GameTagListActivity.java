/*
 * Shows a vertical list of game tags and a paged list of games for the selected tag. Tags load
 * once the content is ready. Their success handler picks a tag, either from the "tagId" intent
 * extra or the first tag, and starts page 1 of its games. Tag clicks, pull-to-refresh and
 * scrolling to the bottom all call loadGames with the shared selectedTagId and pageNum, and a
 * reply is dropped unless its tag id still equals selectedTagId. Page-view enter and exit events
 * are tracked in onCreate and onDestroy.
 */
package com.dravarix.game.yiju.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.api.callback.ApiObserver;
import app.databinding.AbstractGameCenterBinding;
import app.game.adapter.RankedGameAdapter;
import app.game.adapter.TagAdapter;
import app.ubt2.UbtManager;
import app.util.ToastUtils;

import com.dravarix.game.yiju.App;
import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.base.BaseBindActivity;
import com.dravarix.game.yiju.net.AppGameNetClient;
import com.dravarix.game.yiju.net.GameInfo;
import com.dravarix.game.yiju.net.PortalService;
import com.dravarix.game.yiju.net.Result;
import com.dravarix.game.yiju.net.request.GamesByTagIdReq;
import com.dravarix.game.yiju.net.request.QueryAllTagReq;
import com.dravarix.game.yiju.net.response.GameTagItem;
import com.cytavel.hiubt.event.PageViewEvent;
import com.cytavel.hiubt.event.PageViewOutEvent;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.BarUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class GameTagListActivity  extends BaseBindActivity<AbstractGameCenterBinding> implements OnRefreshListener{

    /**
     * Page last requested for the selected tag. Tag clicks and refreshes reset it to 1, the scroll
     * listener raises it, and a failed later page sets it back by one.
     */
    public int pageNum = 1;
    /**
     * Game count from the last non-empty reply; the scroll listener stops asking for pages once
     * gameList holds this many. It is 0 before any reply, so no scroll load can start until page 1
     * has arrived.
     */
    public int total;

    /**
     * Filled by the reply handlers, each change followed by a notify call on the matching adapter.
     */
    public List<GameTagItem> tagList = new ArrayList<GameTagItem>();
    public List<GameInfo> gameList = new ArrayList<GameInfo>();
    public TagAdapter tagAdapter;
    public RankedGameAdapter gameAdapter;

    /**
     * Holds the direction of the latest scroll step, and the idle check in onScrollStateChanged
     * reads it.
     */
    public boolean canLoadMore = false;
    /**
     * Stays empty until the tag list loads. loadGames replies for any other tag are ignored.
     */
    public String selectedTagId = "";

    public String TAG = GameTagListActivity.class.getSimpleName();

    @Override
    public void initView() {
        if (null == binding) {

        }
    }

    /**
     * Sets up the title bar, the refresh layout and both lists, then starts loadTags. Games are
     * fetched only once tags arrive, a tag is clicked or a refresh runs.
     */
    @Override
    public void onContentReady() {
        super.onContentReady();
        binding.titleBar.titleText.setText("全部分类");
        binding.titleBar.titleText.setTextSize(18);
        binding.titleBar.titleText.setTextColor(Color.parseColor("#ff242729"));
        binding.titleBar.backButton.setVisibility(View.VISIBLE);
        binding.titleBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.refreshLayout.setOnRefreshListener(GameTagListActivity.this);
        // More pages come from the scroll listener below, not from the refresh layout's load-more
        // footer; pull-to-refresh goes to onRefresh.
        binding.refreshLayout.setEnableLoadMore(false);

        //游戏分类页中的分类
        //RecyclerView的布局
        LinearLayoutManager tagLayoutManager = new LinearLayoutManager(getActivity());
        tagLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //适配器
        tagAdapter = new TagAdapter(tagList,getActivity());
        //设置布局管理器
        binding.recyclerMessages.setLayoutManager(tagLayoutManager);
        //设置适配器
        binding.recyclerMessages.setAdapter(tagAdapter);

        binding.recyclerMessages.setNestedScrollingEnabled(false);

        //游戏分类页中的游戏列表
        //RecyclerView的布局
        LinearLayoutManager gameLayoutManager = new LinearLayoutManager(getActivity());
        //适配器
        gameAdapter = new RankedGameAdapter(gameList,getActivity(), 0);
        //设置布局管理器
        binding.recyclerGames.setLayoutManager(gameLayoutManager);
        //设置适配器
        binding.recyclerGames.setAdapter(gameAdapter);

        binding.recyclerGames.setNestedScrollingEnabled(false);

        binding.recyclerGames.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Each idle stop at the bottom after a non-upward scroll, while more games remain,
                // adds one to pageNum and requests that page. A dy of 0 also counts as non-upward.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && canLoadMore
                        && !recyclerView.canScrollVertically(1) && gameList.size() < total) {
                    // For example, with pageNum 2, total 45 and 40 games shown, a stop at the
                    // bottom requests page 3.
                    pageNum = pageNum + 1;
                    loadGames(selectedTagId, pageNum);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy < 0) {
                    canLoadMore = false;
                } else {
                    canLoadMore = true;
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        loadTags();


        //分类点击事件
        tagAdapter.setListener(new TagAdapter.OnTagClickListener() {
            @Override
            public void onTagClick(View v, int position, String tagId, String tagName) {
                // Setting selectedTagId before the request makes any late reply for the previous
                // tag be ignored. The old games stay on screen until page 1 of the new tag
                // returns.
                selectedTagId = tagId;
                pageNum = 1;
                loadGames(selectedTagId, pageNum);
                binding.titleBar.titleText.setText(tagName);
            }
        });
    }



    //游戏分类
    public void loadTags() {
        // Fetches all tags once; a null or empty result leaves both lists untouched and loads no
        // games.
        QueryAllTagReq queryAllTagReq = new QueryAllTagReq();

        AppGameNetClient.INSTANCE.getService(PortalService.class)
                .queryAllTag(queryAllTagReq)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<List<GameTagItem>>() {
                    @Override
                    public void onApiSuccess(List<GameTagItem> resultObj) {
                        if (resultObj != null && resultObj.size() > 0) {

                                tagList.clear();
                                tagList.addAll(resultObj);

                                // Preselects the tag the caller passed in. If none is given or no
                                // tag id matches, the first tag is selected and its games load.
                                String targetTagId = getIntent().getStringExtra("tagId");

                                if(!StringUtils.isEmpty(targetTagId)){
                                    for(GameTagItem item:tagList){
                                        if(item.getId().equals(targetTagId)){
                                            binding.titleBar.titleText.setText(item.getTagName());
                                            item.setSelected(true);
                                            tagAdapter.notifyDataSetChanged();
                                            selectedTagId = targetTagId;
                                            break;
                                        }
                                    }



                                }
                                // Checks selectedTagId rather than the extra, so a matched tag
                                // skips this fallback.
                                if (StringUtils.isEmpty(selectedTagId)) {
                                    GameTagItem gameTagItem = tagList.get(0);
                                    gameTagItem.setSelected(true);
                                    tagAdapter.notifyDataSetChanged();
                                    selectedTagId = gameTagItem.getId();
                                }



                            loadGames(selectedTagId, pageNum);
                        }
                    }

                    @Override
                    public void onApiFailed(int errorCode, String errorMessage) {

                        // Uses a fixed network-error message when the server gives none, the same
                        // fallback as in loadGames.
                        if (StringUtils.isEmpty(errorMessage)) {
                            errorMessage = "网络异常，请检查网络！";

                        }

                        ToastUtils.showToast(App.getInstance().getApplicationContext(), errorMessage);
                    }


                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, Color.WHITE);
        setContentView(app.R.layout.activity_tag_game_list_layout);
        // Uses the same two labels that onDestroy uses for the matching page-exit event.
        PageViewEvent pageViewEvent = new PageViewEvent("entertainment", "entertainment_app_class");
        UbtManager.getInstance().trackEvent(pageViewEvent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PageViewOutEvent pageViewOutEvent = new PageViewOutEvent("entertainment", "entertainment_app_class");
        UbtManager.getInstance().trackEvent(pageViewOutEvent);
    }

    /**
     * Requests one page of games for a tag and merges it into gameList. The callbacks compare the
     * captured tagId and pageNum with the fields, so a reply is handled against the request that
     * produced it, even if the user has since switched tags or pages.
     */
    public void loadGames(String tagId,int pageNum) {
        GamesByTagIdReq queryTagGames = new GamesByTagIdReq();
        queryTagGames.setTagId(tagId);
        queryTagGames.setPageNum(pageNum);

        AppGameNetClient.INSTANCE.getService(PortalService.class)
                .queryGamesByTagId(queryTagGames)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<Result<GameInfo>>() {
                    @Override
                    public void onApiSuccess(Result<GameInfo> resultObj) {
                        super.onApiSuccess(resultObj);
                        // For example, page 1 of tag A arriving after tag B was clicked changes
                        // nothing, including the refresh layout.
                        if (!StringUtils.equals(tagId, selectedTagId)) {
                            return;
                        }

                        if (resultObj.getList() != null && resultObj.getList().size() > 0) {
                            // Page 1 replaces the list and calls setExposeEnabled(false); later
                            // pages append after setExposeEnabled(true).
                            if (pageNum == 1) {
                                gameList.clear();
                                gameAdapter.setExposeEnabled(false);
                            } else {
                                gameAdapter.setExposeEnabled(true);
                            }

                            // total is taken from every non-empty page. With 20 games shown and 15
                            // arriving, the insert is announced from index 20 for 15 items.
                            total = resultObj.getTotal().intValue();
                            int currentSize = gameList.size();
                            gameList.addAll(resultObj.getList());

                            gameAdapter.notifyItemRangeInserted(currentSize, resultObj.getList().size());

                            if (pageNum == 1) {
                                gameAdapter.notifyDataSetChanged();
                            }
                        } else if (pageNum == 1) {
                            gameList.clear();
                            gameAdapter.notifyDataSetChanged();
                        }

                        binding.refreshLayout.finishRefresh();

                    }

                    @Override
                    public void onApiFailed(int errorCode, String errorMessage) {
                        super.onApiFailed(errorCode, errorMessage);
                        // A failed later page is stepped back, so the next scroll asks for it again.
                        if (pageNum > 1 && pageNum == GameTagListActivity.this.pageNum && StringUtils.equals(tagId, selectedTagId)) {
                            GameTagListActivity.this.pageNum--;
                        }
                        binding.refreshLayout.finishRefresh();

                        if (StringUtils.isEmpty(errorMessage)) {
                            errorMessage = "网络异常，请检查网络！";
                        }

                        ToastUtils.showToast(App.getInstance().getApplicationContext(), errorMessage);
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // If the tags have not loaded yet, selectedTagId is still empty and the request goes out
        // with an empty tag id.
        pageNum = 1;
        loadGames(selectedTagId, pageNum);
    }
}
