/*
 * Binds BigGame entries into rows inflated from item_big_game_file. Each row shows the game image,
 * name, subtitle, description and recommend badge, plus a video preview area whose cover is loaded
 * from the game URL. Tapping the title row or the player area sends a click event carrying the
 * game name and developer name through UBTGlobal. It then opens BigGameDetailActivity with the
 * entry parcelled under "detail". contentMap records which holder bound each position.
 */
package com.dravarix.game.yiju.page.homepage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.request.RequestOptions;
import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.App;
import com.dravarix.game.yiju.model.rxbean.BigGame;
import com.dravarix.game.yiju.page.user.activity.BigGameDetailActivity;
import com.dravarix.game.yiju.util.ImageLoader;
import com.dravarix.game.yiju.util.ItemViewType;
import com.cytavel.hiubt.UBTGlobal;
import com.cytavel.hiubt.event.ClickButtonEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeBigGameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<BigGame> bigGames;
    private int headCount = 1;

    /**
     * Entries are only ever added, so a recycled holder can stay mapped under older positions as
     * well as its current one.
     */
    Map<Integer, HomeBigGameContent> contentMap = new HashMap<>();

    private HomeBigGameContent bigGameContent;

    public HomeBigGameAdapter(List<BigGame> bigGames, Context context) {
        this.bigGames = bigGames;
    }

    public void setBigGames(List<BigGame> bigGames) {
        this.bigGames = bigGames;
    }

    /**
     * Returns 0 for a null or empty list, otherwise its size; no extra head row is added.
     */
    @Override
    public int getItemCount() {
        if (bigGames != null) {
            if (bigGames.size() > 0) {
                return bigGames.size();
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

        if (holder instanceof HomeBigGameContent) {
            HomeBigGameContent content = (HomeBigGameContent) holder;
            // Stores the adapter position on the holder so that code holding only the holder can
            // tell which entry it shows.
            content.position = position;

            BigGame game = bigGames.get(position);
            contentMap.put(position, content);
            RequestOptions options = new RequestOptions().centerCrop();
            ImageLoader.load(game.getGameImg(), content.gameImg, options);
            content.gameName.setText(game.getGameName());
            // The subtitle goes into the view with the gameDescription id, and the description
            // goes into the gameContent view.
            content.gameDescription.setText(game.getSubTitle());
            content.gameContent.setText(game.getGameDescription());
            // Same badge mapping as the home list: 0 hides it, 1 shows hot, 2 shows recommended.
            if (game.getRecommend() == 0) {
                content.recommendImg.setVisibility(View.GONE);
            } else if (game.getRecommend() == 1) {
                content.recommendImg.setVisibility(View.VISIBLE);
                content.recommendImg.setImageResource(R.mipmap.hot);
            } else if (game.getRecommend() == 2) {
                content.recommendImg.setVisibility(View.VISIBLE);
                content.recommendImg.setImageResource(R.mipmap.recommended);
            }

            // Looks up the cover ImageView inside the preview view on every bind, then loads the
            // game URL image into it centre-cropped.
            content.bgImg = (ImageView) content.prepareView.findViewById(R.id.img);
            ImageLoader.load(game.getGameUrl(), content.bgImg, options);
            // Hides the video library's own thumb view so that only the cover image loaded above
            // shows.
            content.prepareView.findViewById(com.shuyu.gsyvideoplayer.R.id.thumb).setVisibility(View.INVISIBLE);

            // Builds one event per bind and shares it between both click listeners, so both taps
            // report the same game name and developer name.
            ClickButtonEvent event = new ClickButtonEvent("entertainment", "entertainment_yiju_games", "entertainment_yiju_games_list");
            event.putBusinessInfo("game", game.getGameName());
            event.putBusinessInfo("game_type", game.getDeveloperName());
            content.topLine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (event != null){
                        UBTGlobal.getInstance().track(event);}
                    Intent i = new Intent(App.getContext(), BigGameDetailActivity.class);
                    // Because BigGame is Parcelable, the detail screen receives a parcelled copy
                    // of this entry, not the same object.
                    i.putExtra("detail", game);
                    ActivityUtils.startActivity(i);
                }
            });
            // Performs the same tracking and navigation as the title row, so a tap on either area
            // behaves identically.
            content.player.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (event != null){
                        UBTGlobal.getInstance().track(event);
                    }
                    Intent i = new Intent(App.getContext(), BigGameDetailActivity.class);
                    i.putExtra("detail", game);
                    ActivityUtils.startActivity(i);

                }
            });

        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type inflates the same row layout, so the head row at position 0 looks like
        // any other row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_big_game_file, parent, false);
        bigGameContent = new HomeBigGameContent(view);
        return bigGameContent;
    }
}
