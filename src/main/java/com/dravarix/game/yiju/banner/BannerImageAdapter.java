/*
 * Turns a list of GameDataListBean entries into banner cards, one per entry. Every view type
 * inflates the same game_banner_item layout into a BannerContent, so positions 0 through size-1
 * are all bound the same way. Binding loads or hides each image, fills or hides each text, and
 * attaches the entry's click listener to the card. When h.a returns true for a field, its view
 * becomes INVISIBLE, so the card keeps its layout.
 */
package com.dravarix.game.yiju.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.h;
import com.bumptech.glide.request.RequestOptions;
import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.model.bean.GameDataListBean;
import com.dravarix.game.yiju.util.ImageLoader;
import com.dravarix.game.yiju.util.ItemViewType;

import java.util.List;

public class BannerImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * With headerCount at 1, position 0 reports TYPE_HEADER. onCreateViewHolder ignores the type,
     * so the first entry is still bound as a card.
     */
    private int headerCount;
    private List<GameDataListBean> games;
    /**
     * Set to the most recently created holder; no other code here reads it.
     */
    private BannerContent lastHolder;

    public BannerImageAdapter(List<GameDataListBean> list, Context context) {
        this.headerCount = 1;
        games = list;
    }

    /**
     * Both branches return the list size, so no extra slot is counted for the header.
     */
    public int getItemCount() {
        if (games != null && games.size() > 0) {
            return games.size();
        }
        return games.size();
    }

    public int getItemViewType(int position) {
        // With headerCount 1, only position 0 yields TYPE_HEADER and every other position yields
        // TYPE_ITEM.
        if (headerCount != 0 && position < headerCount) {
            return ItemViewType.TYPE_HEADER;
        }
        return ItemViewType.TYPE_ITEM;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof BannerContent) {
            // The position indexes games directly, with no header offset.
            GameDataListBean product = games.get(position);
            // One center-crop option set serves both image loads.
            RequestOptions centerCrop = new RequestOptions().centerCrop();
            if (!h.a(product.getLeftIconUrl())) {
                ((BannerContent) viewHolder).gameIconImg.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(product.getLeftIconUrl(), ((BannerContent) viewHolder).gameIconImg, centerCrop);
            } else {
                ((BannerContent) viewHolder).gameIconImg.setVisibility(View.INVISIBLE);
            }
            if (!h.a(product.getIconUrl())) {
                ((BannerContent) viewHolder).gameImg.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(product.getIconUrl(), ((BannerContent) viewHolder).gameImg, centerCrop);
            } else {
                ((BannerContent) viewHolder).gameImg.setVisibility(View.INVISIBLE);
            }
            // The name shows only for entries of type "game" that have a name.
            if (!h.a(product.getGameName()) && "game".equals(product.getType())) {
                ((BannerContent) viewHolder).gameName.setVisibility(View.VISIBLE);
                ((BannerContent) viewHolder).gameName.setText(product.getGameName());
            } else {
                ((BannerContent) viewHolder).gameName.setVisibility(View.INVISIBLE);
            }
            if (!h.a(product.getNote())) {
                ((BannerContent) viewHolder).gameDescription.setVisibility(View.VISIBLE);
                ((BannerContent) viewHolder).gameDescription.setText(product.getNote());
            } else {
                ((BannerContent) viewHolder).gameDescription.setVisibility(View.INVISIBLE);
            }
            ((BannerContent) viewHolder).loanLinear.setOnClickListener(product.getListener());
            if (!h.a(product.getExpand())) {
                ((BannerContent) viewHolder).goDetail.setVisibility(View.VISIBLE);
                ((BannerContent) viewHolder).goDetail.setText(product.getExpand());
            } else {
                ((BannerContent) viewHolder).goDetail.setVisibility(View.INVISIBLE);
            }
            // Non-game entries collapse shareLine with GONE, which frees its space, and make
            // hotText INVISIBLE.
            if (!"game".equals(product.getType())) {
                ((BannerContent) viewHolder).shareLine.setVisibility(View.GONE);
                ((BannerContent) viewHolder).hotText.setVisibility(View.INVISIBLE);
            } else {
                ((BannerContent) viewHolder).shareLine.setVisibility(View.VISIBLE);
                ((BannerContent) viewHolder).hotText.setVisibility(View.VISIBLE);
            }
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; the parent only
        // supplies layout params.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.game_banner_item, viewGroup, false);
        lastHolder = new BannerContent(inflate);
        return lastHolder;
    }
}
