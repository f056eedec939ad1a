/*
 * Binds a list of UGame items into rows of the content_home_meng_activity layout, filling a
 * HomeMengContent holder with each game's image, name, description, player count, recommendation
 * badge and click listener. The list is held by reference and can be swapped through setGames, and
 * its size is the item count. Position 0 is typed as a header, but onCreateViewHolder ignores the
 * type, so every position gets and binds the same holder.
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

public class HomeMengActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int headerCount = 1;
    private  HomeMengContent content;
    private List<UGame> games;
    public HomeMengActivityAdapter(List<UGame> games, Context context) {

        this.games = games;

    }

    /**
     * Swaps only the reference; the caller must notify the adapter for RecyclerView to show the
     * new list.
     */
    public void setGames(List<UGame> games) {
        this.games = games;

    }


    @Override
    public int getItemCount() {
        if (null != games && games.size() > 0) {
            return games.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With headerCount at 1, position 0 returns HEADER and every later position CONTENT.
        if (headerCount != 0 && position < headerCount) {
            return ItemViewType.HEADER;
        } else {
            return ItemViewType.CONTENT;

        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof HomeMengContent) {
            // Position indexes the list directly, so row 2 shows games.get(2).
            UGame game = games.get(position);
            // Glide centre-crop options passed with the URL to ImageLoader.
            RequestOptions options = new RequestOptions().centerCrop();
            String url = game.getGameImg();
            ImageLoader.load(url, ((HomeMengContent) holder).gameImg , options);
            ((HomeMengContent) holder).gameName.setText(game.getGameName());
            ((HomeMengContent) holder).gameDescription.setText(game.getGameDescription());

            ((HomeMengContent) holder).loanLinear.setOnClickListener(game.getListener());
            ((HomeMengContent) holder).gameCount.setText(game.getGameNum() + "人在玩");
            // A value of 0 hides the badge, 1 shows R.drawable.hot and 2 shows R.drawable.de; any
            // other value leaves the badge as the recycled holder last set it.
            if (game.getRecommend() == 0) {
                ((HomeMengContent) holder).recommendImg.setVisibility(View.GONE);
            } else if (game.getRecommend() == 1) {
                ((HomeMengContent) holder).recommendImg.setVisibility(View.VISIBLE);
                ((HomeMengContent) holder).recommendImg.setImageResource(R.drawable.hot);
            }else if (game.getRecommend() == 2) {
                ((HomeMengContent) holder).recommendImg.setVisibility(View.VISIBLE);
                ((HomeMengContent) holder).recommendImg.setImageResource(R.drawable.de);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_home_meng_activity, parent, false);
        return content =  new HomeMengContent(view);
    }




}
