/*
 * Shows a horizontal strip of game categories above a vertical, paged list of downloadable games,
 * and opens the download manager or a game's detail screen on tap. initView builds both lists,
 * then loadCategories fetches the categories, selects the first one and calls loadGames for page
 * 1. Tag taps and pull-to-refresh reset pageNum to 1 and reload, while the scroll listener raises
 * pageNum and appends the next page. The fields categoryId, pageNum, total and gameList are shared
 * by these paths, and each response compares its own category with categoryId so only the latest
 * selection fills the list.
 */
package com.dravarix.game.yiju.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import app.game.adapter.FindGameAdapter;
import app.game.adapter.GameTagAdapter;
import app.databinding.ListPageBinding;
import app.util.ToastUtils;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import app.util.ApkDownloadManager;
import app.util.AppConstants;
import app.ubt2.UbtManager;
import app.api.callback.ApiObserver;

import com.dravarix.game.yiju.App;
import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.base.BaseBindActivity;
import com.dravarix.game.yiju.base.HBLinearLayoutManager;
import com.dravarix.game.yiju.net.AppGameNetClient;
import com.dravarix.game.yiju.net.PortalService;
import com.dravarix.game.yiju.net.Result;
import com.dravarix.game.yiju.net.request.GetFindCategoryGameListReq;
import com.dravarix.game.yiju.net.request.GetFindCategoryReq;
import com.dravarix.game.yiju.net.response.FindGameInfo;
import com.dravarix.game.yiju.net.response.GameTagItem;
import com.cytavel.hiubt.event.ClickButtonEvent;
import com.cytavel.hiubt.event.PageViewOutEvent;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.blankj.utilcode.util.BarUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 下载玩列表
 */
public class GameOnlineDownloadListActivity extends BaseBindActivity<ListPageBinding> implements OnRefreshListener {


