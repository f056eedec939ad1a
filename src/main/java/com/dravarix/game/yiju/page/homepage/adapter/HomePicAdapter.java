/*
 * Shows banner rows from a list of GetBannerInfo, each inflated from
 * home_recomend_content_item_top as a HomePicContent. The only per-row binding is the banner's
 * click listener on the container, with no image or text set here.
 */
package com.dravarix.game.yiju.page.homepage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.model.bean.GetBannerInfo;
import com.dravarix.game.yiju.util.ItemViewType;

import java.util.List;

public class HomePicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<GetBannerInfo> banners;
    /**
     * No code here assigns this field, so it stays 0 and getItemViewType returns TYPE_CONTENT for
     * every position.
     */
    private int headCount;
    private HomePicContent contentHolder;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_recomend_content_item_top, parent, false);
        contentHolder = new HomePicContent(itemView);
        return contentHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomePicContent) {
            // Position indexes banners directly, so row n takes the listener of banner n.
            GetBannerInfo g = banners.get(position);
            ((HomePicContent) holder).loanLinear.setOnClickListener(g.getListener());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return banners == null ? 0 : banners.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (headCount == 0 || position >= headCount) {
            return ItemViewType.TYPE_CONTENT;
        } else {
            return ItemViewType.TYPE_HEADER;
        }
    }
}
