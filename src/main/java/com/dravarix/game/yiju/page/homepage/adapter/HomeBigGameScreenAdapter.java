/*
 * Shows a list of image URLs as rounded cells inflated from item_big_game_screen. Tapping a cell
 * opens BigImageActivity with the whole URL list and the index of the tapped image. getItemCount
 * and the view types follow the same pattern as the other home adapters: position 0 reports
 * TYPE_HEAD, but every row uses the same layout and binding.
 */
package com.dravarix.game.yiju.page.homepage.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.request.RequestOptions;
import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.page.user.activity.BigImageActivity;
import com.dravarix.game.yiju.util.ImageLoader;
import com.dravarix.game.yiju.util.ItemViewType;

import java.util.ArrayList;
import java.util.List;

public class HomeBigGameScreenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> imageUrls;
    private int headCount = 1;
    private Context context;
    private AlertDialog dialog;

    private HomeBigGameScreenContent screenContent;

    public HomeBigGameScreenAdapter(List<String> images, Context context) {
        new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.dialogYes:
                        dialog.dismiss();
                        break;
                }
            }
        };
        this.imageUrls = images;
        this.context = context;
    }

    /**
     * Returns the adapter's own list reference, not a copy.
     */
    public List<String> getImageUrls() {
        return imageUrls;
    }

    /**
     * Returns 0 for a null or empty list, otherwise the number of URLs.
     */
    @Override
    public int getItemCount() {
        if (imageUrls != null) {
            if (imageUrls.size() > 0) {
                return imageUrls.size();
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

    /**
     * The click listener captures position as it was at bind time, so a tap reports that value
     * until the row is bound again.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        if (holder instanceof HomeBigGameScreenContent) {
            String url = imageUrls.get(position);
            RequestOptions options = new RequestOptions().centerCrop();
            HomeBigGameScreenContent content = (HomeBigGameScreenContent) holder;
            ImageLoader.load(url, content.gameImg);
            content.gameImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, BigImageActivity.class);
                    // The cast requires the list given to the constructor to be an ArrayList. Any
                    // other List type throws ClassCastException when the user taps, not when the
                    // adapter is built.
                    i.putStringArrayListExtra("list", (ArrayList<String>) getImageUrls());
                    // A zero-based index: tapping the third image sends 2.
                    i.putExtra("index", position);
                    ActivityUtils.startActivity(i);
                }
            });
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each new holder is stored in screenContent, replacing the previous one.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_big_game_screen, parent, false);
        screenContent = new HomeBigGameScreenContent(view);
        return screenContent;
    }
}
