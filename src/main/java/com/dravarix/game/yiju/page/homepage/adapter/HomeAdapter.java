/*
 * Binds a list of UGame items into rows inflated from item_home_content. Each row gets a
 * centre-cropped image, name, description, a player-count line, the price text and a recommend
 * badge. The row's click handling comes from the listener that each UGame carries. setGames only
 * swaps the list reference, so callers must still notify the adapter before the view redraws.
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

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<UGame> games;
    /**
     * With a value of 1, position 0 reports TYPE_HEAD and every other position reports
     * TYPE_CONTENT. onCreateViewHolder ignores the type, so head and content rows use the same
     * layout.
     */
    private int headCount = 1;

    private HomeContent homeContent;

    public HomeAdapter(List<UGame> games, Context context) {
        this.games = games;
    }

    public void setGames(List<UGame> games) {
        this.games = games;
    }

    /**
     * Returns 0 for a null or empty list, otherwise the list size. The head row is list item 0,
     * not an extra row.
     */
    @Override
    public int getItemCount() {
        if (games != null) {
            if (games.size() > 0) {
                return games.size();
            }
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (headCount != 0 && position < headCount) {//头部
            return ItemViewType.TYPE_HEAD;
        } else { //内容
            return ItemViewType.TYPE_CONTENT;
        }

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // onCreateViewHolder only ever creates HomeContent holders, so every row passes this
        // check, including the head.
        if (holder instanceof HomeContent) {
            UGame game = games.get(position);
            RequestOptions options = new RequestOptions().centerCrop();
            String url = game.getGameImg();
            HomeContent content = (HomeContent) holder;
            ImageLoader.load(url, content.gameImg, options);
            content.gameName.setText(game.getGameName());
            content.gameDescription.setText(game.getGameDescription());
            content.loanLinear.setOnClickListener(game.getListener());
            // Appends a fixed Chinese suffix meaning "people playing", so a count of 120 shows as
            // "120人在玩".
            content.gameCount.setText(game.getGameNum() + "人在玩");
            content.goDetail.setText(game.getPrice());
            // 0 hides the badge, 1 shows the hot image and 2 shows the recommended image.
            if (game.getRecommend() == 0) {
                content.recommendImg.setVisibility(View.GONE);
            } else if (game.getRecommend() == 1) {
                content.recommendImg.setVisibility(View.VISIBLE);
                content.recommendImg.setImageResource(R.mipmap.hot);
            } else if (game.getRecommend() == 2) {
                content.recommendImg.setVisibility(View.VISIBLE);
                content.recommendImg.setImageResource(R.mipmap.recommended);
            }

        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_content, parent, false);
        // Each call overwrites this field, so it only ever refers to the most recently created
        // holder.
        homeContent = new HomeContent(view);
        return homeContent;

    }
}
