/*
 * Lists games in a RecyclerView. Each row shows a rank, icon, name, note and formatted play count,
 * and tapping a row launches that game. mode chooses the analytics names: 0 reports to the sort
 * page and adds the source value, any other value reports to the search page; mode 0 also gives
 * rows of a view type other than requestCodeSecond a different layout. Each tap builds a click
 * event that is handed to GameLauncher with the game, then the optional listener is told. Each row
 * that attaches to the window tracks an exposure event, with every tenth row skipped when the
 * filter is on.
 */
package app.game.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.home.holders.GameTagHolder;
import app.util.AppConstants;
import app.util.DensityUtils;
import app.util.FormatUtil;
import app.game.launch.GameLauncher;
import app.ubt2.UbtManager;

import lib.image.loader.ImageLoader;

import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.net.GameInfo;
import com.cytavel.hiubt.event.BaseUbtEvent;
import com.cytavel.hiubt.event.ClickButtonEvent;
import com.cytavel.hiubt.event.ExposeEvent;

import java.util.List;

public class GameListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String DEFAULT_COLOR = "#FF333333";

    private Context context;
    private List<GameInfo> games;
    /**
     * 0 selects sort page events and the alternate layout; any other value selects search page
     * events.
     */
    private int mode;
    /**
     * Only the holder created last; binding uses the holder passed in.
     */
    private RecyclerView.ViewHolder holder;
    private GameItemClickListener itemClickListener;
    private boolean rankShown = false;
    /**
     * Chooses a 16 dp rather than 12 dp left margin for each icon.
     */
    private boolean wideMargin = false;
    /**
     * When true, exposure tracking skips every tenth row.
     */
    private boolean exposeFilter = false;
    /**
     * Sent as source in mode 0 click and exposure events; empty by default.
     */
    private String source = "";
    /**
     * Whether the last row shows its loading footer.
     */
    private boolean loadMore = false;


    public GameListAdapter(List<GameInfo> games, Context context, int mode) {
        this.games = games;
        this.context = context;
        this.mode = mode;
    }

    public boolean isRankShown() {
        return rankShown;
    }

    @Override
    public int getItemCount() {
        if(games != null && games.size() > 0) {
            return games.size();
        } else {
            return 0;
        }
    }


    @Override
    public int getItemViewType(int position) {
        // The last position gets its own type, so mode 0 can give it another layout; with 20
        // games, position 19 is requestCodeThird.
        if (position == getItemCount() - 1) {
            return AppConstants.requestCodeThird;
        } else {
            return AppConstants.requestCodeSecond;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof GameTagHolder) {
            final GameInfo info = games.get(position);

            // The rank text is shown or hidden on every bind, so a change to rankShown reaches
            // rows bound afterwards.
            if (isRankShown()) {
                ((GameTagHolder) holder).subtitleView.setVisibility(View.VISIBLE);
            } else {
                ((GameTagHolder) holder).subtitleView.setVisibility(View.GONE);
            }

            if (wideMargin) {
                ((LinearLayout.LayoutParams) (((GameTagHolder) holder).icon.getLayoutParams())).leftMargin = DensityUtils.dpToPx(context, 16);
            } else {
                ((LinearLayout.LayoutParams) (((GameTagHolder) holder).icon.getLayoutParams())).leftMargin = DensityUtils.dpToPx(context, 12);
            }
            GameTagHolder tag = (GameTagHolder) holder;
            // Only layouts with a view of id loading have the footer. It is set on every bind, so
            // a recycled view does not keep a footer from its earlier position.
            View footer = holder.itemView.findViewById(R.id.loading);
            if (footer != null) {
                footer.setVisibility(loadMore && position == getItemCount() - 1 ? View.VISIBLE : View.GONE);
            }
            // Ranks are 1-based: position 0 shows 1.
            tag.subtitleView.setText((position + 1) + "");
            // Ranks 1 to 3 (positions 0 to 2) get 20 sp text; rank 4 and on get 16 sp with the
            // default typeface, and all ranks get a 4 dp right margin.
            if (position > 2) {
                tag.subtitleView.setTextColor(Color.parseColor(DEFAULT_COLOR));
                tag.subtitleView.setTextSize(16);
                tag.subtitleView.setTypeface(Typeface.DEFAULT);

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tag.subtitleView.getLayoutParams();
                layoutParams.rightMargin = DensityUtils.dpToPx(context, 4);
                tag.subtitleView.setLayoutParams(layoutParams);
            }else{
                tag.subtitleView.setTextColor(Color.parseColor(DEFAULT_COLOR));
                tag.subtitleView.setTextSize(20);

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tag.subtitleView.getLayoutParams();
                layoutParams.rightMargin = DensityUtils.dpToPx(context, 4);
                tag.subtitleView.setLayoutParams(layoutParams);
            }
            ImageLoader.with(context).load(info.iconUrl).withDefaults().into(tag.icon);
            tag.titleView.setText(info.gameName);
            tag.labelView.setText(info.note);
            // The raw play count is shown through FormatUtil rather than as a plain number.
            tag.tagView.setText(FormatUtil.formatCount(info.playCount));

            tag.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts as the search page event; mode 0 replaces it with the sort page event
                    // and adds the source.
                    ClickButtonEvent launchGameEvent = new ClickButtonEvent("entertainment", "entertainment_app_search", "entertainment_app_search_startgame");
                    if (mode == 0) {
                        launchGameEvent = new ClickButtonEvent("entertainment", "entertainment_app_sort", "entertainment_app_sort_startgame");
                        launchGameEvent.putBusinessInfo("source", getSource());
                    }
                    launchGameEvent.putBusinessInfo("gameGuid", info.guid);
                    launchGameEvent.putBusinessInfo("game", info.gameName);

                    // The event and the game go to the launcher together; the listener runs after
                    // the launch call returns.
                    GameLauncher.getInstance().launchGame(context, info, launchGameEvent);
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, position, info.gameName);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v;
        // requestCodeSecond rows always use the common item layout whatever the mode.
        if (viewType == AppConstants.requestCodeSecond) {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.game_common_third_item, viewGroup, false);
            holder = new GameTagHolder(v);
        } else {
            // Other view types, the last row among them, use the home item layout only in mode 0.
            if (mode == 0)
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_item_game_item, viewGroup, false);
            else
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.game_common_third_item, viewGroup, false);
            holder = new GameTagHolder(v);
        }
        return holder;
    }


    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {

        if (holder instanceof GameTagHolder) {

            // The game is looked up by the holder's current position, the same index the rank and
            // click use.
            GameInfo info = games.get(holder.getPosition());

            BaseUbtEvent gameExposeEvent = new ExposeEvent("entertainment", "entertainment_app_search", "entertainment_app_search_gameExpose", "entertainment_app_search_gameExpose", 1);
            if (mode == 0) {
                gameExposeEvent = new ExposeEvent("entertainment", "entertainment_app_sort", "entertainment_app_sort_gameExpose", "entertainment_app_sort_gameExpose", 1);
                // A null source becomes an empty string, so the event gets a non-null source
                // value.
                if(TextUtils.isEmpty(getSource()))
                    setSource("");
                gameExposeEvent.putBusinessInfo("source", getSource());
            }

            gameExposeEvent.putBusinessInfo("gameGuid", info.guid);
            gameExposeEvent.putBusinessInfo("game", info.gameName);

            // with the filter on, every tenth item is not reported
            if(!isExposeFilter() || (holder.getPosition() + 1) % 10 !=0) {
                // Position 9 gives (9 + 1) % 10 == 0 and is skipped with the filter on, while
                // positions 0 to 8 and 10 to 18 are tracked; with the filter off every row is
                // tracked.
                UbtManager.getInstance().track(gameExposeEvent);
            }
        }
    }

    public interface GameItemClickListener {
        public void onItemClick(View view, int position, String tag);
    }

    /** Shows the "loading more" footer of the last row while a further page is loading. */
    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
        // With no items there is no last row to refresh; otherwise only the last row is rebound,
        // so its footer updates without rebinding the whole list.
        if (getItemCount() > 0) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    public void setRankShown(boolean rankShown) {
        // Applies on the next bind of each row, not to rows already shown.
        this.rankShown = rankShown;
    }

    public void setExposeFilter(boolean exposeFilter) {
        // Checked each time a row attaches, so it affects only exposures after the change.
        this.exposeFilter = exposeFilter;
    }

    public String getSource() {
        return source;
    }

    public boolean isExposeFilter() {
        return exposeFilter;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
