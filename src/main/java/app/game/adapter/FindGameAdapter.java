/*
 * Shows a list of FindGameInfo entries as rows, each with an icon loaded through Glide, a name and
 * a note, and reports row clicks with the game's guid to an optional listener. The last adapter
 * position gets its own view type and is inflated from the loading footer layout. Every earlier
 * position uses the game row layout. Both layouts are wrapped in the same holder type, whose three
 * view lookups run once when the holder is created.
 */
package app.game.adapter;

import android.graphics.drawable.Drawable;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppConstants;

import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.net.response.FindGameInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class FindGameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied, so changes to the caller's list show after the adapter is
     * notified.
     */
    public List<FindGameInfo> findGames;
    /**
     * Points at the holder made by the most recent onCreateViewHolder call, whether footer or row.
     */
    public RecyclerView.ViewHolder lastHolder;
    public Context context;
    public OnFindGameClickListener itemClickListener;

    public FindGameAdapter(List<FindGameInfo> findGameInfos, Context context, int mode) {
        this.findGames = findGameInfos;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows, so no footer position exists either.
        return (findGames != null && findGames.size() > 0) ? findGames.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 games, position 4 is last and gets the footer type, while positions 0 to 3 get
        // the row type.
        if (position == getItemCount() - 1) {
            return AppConstants.requestCodeThird;
        }

        return AppConstants.requestCodeSecond;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FindGameAdapter.FindGameViewHolder) {
            final FindGameInfo findGameInfo = findGames.get(position);
            RequestBuilder<Drawable> builder = Glide.with(context).load(findGameInfo.iconUrl);
            FindGameViewHolder findGameHolder = (FindGameViewHolder) holder;
            builder.into(findGameHolder.icon);
            findGameHolder.title.setText(findGameInfo.gameName);
            findGameHolder.description.setText(findGameInfo.note);

            findGameHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after binding still receives
                    // clicks on rows already shown; position is the value captured when the row
                    // was bound.
                    if(itemClickListener != null){
                        itemClickListener.onItemClick(v, position, findGameInfo.guid);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == AppConstants.requestCodeSecond) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.find_game_info, parent, false);
            lastHolder = new FindGameAdapter.FindGameViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_footer, parent, false);
            lastHolder = new FindGameAdapter.FindGameViewHolder(view);
        }
        return lastHolder;
    }

    public static class FindGameViewHolder extends RecyclerView.ViewHolder {

        public RoundedImageView icon;
        public TextView title;
        public TextView description;

        public FindGameViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.iconView);
            title = view.findViewById(R.id.name);
            description = view.findViewById(R.id.description);
        }
    }

    public void setItemClickListener(OnFindGameClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnFindGameClickListener{
        void onItemClick(View v, int position, String gameGuid);
    }
}
