/*
 * Shows a horizontal strip of game tags above a vertical, paged list of H5 games, reloading the
 * list for whichever tag is tapped, and sends page-view events on create and on destroy.
 * onContentReady builds both lists and calls loadTags, which fills tagList, takes the first tag's
 * id and loads its first page through loadGames. Pull-to-refresh and tag taps reset pageNum to 1,
 * while the scroll listener raises it and appends the next page. tagId, pageNum, total and
 * gameList are shared by these paths, and each reply is dropped unless its tag still matches
 * tagId.
 */
package com.dravarix.game.yiju.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import app.game.adapter.GameTagAdapter2;
import app.game.adapter.RankedH5GameAdapter;
import app.databinding.ListPageBinding;
import app.util.ToastUtils;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import app.ubt2.UbtManager;
import app.api.callback.ApiObserver;

import com.dravarix.game.yiju.App;
import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.base.BaseBindActivity;
import com.dravarix.game.yiju.net.AppGameNetClient;
import com.dravarix.game.yiju.net.GameInfo;
import com.dravarix.game.yiju.net.PortalService;
import com.dravarix.game.yiju.net.Result;
import com.dravarix.game.yiju.net.request.GamesFamilyReq;
import com.dravarix.game.yiju.net.request.QueryAllTagReq;
import com.dravarix.game.yiju.net.response.GameTagItem;
import com.cytavel.hiubt.event.PageViewEvent;
import com.cytavel.hiubt.event.PageViewOutEvent;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.blankj.utilcode.util.BarUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 在线玩(服务于H5游戏)
 */
public class GameOnlinePlayListActivity extends BaseBindActivity<ListPageBinding> implements OnRefreshListener {
	
	/**
	 * Set by onScrolled on each step: false for dy < 0, true otherwise; checked when scrolling
	 * goes idle.
	 */
	public boolean scrollingDown;
	/**
	 * Tags shown in the strip; loadTags replaces its contents and notifies the adapter.
	 */
	public List<GameTagItem> tagList = new ArrayList<>();
	public List<GameInfo> gameList = new ArrayList<>();

