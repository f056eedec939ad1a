/*
 * Header view holder whose protected constructor supplies no item view of its own.
 */
package com.dravarix.game.yiju.page.homepage.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class HomeHeader extends RecyclerView.ViewHolder{
    protected HomeHeader() {
        super(null);
    }
}
