/*
 * Renders the "PLAYED" home module as a horizontal row of recently played games using
 * GameListAdapter. It opens PlayedGameListActivity when the user swipes forward to the end of a
 * long enough row. createViewHolder sets up the list, its adapter, an end-of-row scroll listener
 * and 8dp item spacing. bindViewHolder logs the exposure and pushes playedResult's list and total
 * into the adapter. The scroll listener reads canOpenList, which onScrolled updates from the
 * latest horizontal scroll direction.
 */
package app.home.module;

import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.adapter.delegate.AdapterDelegate;
import app.databinding.PlayedModuleBinding;
import app.ubt2.UbtManager;
import app.util.DpUtils;

import com.dravarix.game.yiju.activity.PlayedGameListActivity;
import com.dravarix.game.yiju.base.HBLinearLayoutManager;
import com.dravarix.game.yiju.net.response.HomePageModel;
import com.cytavel.hiubt.event.BaseUbtEvent;
import com.cytavel.hiubt.event.ExposeEvent;

public class PlayedBinder extends AdapterDelegate<HomePageModel, PlayedBinder.PlayedViewHolder> {

    /**
     * Shared by every holder this binder creates. It becomes true after a rightward or zero
     * horizontal scroll delta and false after a leftward one.
     */
    public boolean canOpenList = false;
    @Override
    public boolean isForItem(HomePageModel homePageModel, int i) {
        return "PLAYED".equals(homePageModel.styleId);
    }

    @Override
    public PlayedViewHolder createViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_played_module, viewGroup, false);
        PlayedModuleBinding binding = DataBindingUtil.bind(view);
        HBLinearLayoutManager layoutManager = new HBLinearLayoutManager(viewGroup.getContext(), RecyclerView.HORIZONTAL, false);
        binding.playedList.setLayoutManager(layoutManager);
        GameListAdapter adapter = new GameListAdapter(viewGroup.getContext());
        binding.playedList.setAdapter(adapter);
        // Declares that adapter changes do not change the RecyclerView's own size, so it can skip
        // relaying out its parent.
        binding.playedList.setHasFixedSize(true);

        binding.playedList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int i) {
                super.onScrollStateChanged(recyclerView, i);

                // The check runs only once scrolling has settled, and only if the last movement
                // was not leftward, so scrolling back toward the start never opens the list.
                if (i != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                if (!canOpenList) {
                    return;
                }
                GameListAdapter adapter = (GameListAdapter) binding.playedList.getAdapter();
                // Rows with fewer than 6 games never open the full list. This count leaves out the
                // more tile.
                if (adapter.getGameCount() < 6) {
                    return;
                }

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Opens the activity when the final item is completely visible; that item is the
                // more tile if one is present. For example, 8 of 12 games give 9 items, so index 8
                // must be fully shown. The activity is started from the context of the parent
                // captured at creation.
                if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    Intent intent = new Intent(viewGroup.getContext(), PlayedGameListActivity.class);
                    viewGroup.getContext().startActivity(intent);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any non-negative delta counts as forward, including a dx of 0 when the movement
                // is vertical only.
                if (dx < 0) {
                    canOpenList = false;
                } else {
                    canOpenList = true;
                }
            }
        });
        // A freshly inflated list has no decorations, so this adds the spacing exactly once per
        // holder.
        if (binding.playedList.getItemDecorationCount() == 0) {
            binding.playedList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);

                    int position = parent.getChildAdapterPosition(view);
                    // Every item except the last gets an 8dp right gap. "Last" is judged against
                    // the adapter's item count, which includes the more tile.
                    if (position != adapter.getItemCount() - 1) {
                        outRect.right = DpUtils.dpToPx(8.0F);
                    }
                }
            });
        }
        return new PlayedViewHolder(view, binding);
    }

    @Override
    public void bindViewHolder(PlayedViewHolder holder, int position, HomePageModel data) {

        BaseUbtEvent event = new ExposeEvent("entertainment",
                "entertainment_app_home", "entertainment_app_home_module", "entertainment_app_home_module", 1);
        event.putBusinessInfo("moduleName", data.moduleTitle);
        // Reports module position -1 here, while the bind position goes to the adapter instead.
        event.putBusinessInfo("modulePosition", -1);
        event.putBusinessInfo("style", data.styleId);
        UbtManager.getInstance().track(event);

        GameListAdapter adapter = (GameListAdapter) holder.binding.playedList.getAdapter();
        adapter.setModule(data.moduleTitle, position);
        // Replaces the row's games and sets hasMore from the server total. An empty played list
        // leaves the previous row unchanged.
        adapter.setGames(data.playedResult.getList(), data.playedResult.getTotal().intValue());
    }

    public static class PlayedViewHolder extends RecyclerView.ViewHolder {
        public PlayedModuleBinding binding;

        public PlayedViewHolder(View contentView, PlayedModuleBinding binding) {
            super(contentView);
            this.binding = binding;
        }
    }
}
