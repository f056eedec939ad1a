/*
 * Holds the views of one game row, looked up by id once when the holder is created so binding code
 * can set them directly. The casts require the row layout to use those view types at those ids,
 * otherwise construction throws ClassCastException.
 */
package app.home.holders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class GameTagHolder extends RecyclerView.ViewHolder {

    public RoundedImageView icon;
    public TextView labelView;
    public TextView titleView;
    public TextView tagView;
    public TextView subtitleView;

    public LinearLayout container;

    public GameTagHolder(View itemView) {
        super(itemView);
        this.icon = (RoundedImageView) itemView.findViewById(R.id.game_ticon);
        this.container = (LinearLayout) itemView.findViewById(R.id.game_container_ly);
        this.titleView = (TextView) itemView.findViewById(R.id.game_title);
        this.subtitleView = (TextView) itemView.findViewById(R.id.game_subtitle);
        this.tagView = (TextView) itemView.findViewById(R.id.game_tag);
        this.labelView = (TextView) itemView.findViewById(R.id.game_label);
    }
}
