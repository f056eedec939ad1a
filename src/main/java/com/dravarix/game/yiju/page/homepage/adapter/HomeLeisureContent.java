/*
 * Holds the six views of a leisure game row (rounded cover image, name, description, player count,
 * recommendation badge and the clickable row container), bound by ButterKnife when the holder is
 * created.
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

public class HomeLeisureContent extends RecyclerView.ViewHolder {
    @BindView( R.id.game_img)
    RoundedImageView gameImg;
    @BindView( R.id.game_name)
    TextView gameName;
    @BindView( R.id.game_description)
    TextView gameDescription;
    @BindView( R.id.game_count)
    TextView gameCount;
    @BindView( R.id.recommend_img)
    ImageView recommendImg;

    @BindView(R.id.loan_linear)
    LinearLayout loanLinear;

    /**
     * HomeLeisureActivityAdapter and HomeLeisureAdapter both build this holder from different
     * layouts, so each layout must carry all six IDs or binding throws.
     */
    public HomeLeisureContent(View itemView) {
        super(itemView);
       ButterKnife.bind(this , itemView);
    }
}
