/*
 * Holds the views of one big-game row, found by ButterKnife from the layout's ids. It also holds
 * two fields that HomeBigGameAdapter fills on each bind: the bound position and the cover
 * ImageView inside the preview view.
 */
package com.dravarix.game.yiju.page.homepage.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.widget.IndexPrepareView;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeBigGameContent extends RecyclerView.ViewHolder {
    @BindView(R.id.gameImg)
    RoundedImageView gameImg;
    @BindView(R.id.gameName)
    TextView gameName;
    @BindView(R.id.gameDescription)
    TextView gameDescription;
    @BindView(R.id.gameContent)
    TextView gameContent;
    @BindView(R.id.recommendImg)
    ImageView recommendImg;
    @BindView(R.id.shareLine)
    LinearLayout shareLine;
    @BindView(R.id.topLine)
    LinearLayout topLine;

    @BindView(R.id.player)
    public FrameLayout player;

    @BindView(R.id.video_item_player)
    public IndexPrepareView prepareView;

    /**
     * Written by the adapter on every bind.
     */
    public int position;

    /**
     * Not bound by ButterKnife; it stays null until the first bind looks it up inside prepareView.
     */
    public ImageView bgImg;

    public HomeBigGameContent( View view) {
        super(view);
        ButterKnife.bind(this, view);
        // Stores the holder as the view's tag, so code that holds only the row View can get back
        // to its holder.
        view.setTag(this);
    }


}
