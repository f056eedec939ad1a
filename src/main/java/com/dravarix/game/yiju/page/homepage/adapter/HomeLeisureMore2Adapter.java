/*
 * Presents a game list as an effectively endless strip in reverse order: the item count is
 * Integer.MAX_VALUE and each position folds back onto the list by modulus. Each bound row gets the
 * game's cover image and click listener. The list reference comes from the constructor, and no
 * method here replaces it.
 */
package com.dravarix.game.yiju.page.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.model.rxbean.UGame;
import com.dravarix.game.yiju.util.ImageLoader;
import com.dravarix.game.yiju.util.ItemViewType;

import java.util.List;

public class HomeLeisureMore2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int headerCount = 1;
    private List<UGame> games;
    private HomeLeisureMoreContent content;
    public HomeLeisureMore2Adapter(List<UGame> games, Context context) {

        this.games = games;

    }

    @Override
    public int getItemViewType(int position) {
        if (headerCount != 0 && position < headerCount) {
            return ItemViewType.HEADER;
        } else {
            return ItemViewType.CONTENT;

        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Walks the list backwards, wrapping around for the endless item count
        if (holder instanceof HomeLeisureMoreContent && games.size() > 0) {
            // Example with 3 games: positions 0, 1, 2, 3 pick indices 2, 1, 0, 2; the result stays
            // within 0..size-1 because position is never negative.
            UGame game = games.get(games.size()-position%games.size()-1);
            RequestOptions options = new RequestOptions().centerCrop();
            String url = game.getGameImg();
            ImageLoader.load(url, ((HomeLeisureMoreContent) holder).gameImg , options);
            ((HomeLeisureMoreContent) holder).loanLinear.setOnClickListener(game.getListener());

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_home_leisure_more, parent, false);
        return content =  new HomeLeisureMoreContent(view);
    }

    @Override
    public int getItemCount() {
        // The count is never zero, so rows are requested even while games is empty; the size check
        // in onBindViewHolder keeps the modulus from dividing by zero.
        return Integer.MAX_VALUE;
    }


}
