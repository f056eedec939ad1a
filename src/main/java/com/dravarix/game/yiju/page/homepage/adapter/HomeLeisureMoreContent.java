/*
 * Holds the rounded cover image and the clickable row container used by both endless leisure
 * adapters, bound from the item view by ButterKnife in the constructor.
 */
package com.dravarix.game.yiju.page.homepage.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravarix.game.yiju.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeLeisureMoreContent extends RecyclerView.ViewHolder {
    @BindView(R.id.game_img)
    RoundedImageView gameImg;
    @BindView(R.id.loan_linear)
    LinearLayout loanLinear;
    public HomeLeisureMoreContent(View itemView) {
        super(itemView);
       ButterKnife.bind(this , itemView);
    }
}
