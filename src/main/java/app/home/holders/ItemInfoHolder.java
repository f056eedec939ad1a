/*
 * Holds the title, subtitle and icon views of one item row, found by id once when the holder is
 * created, so binding code reuses them directly.
 */
package app.home.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.R;

public class ItemInfoHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public TextView titleView;
    public TextView subtitleView;

    public ItemInfoHolder(View itemView) {
        super(itemView);
        this.titleView = (TextView) itemView.findViewById(R.id.game_title);
        this.subtitleView = (TextView) itemView.findViewById(R.id.game_subtitle);
        this.iconView = (ImageView) itemView.findViewById(R.id.game_icon);
    }
}
