/*
 * Shows a ranked list of games, numbering rows from 1 and highlighting the top three, and launches
 * a game through GameLauncher when its row is tapped. The mode given at construction picks which
 * click event is sent with the launch. An optional listener is told the position and game name
 * after the launch call.
 */
package app.game.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.home.holders.ItemInfoHolder;
import app.game.launch.GameLauncher;
import app.util.AppConstants;

import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.net.GameInfo;
import com.cytavel.hiubt.event.ClickButtonEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜 Adapter
 */
public class RankingAdapter extends RecyclerView.Adapter<ItemInfoHolder> {

    public List<GameInfo> games = new ArrayList<>();
    public Context context;
    /**
     * Sent as the source of the click event when mode is 0.
     */
    public String categoryLabel = "分类";
    public int mode;
    public OnRankingItemClickListener itemClickListener;

    public RankingAdapter(List<GameInfo> gameInfos, Context context, int mode) {

        this.games = gameInfos;

        this.context = context;

        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses one view type, so all holders come from the same layout.
        return AppConstants.requestCodeSecond;
    }

    @Override
    public void onBindViewHolder(ItemInfoHolder holder, final int position) {

        final GameInfo info = games.get(position);


        // A hot value of exactly 1 shows the icon; any other value hides it and frees its space.
        if (info.hot == 1) {
            holder.iconView.setVisibility(View.VISIBLE);
        } else {
            holder.iconView.setVisibility(View.GONE);
        }
        holder.titleView.setText(info.gameName);

        // The rank is one-based, so position 0 shows 1.
        holder.subtitleView.setText(String.valueOf(position + 1));

        // Positions 0, 1 and 2, which are ranks 1 to 3, get the highlight colour; from rank 4 on,
        // rows get the grey one.
        if (position < 3) {
            holder.subtitleView.setTextColor(Color.parseColor("#FF5526"));
        } else {
            holder.subtitleView.setTextColor(Color.parseColor("#879099"));
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Defaults to the search event; mode 0 replaces it with the sort event and adds
                // the category label as its source.
                ClickButtonEvent event = new ClickButtonEvent("entertainment", "entertainment_app_search", "entertainment_app_search_startgame");

                if (mode == 0) {
                    event = new ClickButtonEvent("entertainment", "entertainment_app_sort", "entertainment_app_sort_startgame");
                    event.putBusinessInfo("source", getCategoryLabel());
                }

                event.putBusinessInfo("gameGuid", info.guid);
                event.putBusinessInfo("game", info.gameName);

                GameLauncher.getInstance().launchGame(context, info, event);
                //根据条目点击回调
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position, info.gameName);
                }

            }
        });
    }


    @Override
    public ItemInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_ranking_list_info, parent, false);

        return new ItemInfoHolder(view);
    }

    /**
     * 设置数据
     *
     * @param infos
     */
    public void setGames(List<GameInfo> infos) {
        // Replaces the list reference without notifying, so the caller must notify the adapter for
        // the rows to refresh.
        games = infos;
    }


    public String getCategoryLabel() {
        return categoryLabel;
    }

    /**
     * 条目点击回调
     */
    public void setItemClickListener(OnRankingItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 条目回调
     */
    public interface OnRankingItemClickListener {
        void onItemClick(View view, int position, String gameName);
    }
}
