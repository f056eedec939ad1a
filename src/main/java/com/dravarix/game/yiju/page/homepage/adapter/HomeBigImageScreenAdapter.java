/*
 * Shows a list of image URLs as rows of one layout, loading each image into a
 * HomeBigImageScreenContent holder and sending taps to ClickListenerFactory. The list given to the
 * constructor is kept by reference, and its size is the item count. getItemViewType marks the
 * first position as a header, but onCreateViewHolder ignores the view type, so every row, position
 * zero included, is built and bound the same way.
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
import com.dravarix.game.yiju.util.ClickListenerFactory;
import com.dravarix.game.yiju.util.ImageLoader;
import com.dravarix.game.yiju.util.ItemViewType;

import java.util.List;

public class HomeBigImageScreenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int headerCount = 1;
    private  HomeBigImageScreenContent content;
    private List<String> images;
    public HomeBigImageScreenAdapter(List<String> games, Context context) {
        this.images = games;
    }


    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so onBindViewHolder never indexes into it.
        if (null != images && images.size() > 0) {
            return images.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With headerCount at 1, position 0 returns HEADER and position 1 onward returns CONTENT.
        if (headerCount != 0 && position < headerCount) {
            return ItemViewType.HEADER;
        } else {
            return ItemViewType.CONTENT;

        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof HomeBigImageScreenContent) {
            // Positions map one to one onto the list, so row 3 shows images.get(3).
            String image = images.get(position);
            RequestOptions options = new RequestOptions().centerCrop();
            ((HomeBigImageScreenContent) holder).gameImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The handler gets no image or position, so every picture triggers the same
                    // call.
                    ClickListenerFactory.click();
                }
            });
            ImageLoader.load(image, ((HomeBigImageScreenContent) holder).gameImg);

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_home_big_image_screen, parent, false);
        return content =  new HomeBigImageScreenContent(view);
    }




}
