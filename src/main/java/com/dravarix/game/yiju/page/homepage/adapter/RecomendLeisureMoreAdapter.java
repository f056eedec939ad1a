/*
 * Lists games as image-only tiles from home_recomend_leisure_image_item. Each tile shows the
 * entry's picture and forwards taps to the entry's listener. The list reference is swapped by
 * setGames, and the item count and view types follow the same rules as the other game adapters in
 * this package.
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

public class RecomendLeisureMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<UGame> games;
    /**
     * Position 0 reports TYPE_HEADER and later positions report TYPE_CONTENT, but every position
     * still gets the same tile holder.
     */
    private int headCount = 1;

    /**
     * Overwritten by every onCreateViewHolder call, so it refers only to the latest holder.
     */
    private RecomendLeisureContent contentHolder;



    public RecomendLeisureMoreAdapter(List<UGame> games, Context context) {
        this.games = games;
    }
    public void setGames(List<UGame> games) {
        this.games = games;
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both report zero tiles.
        if(null!=games && games.size()>0){
            return games.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (headCount == 0 || position >= headCount) {
            return ItemViewType.TYPE_CONTENT;
        } else {
            return ItemViewType.TYPE_HEADER;
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RecomendLeisureContent) {
            // Row n binds entry n, with no offset for the header slot.
            UGame g = games.get(position);
            RequestOptions options=new RequestOptions().centerCrop();
            // A fresh center-crop option is built for each bind, and the image URL comes from the
            // entry.
            ImageLoader.load(g.getGameImg(), ((RecomendLeisureContent) holder).gameImg,options);
            ((RecomendLeisureContent) holder).loanLinear.setOnClickListener(g.getListener());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored here, so every position gets the image tile layout.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_recomend_leisure_image_item, parent, false);
        contentHolder=new RecomendLeisureContent(itemView);
        return contentHolder;
    }
}
