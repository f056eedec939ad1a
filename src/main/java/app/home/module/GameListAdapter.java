/*
 * Feeds a horizontal row of game tiles from a list of GameInfo, optionally followed by one
 * trailing "more" tile. A host calls setModule and then setGames. setGames replaces the list, uses
 * the server total to decide whether the extra tile is shown, and refreshes the row. Each bound
 * game tile logs an exposure event, loads its rounded icon with Glide and shows or hides the
 * recommend badge. Tapping a tile logs a click and starts the game through HomeNavigator with a
 * 1-based module position.
 */
package app.home.module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.home.HomeNavigator;
import app.ubt2.UbtManager;
import app.util.DpUtils;
import app.util.StringUtils;

import com.dravarix.game.yiju.net.GameInfo;
import com.dravarix.game.yiju.utils.glidetrans.RoundCornersTransformation;
import com.cytavel.hiubt.event.BaseUbtEvent;
import com.cytavel.hiubt.event.ClickButtonEvent;
import com.cytavel.hiubt.event.ExposeEvent;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

public class GameListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Game items in display order. Adapter position n maps directly to games.get(n), because the
     * optional more tile always sits after them.
     */
    public List<GameInfo> games = new ArrayList<>();
    public Context context;

    public GameListAdapter(Context context) {
        this.context = context;
    }

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder. Any code
     * other than typeGame inflates the more tile.
     */
    public int typeGame = 1;
    public int typeMore = 2;
    /**
     * Set by setGames when the list holds fewer games than the server total.
     */
    public boolean hasMore = false;
    public String moduleName;
    public int modulePosition;


    @Override
    public int getItemCount() {
        // Adds one extra slot for the more tile, so 5 games with hasMore give 6 items.
        if (hasMore) {
            return games.size() + 1;
        }
        return games.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the final slot can be the more tile. With 5 games and hasMore, position 5 is
        // typeMore and positions 0 to 4 are typeGame.
        if (position == getItemCount() - 1 && hasMore) {
            return typeMore;
        } else {
            return typeGame;
        }
    }

    public static class GameViewHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public TextView recommendBadge;

        public GameViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.cover);
            recommendBadge = itemView.findViewById(R.id.recommend_badge);
        }
    }

    public static class MoreViewHolder extends RecyclerView.ViewHolder {
        public MoreViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The more tile is not bound here, so this adapter gives it no data and no click listener.
        if (holder instanceof GameViewHolder) {
            GameViewHolder viewHolder = (GameViewHolder) holder;
            GameInfo game = games.get(position);
            if (game == null) {
                return;
            }

            // Fires on every bind, so a tile that is scrolled away and back is logged again. The
            // exposure reports module position -1, while the click below passes modulePosition +
            // 1.
            BaseUbtEvent event = new ExposeEvent("entertainment",
                    "entertainment_app_home", "entertainment_app_home_gameExpose", "entertainment_app_home_gameExpose", 1);
            event.putBusinessInfo("style", "ONE_LINE");
            event.putBusinessInfo("gameGuid", game.guid);
            event.putBusinessInfo("game", game.gameName);
            event.putBusinessInfo("modulePosition", -1);
            event.putBusinessInfo("moduleName", moduleName);
            UbtManager.getInstance().track(event);

            // Loads the icon straight into the cover view with 10dp rounded corners on all sides.
            RequestBuilder r = Glide.with(context).load(game.iconUrl);
            r.centerCrop();
            r.fitCenter();
            r.skipMemoryCache(false);
            r.centerCrop();
            r.transform(new Transformation[]{
                    new RoundCornersTransformation(
                            context,
                            DpUtils.dpToPx(10.0F),
                            RoundCornersTransformation.CornerType.ALL
                    )
            });
            r.into(viewHolder.cover);


            // Only the exact value 1 shows the badge. The else branch hides it again on recycled
            // holders that showed it before.
            if (game.recommend == 1) {
                viewHolder.recommendBadge.setVisibility(View.VISIBLE);
            } else {
                viewHolder.recommendBadge.setVisibility(View.GONE);
            }

            // The listener is replaced on each bind, so a tap always refers to the game this
            // holder currently shows.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseUbtEvent event = new ClickButtonEvent("entertainment",
                            "entertainment_app_home", "entertainment_gamecenter_play");
                    UbtManager.getInstance().track(event);
                    HomeNavigator.startGameWithEvent(context, game, moduleName, modulePosition + 1);
                }
            });
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        if (viewType == typeGame) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_recycler_home_game, viewGroup, false);
            return new GameViewHolder(view);
        }  else {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_recycler_home_more, viewGroup, false);
            return new MoreViewHolder(view);
        }
    }


    /**
     * Must be called before the row can be tapped, because the click handler reads moduleName and
     * modulePosition at tap time. modulePosition is stored 0-based.
     */
    public void setModule(String moduleName, int position) {
        this.moduleName = moduleName;
        modulePosition = position;
    }

    public void setGames(List<GameInfo> ls, int total) {
        // A null or empty list is ignored entirely: the previous games, hasMore and the displayed
        // row all stay as they were.
        if (StringUtils.isListEmpty(ls)) {
            return;
        }
        games.clear();
        games.addAll(ls);
        // Example: 6 games with a total of 10 sets hasMore, giving 7 items; 10 games with a total
        // of 10 clears it.
        if (ls.size() < total) {
            hasMore = true;
        } else {
            hasMore = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Counts games only, leaving out the more tile that getItemCount may add.
     */
    public int getGameCount() {
        return games.size();
    }
}
