/*
 * Wraps a tag row view; the constructor looks up two children but keeps neither.
 */
package app.home.holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.R;

public class TagTextHolder extends RecyclerView.ViewHolder {

    public TagTextHolder(View itemView) {
        super(itemView);

        TextView label = itemView.findViewById(R.id.game_tag_name_sub);
        itemView.findViewById(R.id.game_tag_name_ly);

    }
}
