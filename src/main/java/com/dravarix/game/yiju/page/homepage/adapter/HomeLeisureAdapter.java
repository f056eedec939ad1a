/*
 * Binds a list of UGame items into rows of the content_home_leisure layout, setting each row's
 * cover image, name, description, player count, recommendation badge and click listener. The list
 * is kept by reference and can be replaced through setGames, and its size is the item count.
 * Position 0 is typed as a header, but onCreateViewHolder always builds a HomeLeisureContent, so
 * every position is bound as a game row.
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

public class HomeLeisureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int headerCount = 1;
    private List<UGame> games;
    private HomeLeisureContent content;
    public HomeLeisureAdapter(List<UGame> games, Context context) {

        this.games = games;

    }

    /**
     * Replaces only the reference; RecyclerView redraws only after the caller notifies the
     * adapter.
     */
    public void setGames(List<UGame> games) {
        this.games = games;

    }


    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so binding never reads from it.
        if (null != games && games.size() > 0) {
            return games.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With headerCount at 1, only position 0 is HEADER; position 1 and up are CONTENT.
        if (headerCount != 0 && position < headerCount) {
            return ItemViewType.HEADER;
        } else {
            return ItemViewType.CONTENT;

        }
    }


    /**
     * The second parameter, named viewType, is the adapter position RecyclerView supplies, and it
     * indexes games directly.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int viewType) {
            if (holder instanceof HomeLeisureContent) {
                UGame game = games.get(viewType);
                // Glide centre-crop options handed to ImageLoader along with the game's image URL.
                RequestOptions options = new RequestOptions().centerCrop();
                String url = game.getGameImg();
                ImageLoader.load(url, ((HomeLeisureContent) holder).gameImg , options);
                ((HomeLeisureContent) holder).gameName.setText(game.getGameName());
                ((HomeLeisureContent) holder).gameDescription.setText(game.getGameDescription());

                ((HomeLeisureContent) holder).loanLinear.setOnClickListener(game.getListener());
                ((HomeLeisureContent) holder).gameCount.setText(game.getGameNum() + "人在玩");
                // A value of 0 hides the badge, 1 shows R.drawable.hot and 2 shows R.drawable.de;
                // other values leave visibility and image as the recycled holder had them.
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
                .inflate(R.layout.content_home_leisure, parent, false);
        return content =  new HomeLeisureContent(view);
    }




}
