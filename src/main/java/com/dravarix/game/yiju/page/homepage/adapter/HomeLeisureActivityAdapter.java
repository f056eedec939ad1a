/*
 * Binds a list of UGame items into rows of the content_home_leisure_activity layout, filling
 * image, name, description, player count, recommendation badge and row click listener from each
 * game. The list is held by reference and can be swapped through setGames; its size is the item
 * count. getItemViewType flags position 0 as a header, yet onCreateViewHolder inflates the same
 * holder for every type, so all positions are bound as content.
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

public class HomeLeisureActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int headerCount = 1;
    private List<UGame> games;
    private HomeLeisureContent content;
    public HomeLeisureActivityAdapter(List<UGame> games, Context context) {

        this.games = games;

    }

    /**
     * Only swaps the reference; nothing here notifies RecyclerView, so the caller must trigger a
     * refresh for the new list to appear.
     */
    public void setGames(List<UGame> games) {
        this.games = games;

    }


    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        if (null != games && games.size() > 0) {
            return games.size();
        } else {
            return 0;
        }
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

        if (holder instanceof HomeLeisureContent) {
            // Position indexes the list directly, so row 0 shows games.get(0) even though it is
            // typed as a header.
            UGame game = games.get(position);
            // Glide centre-crop options, passed with the URL to ImageLoader for the rounded image
            // view.
            RequestOptions options = new RequestOptions().centerCrop();
            String url = game.getGameImg();
            ImageLoader.load(url, ((HomeLeisureContent) holder).gameImg , options);
            ((HomeLeisureContent) holder).gameName.setText(game.getGameName());
            ((HomeLeisureContent) holder).gameDescription.setText(game.getGameDescription());

           ((HomeLeisureContent) holder).loanLinear.setOnClickListener(game.getListener());
            ((HomeLeisureContent) holder).gameCount.setText(game.getGameNum() + "人在玩");
            // A value of 0 hides the badge, 1 shows R.drawable.hot and 2 shows R.drawable.de; any
            // other value leaves the badge as the recycled holder last set it.
            if (game.getRecommend() == 0) {
                ((HomeLeisureContent) holder).recommendImg.setVisibility(View.GONE);
            } else if (game.getRecommend() == 1) {
                ((HomeLeisureContent) holder).recommendImg.setVisibility(View.VISIBLE);
                ((HomeLeisureContent) holder).recommendImg.setImageResource(R.drawable.hot);
            }else if (game.getRecommend() == 2) {
                ((HomeLeisureContent) holder).recommendImg.setVisibility(View.VISIBLE);
                ((HomeLeisureContent) holder).recommendImg.setImageResource(R.drawable.de);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_home_leisure_activity, parent, false);
        return content =  new HomeLeisureContent(view);
    }




}
