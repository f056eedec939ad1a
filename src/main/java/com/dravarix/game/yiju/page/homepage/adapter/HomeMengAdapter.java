/*
 * Fills a RecyclerView with one game row per UGame entry, each inflated from
 * home_recomend_content_item as a HomeMengContent holder. onCreateViewHolder makes the same holder
 * whatever view type getItemViewType reports. onBindViewHolder then copies the image, name,
 * description, play count, click listener and recommend badge from the entry at that position.
 * setGames only swaps the list reference, and nothing in this class calls a notify method.
 */
package com.dravarix.game.yiju.page.homepage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.model.rxbean.UGame;
import com.dravarix.game.yiju.util.ItemViewType;
import com.dravarix.game.yiju.util.ImageLoader;

import java.util.List;

public class HomeMengAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<UGame> games;
    /**
     * With one header slot, position 0 reports TYPE_HEADER and positions 1 and up report
     * TYPE_CONTENT. Binding still indexes games by the raw position, so entry 0 fills row 0.
     */
    private int headCount = 1;

    /**
     * Points at the holder created most recently, because every onCreateViewHolder call overwrites
     * it.
     */
    private HomeMengContent contentHolder;

    public HomeMengAdapter(List<UGame> games, Context context) {
        this.games = games;
    }


    public void setGames(List<UGame> games) {
        this.games = games;
    }


    @Override
    public int getItemCount() {
        // A null list and an empty list both give a count of zero, so no row is bound and
        // games.get is never reached.
        if(null!=games && games.size()>0){
            return games.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with headCount 1: position 0 fails both tests and returns TYPE_HEADER, while
        // position 3 passes position >= headCount and returns TYPE_CONTENT.
        if (headCount == 0 || position >= headCount) {
            return ItemViewType.TYPE_CONTENT;
        } else {
            return ItemViewType.TYPE_HEADER;
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomeMengContent) {
            // Every row gets a HomeMengContent holder, so the header position is bound here too,
            // from entry 0.
            UGame g = games.get(position);
            RequestOptions options = new RequestOptions().centerCrop();
            // The image is loaded center-cropped into the rounded view, and a new RequestOptions
            // is built on each bind.
            ImageLoader.load(g.getGameImg(), ((HomeMengContent) holder).gameImg, options);
            ((HomeMengContent) holder).gameName.setText(g.getGameName());
            ((HomeMengContent) holder).gameDescription.setText(g.getGameDescription());
            ((HomeMengContent) holder).loanLinear.setOnClickListener(g.getListener());
            ((HomeMengContent) holder).gameCount.setText(g.getGameNum() + "人在玩");
            // Recommend 0 hides the badge, 1 shows the newimg mipmap and 2 shows the hot mipmap.
            // Any other value leaves the badge as this holder last showed it.
            if (g.getRecommend() == 0) {
                ((HomeMengContent) holder).recommendImg.setVisibility(View.GONE);
            } else if (g.getRecommend() == 1) {
                ((HomeMengContent) holder).recommendImg.setVisibility(View.VISIBLE);
                ((HomeMengContent) holder).recommendImg.setImageResource(R.mipmap.newimg);
            } else if (g.getRecommend() == 2) {
                ((HomeMengContent) holder).recommendImg.setVisibility(View.VISIBLE);
                ((HomeMengContent) holder).recommendImg.setImageResource(R.mipmap.hot);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is not read, so header and content positions inflate the same layout.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_recomend_content_item, parent, false);
        contentHolder=new HomeMengContent(itemView);
        return contentHolder;
    }
}
