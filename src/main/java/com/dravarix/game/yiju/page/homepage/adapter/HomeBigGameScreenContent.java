/*
 * Holds the single rounded image view of one image cell, which ButterKnife binds from the item
 * view in the constructor.
 */
package com.dravarix.game.yiju.page.homepage.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravarix.game.yiju.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeBigGameScreenContent extends RecyclerView.ViewHolder {
    @BindView(R.id.gameImg)
    RoundedImageView gameImg;

    public HomeBigGameScreenContent( View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

}