	public GameTagAdapter2 tagAdapter;
	public RankedH5GameAdapter gameAdapter;
	/**
	 * Tag whose games are shown; loadTags sets it to the first tag, tag taps to the tapped one.
	 */
	public String tagId = "";
	public int pageNum = 1;
	/**
	 * Item count from the last non-empty page; the scroll listener requests more only while
	 * gameList is shorter.
	 */
	public int total;
	/**
	 * Holds the app screen width in pixels, read in onCreate; the tag tap handler measures a
	 * tapped tag's position against it.
	 */
	public int statusBarHeight = 0;
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BarUtils.setStatusBarColor(this, Color.WHITE);
		setContentView(app.R.layout.activity_online_play_layout);
		statusBarHeight = ScreenUtils.getAppScreenWidth();
		//在线玩进入的时候，调用埋点
		PageViewEvent event=new PageViewEvent("entertainment","entertainment_app_h5");
		UbtManager.getInstance().init(event);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		//在线玩退出的时候，调用埋点
		PageViewOutEvent event=new PageViewOutEvent("entertainment","entertainment_app_h5");
		UbtManager.getInstance().init(event);
	}
	
	@Override
	public void initView() {
		if (binding == null) {
			return;
		}
	}
	
	@Override
	public void onContentReady() {
		super.onContentReady();
		binding.titleBar.titleText.setText("在线玩");
		binding.titleBar.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
		binding.titleBar.titleText.setTextColor(Color.parseColor("#ff242729"));
		binding.titleBar.backButton.setVisibility(View.VISIBLE);
		binding.titleBar.backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		binding.refreshLayout.setOnRefreshListener(this);
		binding.refreshLayout.setEnableLoadMore(false);
		// A grid with span count 1 and horizontal orientation lays the tags out in a single
		// scrolling row.
		LinearLayoutManager llm = new GridLayoutManager(getActivity(), 1);
		llm.setOrientation(LinearLayoutManager.HORIZONTAL);
		tagAdapter = new GameTagAdapter2(tagList, getActivity());
		binding.secondList.setLayoutManager(llm);
		binding.secondList.setAdapter(tagAdapter);
		binding.secondList.setNestedScrollingEnabled(false);
		// Gives every tag 16dp on its left, 8dp on its right and no bottom gap.
		RecyclerView.ItemDecoration mItemDecoration = new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
				super.getItemOffsets(outRect, view, parent, state);
				int position = parent.getChildAdapterPosition(view);
				outRect.left = SizeUtils.dp2px(16.0F);
				outRect.right = SizeUtils.dp2px(8.0F);
				outRect.bottom = 0;
			}
		};
		binding.secondList.addItemDecoration(mItemDecoration);
		LinearLayoutManager llm_2 = new LinearLayoutManager(getActivity());
		gameAdapter = new RankedH5GameAdapter(gameList, getActivity(), 0);
		binding.firstList.setLayoutManager(llm_2);
		binding.firstList.setAdapter(gameAdapter);
		binding.firstList.setNestedScrollingEnabled(false);
		binding.firstList.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// Requests the next page of the current tag whenever scrolling stops at the bottom
				// after downward movement and more items remain.
				if (newState == RecyclerView.SCROLL_STATE_IDLE && scrollingDown
						&& !recyclerView.canScrollVertically(1) && gameList.size() < total) {
					pageNum++;
					loadGames(tagId, pageNum);
				}
			}
			
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				if (dy < 0) {
					scrollingDown = false;
				} else {
					scrollingDown = true;
				}
				super.onScrolled(recyclerView, dx, dy);
			}
		});
		// Started before the tag listener is attached; the reply is delivered on the main thread,
		// so it cannot arrive before this method returns.
		loadTags();
		
		tagAdapter.setTagClickListener(new GameTagAdapter2.OnTagClickListener() {
			@Override
			public void onTagClick(View v, int position, String id, String tagName) {
				Rect rect = new Rect();
				v.getGlobalVisibleRect(rect);
				// Nudges the strip when a tapped tag sits near an edge: with a 1080px width, a
				// right edge at or past 972 scrolls 200px right, and a left edge at or before 108
				// scrolls 200px left.
				if(rect.right>= statusBarHeight*0.9){
					binding.secondList.smoothScrollBy(200,0);
				}else if( rect.left<=statusBarHeight*0.1){
					binding.secondList.smoothScrollBy(-200,0);
				}
				// The field changes before loading, so a pending reply for the previous tag fails
				// the tag check in loadGames and is dropped.
				tagId = id;
				pageNum = 1;
				loadGames(tagId, pageNum);
			}
		});
	}

	public void loadTags() {
		QueryAllTagReq req = new QueryAllTagReq();
		AppGameNetClient.INSTANCE.getService(PortalService.class)
				.queryAllTag(req)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ApiObserver<List<GameTagItem>>() {
					@Override
					public void onApiSuccess(List<GameTagItem> result) {
						// A null or empty reply leaves tags and games untouched and shows no
						// message.
						if(result!=null && result.size()>0){
							tagList.clear();
							tagList.addAll(result);
							tagAdapter.notifyDataSetChanged();

							GameTagItem tag = tagList.get(0);
							tagId = tag.getId();
							// pageNum is 1 here: refresh only resets it, and the scroll listener
							// cannot raise it while total is still 0.
							loadGames(tagId, pageNum);
						}
					}

					@Override
					public void onApiFailed(int errCode, String reason) {
						String tip = StringUtils.isEmpty(reason) ? "网络异常，请检查网络！" : reason;
						ToastUtils.showToast(App.getInstance().getApplicationContext(), tip);
					}
				});
	}
	
	/**
	 * The tagId and pageNum parameters shadow the fields, so the callbacks compare the request's
	 * own values with the fields' current ones.
	 */
	public void loadGames(String tagId, int pageNum) {
		GamesFamilyReq req = new GamesFamilyReq();
		req.setTagId(tagId);
		req.setPageNum(pageNum);
		AppGameNetClient.INSTANCE.getService(PortalService.class)
				.queryGamesByFamily(req)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ApiObserver<Result<GameInfo>>() {
					@Override
					public void onApiSuccess(Result<GameInfo> result) {
						super.onApiSuccess(result);
						// A late reply for a tag the user has left is ignored.
						if (!StringUtils.equals(tagId, GameOnlinePlayListActivity.this.tagId)) {
							return;
						}
						if(result.getList() != null && result.getList().size()>0){
							
							// Exposure is switched on for any later page, so the adapter's flag
							// follows the page of the latest reply.
							if(pageNum == 1) {
								gameList.clear();
								//第一页禁用曝光
								gameAdapter.setExposeEnabled(false);
							}else {
								gameAdapter.setExposeEnabled(true);
							}
							total = result.getTotal().intValue();
							// New rows are reported as a range starting at the old size, e.g. 20
							// existing items plus a page of 20 gives notifyItemRangeInserted(20,
							// 20).
							int posStart = gameList.size();
							gameList.addAll(result.getList());
							gameAdapter.notifyItemRangeInserted(posStart, result.getList().size());
							if(pageNum == 1){
								// The clear above was not reported to the adapter, so setting it
								// again makes the list rebind every row from the new data.
								binding.firstList.setAdapter(gameAdapter);
							}
						}else if(pageNum == 1){
							gameList.clear();
							gameAdapter.notifyDataSetChanged();
						}
						binding.refreshLayout.finishRefresh();
					}
					
					@Override
					public void onApiFailed(int errCode, String reason) {
						super.onApiFailed(errCode, reason);
						// A failed later page is stepped back, so the next scroll asks for it again.
						if (pageNum > 1 && pageNum == GameOnlinePlayListActivity.this.pageNum
								&& StringUtils.equals(tagId, GameOnlinePlayListActivity.this.tagId)) {
							// Comparing with the current fields keeps a stale failure from undoing
							// a newer reset, e.g. a failed page 3 arriving after a tag tap set
							// pageNum to 1 leaves it at 1.
							GameOnlinePlayListActivity.this.pageNum--;
						}
						binding.refreshLayout.finishRefresh();
						// Shows the server reason, or a fixed network-error text when the reason
						// is null or empty.
						String tip = StringUtils.isEmpty(reason) ? "网络异常，请检查网络！" : reason;
						ToastUtils.showToast(App.getInstance().getApplicationContext(), tip);
					}
				});
	}
	
	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		// Reloads page 1 of the selected tag; the reply replaces gameList.
		pageNum = 1;
		loadGames(tagId, pageNum);
	}
}
