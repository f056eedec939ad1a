/*
 * Feeds a five-column grid with one module's games plus one trailing "more" cell, and pages
 * through the module's games from the server. bindModule records the module id, page size, title
 * and position, and updateGames fills the list. A tap on the trailing cell calls loadNextPage,
 * whose reply replaces the whole list, so the grid swaps to another page rather than growing.
 * pageNum and loadedCount hold the paging state that each reply advances or resets, and every
 * bound game cell tracks an exposure event and opens its game on an icon tap.
 */
package app.home.module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.databinding.GameGridItemBinding;
import app.home.HomeNavigator;
import app.ubt2.UbtManager;
import app.util.DpUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

import com.dravarix.game.yiju.net.AppGameNetClient;
import com.dravarix.game.yiju.net.GameInfo;
import com.dravarix.game.yiju.net.PortalService;
import com.dravarix.game.yiju.net.request.GetGameSingListReq;
import com.dravarix.game.yiju.net.response.GetGameSingListRes;
import com.dravarix.game.yiju.utils.glidetrans.RoundCornersTransformation;
import com.cytavel.hiubt.event.BaseUbtEvent;
import com.cytavel.hiubt.event.ExposeEvent;

import app.api.callback.ApiObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

public class GameGridAdapter extends RecyclerView.Adapter<GameGridAdapter.GameGridHolder> {
    /**
     * Every position except the last is a game cell; the last one is the "more" cell.
     */
    public static final int VIEW_TYPE_GAME = 1;
    public static final int VIEW_TYPE_MORE = 2;

    public String moduleId;
    public String moduleTitle;
    public int modulePosition;
    /**
     * Page size sent with each request; bindModule sets it and also uses it as the starting
     * loadedCount.
     */
    public int pageSize;
    /**
     * Count of games treated as already seen across pages, compared with the reply's total to
     * decide whether another page remains; it drops to zero on a reset.
     */
    public int loadedCount;
    public List<GameInfo> games = new ArrayList<>();
    /**
     * Next page to request. It starts at 2 because bindModule counts the games handed over with
     * the module as one full page, and it goes back to 1 once the total is reached.
     */
    public int pageNum = 2;

    public Context context;

