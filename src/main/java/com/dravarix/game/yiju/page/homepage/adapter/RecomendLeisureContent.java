/*
 * Holds the rounded game image and the clickable container of one leisure-game row. ButterKnife
 * fills both from itemView in the constructor, and the fields are package-private so the binding
 * class can assign them.
 */
package com.dravarix.game.yiju.page.homepage.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravarix.game.yiju.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class RecomendLeisureContent extends RecyclerView.ViewHolder {

    @BindView(R.id.game_img)
    RoundedImageView gameImg;
    @BindView(R.id.loan_linear)
    LinearLayout loanLinear;

    public RecomendLeisureContent(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
