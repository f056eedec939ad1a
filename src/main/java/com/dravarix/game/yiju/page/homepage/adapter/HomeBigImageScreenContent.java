/*
 * Holds the single image view of a big-image row; the constructor binds gameImg from the item view
 * through ButterKnife, so the layout must contain R.id.game_img.
 */
package com.dravarix.game.yiju.page.homepage.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravarix.game.yiju.R;

public class HomeBigImageScreenContent extends RecyclerView.ViewHolder {
    @BindView( R.id.game_img)
    ImageView gameImg;

    public HomeBigImageScreenContent(View itemView) {
        super(itemView);
       ButterKnife.bind(this , itemView);
    }
}
