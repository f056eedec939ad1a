/*
 * Holds the views of one game row: image, name, description, play count, a clickable container and
 * a recommend badge, all filled by ButterKnife from the row view.
 */
package com.dravarix.game.yiju.page.homepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravarix.game.yiju.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeMengContent extends RecyclerView.ViewHolder {

    @BindView(R.id.game_img)
    RoundedImageView gameImg;
    @BindView(R.id.game_name)
    TextView gameName;
    @BindView(R.id.game_description)
    TextView gameDescription;
    @BindView(R.id.game_count)
    TextView gameCount;
    @BindView(R.id.loan_linear)
    LinearLayout loanLinear;
    @BindView(R.id.recommend_img)
    ImageView recommendImg;
    public HomeMengContent(View itemView) {
        super(itemView);
        // ButterKnife.bind assigns each @BindView field by its id from itemView. The fields are
        // package-private so the binding class in this package can write them directly.
        ButterKnife.bind(this,itemView);
    }
}
