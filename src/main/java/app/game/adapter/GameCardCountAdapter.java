/*
 * Shows game cards, each with a formatted play count, followed by one footer row in a
 * RecyclerView. appendGames and replaceGames copy incoming GameInfo entries into the adapter's
 * list and refresh all rows. The last position is kept for a footer. Every other position gets a
 * card built from a data-bound layout. Binding fills the name, note and play count, loads a
 * rounded icon through Glide, and makes the icon area start the game through GameLauncher.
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
import app.databinding.TextImageBinding;
import app.game.launch.GameLauncher;
import app.util.DpUtils;
import app.util.FormatUtil;
import app.util.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dravarix.game.yiju.net.GameInfo;
import com.dravarix.game.yiju.utils.glidetrans.RoundCornersTransformation;

import java.util.ArrayList;
import java.util.List;

public class GameCardCountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Only compared with Footer, so the exact numbers matter only in being distinct.
     */
    private static final int Footer = 2;
    private static final int ITEM = 3;
    private Context context;
    /**
     * Private copy of the games. Its size decides the footer position and the row count.
     */
    private List<GameInfo> games = new ArrayList<>();

    public GameCardCountAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends to the existing cards. Input that StringUtils.isListEmpty treats as empty changes
     * nothing and triggers no refresh.
     */
    public void appendGames(List<GameInfo> gameList) {
        if (StringUtils.isListEmpty(gameList)) {
            return;
        }
        games.addAll(gameList);
        notifyDataSetChanged();
    }

    /**
     * Clears, then refills. An empty input returns before the clear, so the previous cards remain
     * on screen.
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
        // Example: with 2 games, positions 0 and 1 are cards and position 2 is the footer. With
        // none, only the footer remains at position 0.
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
                .inflate(R.layout.adapter_game_type_item, parent, false);
        // Wraps the inflated row in its TextImageBinding so binding can reach gameText, subTitle,
        // playCount, gameIcon and linearGameIcon.
        TextImageBinding binding = DataBindingUtil.bind(item);
        return new CardViewHolder(item, binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Skips the footer, which has no GameInfo. Without this, games.get(games.size()) would be
        // out of range.
        if (Footer != getItemViewType(position)) {
            CardViewHolder cardViewHolder = (CardViewHolder) holder;
            GameInfo gameInfo = games.get(position);
            cardViewHolder.binding.gameText.setText(gameInfo.gameName);
            cardViewHolder.binding.subTitle.setText(gameInfo.note);
            // The raw playCount goes through FormatUtil.formatCount before display.
            cardViewHolder.binding.playCount.setText(FormatUtil.formatCount(gameInfo.playCount));
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(gameInfo.iconUrl);
            requestBuilder.centerCrop();
            requestBuilder.fitCenter();
            requestBuilder.skipMemoryCache(false);
            // Uses a 6 dp corner radius on every corner, converted to pixels by DpUtils.
            requestBuilder.transform(new RoundCornersTransformation(context, DpUtils.dpToPx(6f),
                    RoundCornersTransformation.CornerType.ALL));
            requestBuilder.into(cardViewHolder.binding.gameIcon);
            // Each bind sets a fresh listener holding this row's game, so a recycled holder
            // launches the game it currently shows.
            cardViewHolder.binding.linearGameIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GameLauncher.getInstance().launchGame(context, gameInfo, null);

                }
            });
        }
    }

    public static class CardViewHolder extends RecyclerView.ViewHolder {
        TextImageBinding binding;

        public CardViewHolder(@NonNull View itemView, TextImageBinding binding) {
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
