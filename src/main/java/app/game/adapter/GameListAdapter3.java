/*
 * Lists games with icon, name, note and formatted play count, and starts a game when its row is
 * tapped. setGames installs the list by reference without refreshing. onCreateViewHolder inflates
 * a single layout and looks up the row's views once per holder. onBindViewHolder fills those views
 * and loads the icon through ImageLoader with its default settings. A tap first launches the game
 * through GameLauncher, then informs an OnItemClickListener when one is set.
 */
package app.game.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.util.AppConstants;
import app.util.FormatUtil;
import app.game.launch.GameLauncher;
import lib.image.loader.ImageLoader;

import com.dravarix.game.yiju.net.GameInfo;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class GameListAdapter3 extends RecyclerView.Adapter<GameListAdapter3.ItemViewHolder> {
    Context context;
    private List<GameInfo> games = new ArrayList<>();
    /**
     * Stays null unless assigned, and the tap checks for null before calling it.
     */
    private OnItemClickListener itemClickListener;

    public GameListAdapter3(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position returns requestCodeThird; the rest return requestCodeSecond. With
        // 4 games, position 3 differs. onCreateViewHolder ignores the type and inflates the same
        // layout for both.
        int pos = getItemCount() - 1;
        if (position == pos) {
            return AppConstants.requestCodeThird;
        } else {
            return AppConstants.requestCodeSecond;
        }
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder itemViewHolder, final int position) {

        final GameInfo gameInfo = games.get(position);


        ImageLoader.with(context).load(gameInfo.iconUrl).withDefaults().into(itemViewHolder.icon);

        itemViewHolder.title.setText(gameInfo.gameName);
        itemViewHolder.note.setText(gameInfo.note);
        itemViewHolder.playCount.setText(FormatUtil.formatCount(gameInfo.playCount));
        // The listener captures the position and game from this bind, so a later rebind replaces
        // them.
        itemViewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The launch happens before the listener is told, and the listener receives the
                // game name as its third argument.
                GameLauncher.getInstance().launchGame(context, gameInfo, null);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, position, gameInfo.gameName);
                }
            }
        });
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The holder looks up its child views once here, instead of on every bind.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_normal_game, viewGroup, false);
        return new ItemViewHolder(view);
    }

    /**
     * Keeps the caller's list object itself and does not notify the RecyclerView. The caller must
     * refresh the adapter for a new list, or later edits to this one, to appear.
     */
    public void setGames(List<GameInfo> games) {
        this.games = games;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView icon;
        private LinearLayout container;
        private TextView title;
        private TextView playCount;
        private TextView note;

        public ItemViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            container = itemView.findViewById(R.id.container);
            title = itemView.findViewById(R.id.title);

            playCount = itemView.findViewById(R.id.play_count);
            // The note text is shown in the txc_label_view view.
            note = itemView.findViewById(R.id.txc_label_view);
        }
    }

    //item接口回调方法
    public interface OnItemClickListener {
        /**
         * Called after the game launch, with the tapped position and game name.
         */
        public void onItemClick(View view, int position, String spmcnt);
    }


}