	/**
	 * Set by onScrolled on every scroll step: false for an upward move (dy < 0), true otherwise
	 * including dy == 0; read when scrolling goes idle.
	 */
	public boolean scrollingDown;
	/**
	 * Item count from the last non-empty page response; paging stops once gameList holds this
	 * many, e.g. with total 45 and pages of 20, the third page brings gameList to 45 and later
	 * bottom scrolls request nothing.
	 */
	public int total;
	/**
	 * Backing list handed to FindGameAdapter; page 1 replaces its contents and later pages append
	 * to it.
	 */
	public List<FindGameInfo> gameList = new ArrayList<>();
	public GameTagAdapter categoryAdapter;
	public FindGameAdapter gameAdapter;
	/**
	 * Category whose games are shown; loadCategories sets it to the first tag and tag taps set it
	 * to the tapped one.
	 */
	public String categoryId = "";
	/**
	 * Always 1 after a tag click or a pull-to-refresh. Grows by one each time scrolling settles
	 * at the bottom after a downward scroll while more items remain.
	 */
	public int pageNum = 1;
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BarUtils.setStatusBarColor(this, Color.WHITE);
		setContentView(app.R.layout.activity_online_play_layout);
		ScreenUtils.getAppScreenWidth();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		//下载玩退出的时候，调用埋点
		PageViewOutEvent event=new PageViewOutEvent("entertainment","entertainment_app_h5");
		UbtManager.getInstance().init(event);
	}
	
	@Override
	public void initView() {
		if (binding == null) {
			return;
		}
		binding.titleBar.titleText.setText("下载玩");
		binding.titleBar.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
		binding.titleBar.titleText.setTextColor(Color.parseColor("#ff242729"));
		binding.titleBar.backButton.setVisibility(View.VISIBLE);
		binding.titleBar.backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		binding.titleBar.rightText.setVisibility(View.VISIBLE);
		// Counted once when the view is built: a non-zero count is appended in parentheses, e.g. 3
		// downloads give the label followed by "(3)", and zero gives the bare label.
		long loadSize= ApkDownloadManager.countGamesDownloading();
		if (loadSize>0){
			
			binding.titleBar.rightText.setText("下载管理 ("+loadSize+")");
			
		}else {
			binding.titleBar.rightText.setText("下载管理");
		}
		
		binding.titleBar.rightText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//点击下载管理
				Intent intent=new Intent(App.getInstance().getApplicationContext(), DownloadGameListActivity.class);
				startActivity(intent);
			}
		});
		binding.refreshLayout.setOnRefreshListener(this);
		// Only pull-to-refresh is used; further pages come from the scroll listener below rather
		// than the refresh layout's load-more.
		binding.refreshLayout.setEnableLoadMore(false);
		LinearLayoutManager llm = new HBLinearLayoutManager(getActivity());
		llm.setOrientation(LinearLayoutManager.HORIZONTAL);
		categoryAdapter = new GameTagAdapter(getActivity());
		binding.secondList.setLayoutManager(llm);
		binding.secondList.setAdapter(categoryAdapter);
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
		gameAdapter = new FindGameAdapter(gameList, getActivity(), 0);
		binding.firstList.setLayoutManager(llm_2);
		binding.firstList.setAdapter(gameAdapter);
		binding.firstList.setNestedScrollingEnabled(false);
		binding.firstList.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// Requests the next page of the current category whenever scrolling stops at the
				// bottom after downward movement and more items remain.
				if (newState == RecyclerView.SCROLL_STATE_IDLE && scrollingDown
						&& !recyclerView.canScrollVertically(1) && gameList.size() < total) {
					pageNum++;
					loadGames(categoryId, pageNum);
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
		// so it cannot arrive before initView returns and the listener is in place.
		loadCategories();
		
		categoryAdapter.setTagClickListener(new GameTagAdapter.OnGameTagClickListener() {
			@Override
			public void onTagClick(View v, int position, String categoryId, String categoryName) {
				// The field changes before loading, so a reply still pending for the previous
				// category fails the category check in loadGames and is discarded.
				GameOnlineDownloadListActivity.this.categoryId = categoryId;
				pageNum = 1;
				loadGames(GameOnlineDownloadListActivity.this.categoryId, pageNum);
				//添加埋点
				ClickButtonEvent event = new ClickButtonEvent("entertainment","entertainment_app_dw","entertainment_app_selected");
				UbtManager.getInstance().init(event);
			}
		});
		gameAdapter.setItemClickListener(new FindGameAdapter.OnFindGameClickListener() {
			@Override
			public void onItemClick(View v, int position, String gameId) {
				//添加埋点
				ClickButtonEvent event = new ClickButtonEvent("entertainment","entertainment_app_dw","entertainment_app_game");
				UbtManager.getInstance().init(event);
				
				Intent intent = new Intent();
				intent.setClass(GameOnlineDownloadListActivity.this, BigGameDetailActivity.class);
				// The tapped game's id travels under the "extra_data" key.
				intent.putExtra("extra_data", gameId);
				startActivity(intent);
			}
		});
	}
	
	public void loadCategories() {
		GetFindCategoryReq req = new GetFindCategoryReq();
		AppGameNetClient.INSTANCE.getService(PortalService.class)
				.getFindGameCategory(req)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ApiObserver<List<GameTagItem>>() {
					@Override
					public void onApiSuccess(List<GameTagItem> result) {
						// A null or empty category list leaves the screen with no tags and no
						// games, and shows no message.
						if(result!=null && result.size()>0){
							GameTagItem tag = result.get(0);
							tag.setSelected(true);
							categoryAdapter.setTags(result);
							categoryId = tag.getId();
							// pageNum is 1 here: refresh only resets it, and the scroll listener
							// cannot raise it while total is still 0.
							loadGames(categoryId, pageNum);
						}
					}
					
					@Override
					public void onApiFailed(int errCode, String reason) {
						// When StringUtils.isEmpty(reason) holds, a fixed network-error text is shown instead of
						// the server reason.
						String tip = StringUtils.isEmpty(reason) ? "网络异常，请检查网络！" : reason;
						ToastUtils.showToast(App.getInstance().getApplicationContext(), tip);
					}
				});
	}
	
	/**
	 * The categoryId and pageNum parameters shadow the fields, so the callbacks compare the
	 * request's own values with the fields' current ones.
	 */
	public void loadGames(String categoryId, int pageNum) {
		GetFindCategoryGameListReq req = new GetFindCategoryGameListReq();
		req.categoryId = categoryId;
		req.pageNum = pageNum;
		req.pageSize = AppConstants.maxItemCount;
		AppGameNetClient.INSTANCE.getService(PortalService.class)
				.getFindGameCategoryList(req)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ApiObserver<Result<FindGameInfo>>() {
					@Override
					public void onApiSuccess(Result<FindGameInfo> result) {
						super.onApiSuccess(result);
						if (!isAlive()) {
							return;
						}
						// A late reply for a category the user has left is ignored, e.g. a page
						// for category A arriving after a tap on B.
						if (!StringUtils.equals(categoryId, GameOnlineDownloadListActivity.this.categoryId)) {
							return;
						}
						// Only a non-empty page updates total; an empty later page leaves list and
						// total unchanged, while an empty first page clears the list.
						if(result.getList() != null && result.getList().size()>0){
							if(pageNum == 1) {
								gameList.clear();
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
						// Reached on both the filled and the empty branch, so a pull-to-refresh
						// spinner stops even when the page is empty.
						binding.refreshLayout.finishRefresh();
					}
					
					@Override
					public void onApiFailed(int errCode, String reason) {
						super.onApiFailed(errCode, reason);
						// A failed later page is stepped back, so the next scroll asks for it again.
						if (pageNum > 1 && pageNum == GameOnlineDownloadListActivity.this.pageNum
								&& StringUtils.equals(categoryId, GameOnlineDownloadListActivity.this.categoryId)) {
							// Comparing with the current fields keeps a stale failure from undoing
							// a newer reset, e.g. a failed page 3 arriving after a tag tap set
							// pageNum to 1 leaves it at 1.
							GameOnlineDownloadListActivity.this.pageNum--;
						}
						// The page counter is corrected before this check, so it is adjusted even
						// when the views are no longer updated.
						if (!isAlive()) {
							return;
						}
						binding.refreshLayout.finishRefresh();
						String tip = StringUtils.isEmpty(reason) ? "网络异常，请检查网络！" : reason;
						ToastUtils.showToast(App.getInstance().getApplicationContext(), tip);
					}
				});
	}
	
	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		// Reloads page 1 of the selected category; the reply replaces gameList.
		pageNum = 1;
		loadGames(categoryId, pageNum);
	}
}
