/*
 * Lists ranked H5 games with a rank number, icon, name, note and formatted play count, and reports
 * exposure and tap events. The game list and a layoutType come in through the constructor. The
 * layoutType decides the last row's layout and whether exposures use the sort-page or the
 * search-page event. Binding fills each GameTagHolder and installs a tap that tracks an H5 click
 * event, passes that same event to GameLauncher and then notifies any listener. Attaching a row
 * sends an exposure event shaped by the source and exposeEnabled settings.
 */
package app.game.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.game.launch.GameLauncher;
import app.home.holders.GameTagHolder;
import app.util.AppConstants;
import app.util.DensityUtils;
import app.util.FormatUtil;
import app.ubt2.UbtManager;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;

import com.dravarix.game.yiju.net.GameInfo;
import com.cytavel.hiubt.event.BaseUbtEvent;
import com.cytavel.hiubt.event.ClickButtonEvent;
import com.cytavel.hiubt.event.ExposeEvent;

import java.util.List;

public class RankedH5GameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Starts false, and while false the rank number is hidden with GONE.
     */
    private boolean rankVisible = false;
    /**
     * True picks a 16 dp left margin for the icon, false picks 12 dp.
     */
    private boolean wideMargin = false;
    private List<GameInfo> games;
    private OnItemClickListener itemClickListener;
    /**
     * 0 chooses item_game_list and sort-page exposure. Other values choose item_game_8 and
     * search-page exposure.
     */
    private int layoutType;
    /**
     * Replaced on every onCreateViewHolder call, so only the last created holder is kept.
     */
    private RecyclerView.ViewHolder lastHolder;
    /**
     * Enables skipping every tenth position in exposure tracking.
     */
    private boolean exposeEnabled = false;
    /**
     * Default source label for sort-page exposures. It is restored when source is empty.
     */
    private String source = "分类";

    public RankedH5GameAdapter(List<GameInfo> games, Context context, int layoutType) {
        this.games = games;
        this.context = context;
        this.layoutType = layoutType;
    }

    public boolean isRankVisible() {
        return rankVisible;
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both count as zero rows, so no later callback reads games.
        if (games != null && games.size() > 0)
            return games.size();
        else
            return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 games, positions 0 and 1 return requestCodeSecond and position 2 returns
        // requestCodeThird.
        int pos = getItemCount() - 1;
        if (position == pos) {
            return AppConstants.requestCodeThird;
        } else
            return AppConstants.requestCodeSecond;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof GameTagHolder) {
            final GameInfo gameInfo = games.get(position);
            if (isRankVisible()) {
                ((GameTagHolder) holder).subtitleView.setVisibility(View.VISIBLE);
            } else {
                ((GameTagHolder) holder).subtitleView.setVisibility(View.GONE);
            }
            // The margin is written on every bind, so a recycled icon never keeps the previous
            // row's value.
            if (wideMargin) {
                ((LinearLayout.LayoutParams) ((GameTagHolder) holder).icon.getLayoutParams()).leftMargin
                        = DensityUtils.dpToPx(context, 16);
            } else {
                ((LinearLayout.LayoutParams) ((GameTagHolder) holder).icon.getLayoutParams()).leftMargin
                        = DensityUtils.dpToPx(context, 12);
            }
            GameTagHolder tagHolder = (GameTagHolder) holder;
            // Shows a one-based rank, so position 2 displays "3".
            tagHolder.subtitleView.setText("" + (position + 1));
            // Positions 0 to 2 get the highlight colour at 20 sp; later ranks get grey at 16 sp
            // with the default typeface. Both branches also reset the right margin to 4 dp.
            if (position > 2) {
                tagHolder.subtitleView.setTextColor(Color.parseColor("#999999"));
                tagHolder.subtitleView.setTextSize(16);
                tagHolder.subtitleView.setTypeface(Typeface.DEFAULT);
                LinearLayout.LayoutParams rl = (LinearLayout.LayoutParams) tagHolder.subtitleView.getLayoutParams();
                rl.rightMargin = DensityUtils.dpToPx(context, 4);
                tagHolder.subtitleView.setLayoutParams(rl);
            } else {
                tagHolder.subtitleView.setTextColor(Color.parseColor("#FF5600"));
                tagHolder.subtitleView.setTextSize(20);
                LinearLayout.LayoutParams rl = (LinearLayout.LayoutParams) tagHolder.subtitleView.getLayoutParams();
                rl.rightMargin = DensityUtils.dpToPx(context, 4);
                tagHolder.subtitleView.setLayoutParams(rl);
            }

            // Loads the icon without a transition animation.
            Glide.with(context).load(gameInfo.iconUrl).dontAnimate().into(tagHolder.icon);
            tagHolder.titleView.setText(gameInfo.gameName);
            tagHolder.labelView.setText(gameInfo.note);
            tagHolder.tagView.setText(FormatUtil.formatCount(gameInfo.playCount));
            tagHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the category list, this H5 click event is both tracked here and
                    // handed to GameLauncher with the game.
                    ClickButtonEvent event = new ClickButtonEvent("entertainment", "entertainment_app_h5",
                            "entertainment_app_h5_click");
                    UbtManager.getInstance().track(event);
                    GameLauncher.getInstance().launchGame(context, gameInfo, event
                    );
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(view, position, gameInfo.gameName);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType) {
        // All rows except the last inflate item_h5_placeholder. The last inflates item_game_list
        // when layoutType is 0, or item_game_8 otherwise.
        if (viewType == AppConstants.requestCodeSecond) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_h5_placeholder, viewGroup, false);
            lastHolder = new GameTagHolder(view);
        } else {
            View view = layoutType == 0
                    ? LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_game_list, viewGroup, false)
                    : LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_game_8, viewGroup, false);
            lastHolder = new GameTagHolder(view);
        }
        return lastHolder;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof GameTagHolder) {
            // Uses the holder's current position to look up the game being exposed.
            GameInfo gameInfo = games.get(holder.getPosition());
            // Starts as the search-page event. When layoutType is 0, it is replaced by the
            // sort-page event, which is the only one given a source.
            BaseUbtEvent event = new ExposeEvent("entertainment",
                    "entertainment_app_search",
                    "entertainment_app_search_gameExpose", "entertainment_app_search_gameExpose", 1);
            if (layoutType == 0) {
                event = new ExposeEvent("entertainment",
                        "entertainment_app_sort",
                        "entertainment_app_sort_gameExpose", "entertainment_app_sort_gameExpose", 1);
                // An empty source falls back to the default label before it is attached to the
                // event.
                if (StringUtils.isEmpty(getSource())) {
                    setSource("分类");
                }
                event.putBusinessInfo("source", getSource());
            }

            // Both event kinds carry the game's guid and name.
            event.putBusinessInfo("gameGuid", gameInfo.guid);
            event.putBusinessInfo("game", gameInfo.gameName);
            // when enabled, every tenth position is not reported
            if (!isExposeEnabled() || ((holder.getPosition() + 1) % 10) != 0) {
                // Example with filtering on: position 19 gives (19 + 1) % 10 = 0 and is not sent,
                // while position 18 is sent. With filtering off, every attach is sent.
                UbtManager.getInstance().track(event);
            }

        }
    }

    /**
     * Affects only attaches that happen after the call.
     */
    public void setExposeEnabled(boolean exposeEnabled) {
        this.exposeEnabled = exposeEnabled;
    }

    public boolean isExposeEnabled() {
        return exposeEnabled;
    }

    public String getSource() {
        return source;
    }

    /**
     * Consulted at attach time, and only for layoutType 0 exposures.
     */
    public void setSource(String source) {
        this.source = source;
    }

    //item接口回调方法
    public interface OnItemClickListener {
        /**
         * Invoked after the game launch, with the tapped position and game name.
         */
        void onItemClick(View view, int position, String spmcnt);
    }
}