    public GameGridAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The extra position is the "more" cell, so an empty list still yields one item.
        return games.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 games the count is 11, and only position 10 is the "more" cell.
        if (position == getItemCount() - 1) {
            return VIEW_TYPE_MORE;
        } else {
            return VIEW_TYPE_GAME;
        }
    }

    @NonNull
    @Override
    public GameGridHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types share one layout, and onBindViewHolder switches which child views are
        // visible.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_grid_item, parent, false);
        GameGridItemBinding binding = DataBindingUtil.bind(view);
        return new GameGridHolder(view, binding);
    }

    public void bindModule(String moduleId, int pageSize, String moduleTitle, int modulePosition) {
        this.moduleId = moduleId;
        this.pageSize = pageSize;
        // The first page is counted as loaded, matching the starting pageNum of 2.
        this.loadedCount = pageSize;
        this.moduleTitle = moduleTitle;
        this.modulePosition = modulePosition;
    }

    public void updateGames(List<GameInfo> newGames) {
        // A null or empty list keeps the current games, but the views are still refreshed.
        if (!StringUtils.isListEmpty(newGames)) {
            games.clear();
            games.addAll(newGames);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull GameGridHolder holder, final int position) {
        // Each branch sets every visibility it relies on, because a recycled holder may still
        // carry the other view type's state.
        int viewType = getItemViewType(position);
        if (VIEW_TYPE_MORE == viewType) {
            holder.binding.loadMoreView.setVisibility(View.VISIBLE);
            holder.binding.titleText.setVisibility(View.INVISIBLE);
            holder.binding.iconView.setVisibility(View.INVISIBLE);

            holder.binding.loadMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap sends a new request, and its reply replaces the grid contents.
                    loadNextPage();
                }
            });
        } else {
            // Any position below games.size() indexes a game, because the "more" cell takes the
            // last slot.
            final GameInfo game = games.get(position);
            // An exposure event is tracked on every bind, so scrolling back or a data refresh
            // reports the game again; modulePosition is sent 1-based.
            BaseUbtEvent baseUbtEvent = new ExposeEvent("entertainment","entertainment_app_home","entertainment_app_home_gameExpose","entertainment_app_home_gameExpose",1);
            baseUbtEvent.putBusinessInfo("style","R2C5");
            baseUbtEvent.putBusinessInfo("gameGuid",game.guid);
            baseUbtEvent.putBusinessInfo("game",game.gameName);
            baseUbtEvent.putBusinessInfo("modulePosition",modulePosition+1);
            baseUbtEvent.putBusinessInfo("moduleName",moduleTitle);
            UbtManager.getInstance().track(baseUbtEvent);

            holder.binding.loadMoreView.setVisibility(View.GONE);
            holder.binding.titleText.setVisibility(View.VISIBLE);
            holder.binding.titleText.setText(game.gameName);

            final RequestBuilder imageRequest = Glide.with(context).load(game.iconUrl);
            imageRequest.centerCrop();
            imageRequest.fitCenter();
            imageRequest.skipMemoryCache(false);
            imageRequest.transform(new Transformation[]{new RoundCornersTransformation(context, DpUtils.dpToPx(10.0F), RoundCornersTransformation.CornerType.ALL)});
            imageRequest.into(holder.binding.iconView);

            holder.binding.iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeNavigator.startGameWithEvent(v.getContext(), game, moduleTitle, modulePosition + 1);
                }
            });
        }
    }

    public final void loadNextPage() {
        GetGameSingListReq req = new GetGameSingListReq();
        req.pageNum = pageNum;
        req.moduleId = moduleId;
        req.pageSize = pageSize;
        // The request runs on the io scheduler, and the reply arrives on the main thread, where
        // updateGames touches the adapter.
        AppGameNetClient.INSTANCE.getService(PortalService.class).getGameListByModule(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<GetGameSingListRes>() {
                    @Override
                    public void onApiSuccess(GetGameSingListRes res) {
                        super.onApiSuccess(res);
                        // Example with pageSize 10 and total 25: the page 2 reply raises
                        // loadedCount to 20. The page 3 reply brings the count to 25, not above
                        // 25, so paging resets to page 1 with loadedCount 0.
                        if (res != null) {
                            int received = res.list == null ? 0 : res.list.size();
                            // more games remain: advance a page, otherwise start over from the first page
                            if (res.total > loadedCount + received) {
                                pageNum++;
                                loadedCount += received;
                            } else {
                                pageNum = 1;
                                loadedCount = 0;
                            }

                            // This runs even when paging resets; with a null or empty list the
                            // grid keeps its current games.
                            updateGames(res.list);
                        }
                    }

                    @Override
                    public void onApiFailed(int status, String message) {
                        super.onApiFailed(status, message);
                        // Only the server's message is shown, and the paging state is left as it
                        // was, so the next tap asks for the same page again.
                        ToastUtils.showToast(GameGridAdapter.getContext(GameGridAdapter.this), message);
                    }
                });
    }

    /**
     * Static accessors over the public fields. incrementPageNum returns the value from before the
     * increment, and the setters return the value they assign.
     */
    public static int getPageSize(GameGridAdapter gameGridAdapter) {
        return gameGridAdapter.pageSize;
    }

    public static int incrementPageNum(GameGridAdapter gameGridAdapter) {
        return gameGridAdapter.pageNum++;
    }

    public static int getLoadedCount(GameGridAdapter gameGridAdapter) {
        return gameGridAdapter.loadedCount;
    }

    public static Context getContext(GameGridAdapter gameGridAdapter) {
        return gameGridAdapter.context;
    }

    public static int getModulePosition(GameGridAdapter gameGridAdapter) {
        return gameGridAdapter.modulePosition;
    }

    public static String getModuleTitle(GameGridAdapter gameGridAdapter) {
        return gameGridAdapter.moduleTitle;
    }

    public static void loadNextPage(GameGridAdapter gameGridAdapter) {
        gameGridAdapter.loadNextPage();
    }

    public static int setPageNum(GameGridAdapter gameGridAdapter, int value) {
        return gameGridAdapter.pageNum = value;
    }

    public static int setLoadedCount(GameGridAdapter gameGridAdapter, int value) {
        return gameGridAdapter.loadedCount = value;
    }

    public static class GameGridHolder extends RecyclerView.ViewHolder{
        public GameGridItemBinding binding;
        public GameGridHolder(@NonNull View itemView, GameGridItemBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }
}
