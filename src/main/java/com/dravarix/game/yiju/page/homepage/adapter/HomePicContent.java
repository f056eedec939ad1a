/*
 * Holds the single clickable container of a banner row, filled by ButterKnife from the view passed
 * to the constructor.
 */
package com.dravarix.game.yiju.page.homepage.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravarix.game.yiju.R;

public class HomePicContent extends RecyclerView.ViewHolder {

    @BindView(R.id.loan_linear)
    LinearLayout loanLinear;
    public HomePicContent(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
