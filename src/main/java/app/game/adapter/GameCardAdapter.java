/*
 * Shows game cards followed by one footer row in a RecyclerView. appendGames and replaceGames copy
 * the given GameInfo entries into the adapter's own list and redraw every row. getItemCount and
 * getItemViewType reserve the last position for the footer, and onCreateViewHolder inflates either
 * a footer or a data-bound card for that type. onBindViewHolder fills only cards: it sets the
 * texts, loads the icon with Glide and wires a tap that passes the game to GameLauncher.
 */
package app.game.adapter;

import android.graphics.drawable.Drawable;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.databinding.GameItemBinding;
import app.game.launch.GameLauncher;
import app.util.DpUtils;
import app.util.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dravarix.game.yiju.net.GameInfo;
import com.dravarix.game.yiju.utils.glidetrans.RoundCornersTransformation;

import java.util.ArrayList;
import java.util.List;

public class GameCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes. The only test made on them is against Footer, so any two different values
     * work.
     */
    private static final int Footer = 2;
    private static final int ITEM = 3;
    private Context context;
    /**
     * Owned by the adapter and filled only by copying. Its size sets where the footer goes.
     */
    private List<GameInfo> games = new ArrayList<>();

    public GameCardAdapter(Context context) {
        this.context = context;
    }

    /**
     * Adds to the end of the current cards. When StringUtils.isListEmpty reports the input empty,
     * the list and the screen stay as they were.
     */
    public void appendGames(List<GameInfo> gameList) {
        if (StringUtils.isListEmpty(gameList)) {
            return;
        }
        // notifyDataSetChanged rebinds every row, the footer included, rather than only the new
        // ones.
        games.addAll(gameList);
        notifyDataSetChanged();
    }

    /**
     * Replaces every card. An empty input is ignored, so the old cards stay instead of being
     * cleared.
     */
    public void replaceGames(List<GameInfo> gameList) {
        if (StringUtils.isListEmpty(gameList)) {
            return;
        }
        games.clear();
        games.addAll(gameList);
        notifyDataSetChanged();
    }

    // one extra slot for the footer
    @Override
    public int getItemCount() {
        return games.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits right after the last game. With 3 games, positions 0 to 2 are cards and
        // position 3 is the footer. With no games, the single position 0 is the footer.
        return position == games.size() ? Footer : ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == Footer) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.detail_footer_card, parent, false);
            return new FooterViewHolder(view);
        }
        View item = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_played_game_item, parent, false);
        // Attaches data binding to the view already inflated, giving the holder typed access to
        // title, subtitle, icon and linearGameIcon.
        GameItemBinding binding = DataBindingUtil.bind(item);
        return new CardViewHolder(item, binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer carries no data and is left as inflated. This check also keeps games.get from
        // reading the index one past the end.
        if (Footer != getItemViewType(position)) {
            CardViewHolder cardViewHolder = (CardViewHolder) holder;
            GameInfo gameInfo = games.get(position);
            cardViewHolder.binding.title.setText(gameInfo.gameName);
            cardViewHolder.binding.subtitle.setText(gameInfo.note);
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(gameInfo.iconUrl);
            requestBuilder.centerCrop();
            requestBuilder.fitCenter();
            requestBuilder.skipMemoryCache(false);
            // Rounds all four corners with a radius of 10 dp, converted to pixels.
            requestBuilder.transform(new RoundCornersTransformation(context, DpUtils.dpToPx(10f),
                    RoundCornersTransformation.CornerType.ALL));
            requestBuilder.into(cardViewHolder.binding.icon);
            // The listener captures this row's GameInfo, so a tap launches the game bound last.
            // Rebinding the holder installs a new listener.
            cardViewHolder.binding.linearGameIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GameLauncher.getInstance().launchGame(context, gameInfo, null);

                }
            });
        }
    }

    public static class CardViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set once at creation and reused on every bind of this holder.
         */
        GameItemBinding binding;

        public CardViewHolder(@NonNull View itemView, GameItemBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


}
