/*
 * Fills the "more" list of recommended games, inflating home_recomend_content_item_public as a
 * HomeContent holder for every position. Binding copies the image, name, description and click
 * listener from the entry at that position. It then shows or hides the play count and the price
 * label depending on h.a, and sets a recommend badge from the entry's recommend code. setGames
 * swaps the list, and getItemCount reports zero for a null or empty list.
 */
package com.dravarix.game.yiju.page.homepage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.h;
import com.bumptech.glide.request.RequestOptions;
import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.model.rxbean.UGame;
import com.dravarix.game.yiju.util.ItemViewType;
import com.dravarix.game.yiju.util.ImageLoader;

import java.util.List;

/**
 * 推荐榜更多数据适配器
 */
public class RecomendMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<UGame> games;
    /**
     * One header slot makes only position 0 report TYPE_HEADER, and that row is still bound from
     * entry 0.
     */
    private int headCount = 1;

    /**
     * Holds the most recently created holder, replaced on every onCreateViewHolder call.
     */
    private HomeContent contentHolder;



    public RecomendMoreAdapter(List<UGame> games, Context context) {
        this.games = games;
    }
    public void setGames(List<UGame> games) {
        this.games = games;
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list keeps onBindViewHolder from ever indexing it.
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
        if (holder instanceof HomeContent) {
            // Positions map one-to-one onto games with no header offset.
            UGame g = games.get(position);
            RequestOptions options=new RequestOptions().centerCrop();
            ImageLoader.load(g.getGameImg(), ((HomeContent) holder).gameImg,options);
            ((HomeContent) holder).gameName.setText(g.getGameName());
            ((HomeContent) holder).gameDescription.setText(g.getGameDescription());
            ((HomeContent) holder).loanLinear.setOnClickListener(g.getListener());
            // When h.a returns false for the play count, the count is shown with the "人在玩" suffix
            // appended. Otherwise the count view is hidden, so a recycled row does not keep an
            // earlier count visible.
            if(!h.a(g.getGameNum())){
                ((HomeContent) holder).gameCount.setText(g.getGameNum()+"人在玩");
                ((HomeContent) holder).gameCount.setVisibility(View.VISIBLE);
            }else {
                ((HomeContent) holder).gameCount.setVisibility(View.GONE);
            }
            // The price goes into the goDetail view and is shown only when h.a returns false for
            // it. Otherwise goDetail is hidden.
            if(!h.a(g.getPrice())){
                ((HomeContent) holder).goDetail.setText(g.getPrice());
                ((HomeContent) holder).goDetail.setVisibility(View.VISIBLE);
            }else {
                ((HomeContent) holder).goDetail.setVisibility(View.GONE);
            }

            // Recommend 0 hides the badge, 1 shows newimg and 2 shows hot. Other values leave the
            // badge as the holder last had it.
            if(g.getRecommend()==0){
                ((HomeContent) holder).recommendImg.setVisibility(View.GONE);
            }else if(g.getRecommend()==1){
                ((HomeContent) holder).recommendImg.setVisibility(View.VISIBLE);
                ((HomeContent) holder).recommendImg.setImageResource(R.mipmap.newimg);
            }else if(g.getRecommend()==2){
                ((HomeContent) holder).recommendImg.setVisibility(View.VISIBLE);
                ((HomeContent) holder).recommendImg.setImageResource(R.mipmap.hot);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is not read, so the header position gets the same public content layout as
        // every other row.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_recomend_content_item_public, parent, false);
        contentHolder=new HomeContent(itemView);
        return contentHolder;
    }
}
