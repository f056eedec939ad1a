/*
 * RecyclerView adapter that shows a list of tags with one highlighted as selected.
 * onBindViewHolder styles each row from its item's selected flag and records the selected row's
 * position and view. A click reverts the recorded view's styling, clears the old item's flag,
 * styles the tapped view, flags its item and reports it to the listener. Selection lives both in
 * the GameTagItem flags and in selectedPosition and currentView, and the click handler keeps them
 * in step by restyling views directly rather than rebinding.
 */
package app.game.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.databinding.GameTagBaseBinding;

import com.dravarix.game.yiju.net.response.GameTagItem;

import java.util.List;

public class TagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<GameTagItem> tags;
    public Context context;


    /**
     * Defaults to 0, so a click before any selected item is bound clears the flag of item 0.
     */
    public int selectedPosition = 0;//当前选中的tag position

    /**
     * Last view bound or clicked as selected; null until one exists.
     */
    public View currentView; //当前选中的button

    public interface OnTagClickListener {
        void onTagClick(View tagView, int position, String tagId, String tagName);
    }

    public OnTagClickListener listener;

    public TagAdapter(List<GameTagItem> tags, Context context) {
        this.tags = tags;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null.
        return tags.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TagViewHolder viewHolder = (TagViewHolder) holder;
        final GameTagItem item = tags.get(position);
        // The drawable is also captured by the click handler below to highlight the tapped row.
        Drawable drawable = context.getResources().getDrawable(R.drawable.shape_tag_select);

        if (item.isSelected()) {
            viewHolder.binding.container.setBackground(drawable);
            viewHolder.binding.tagNameText.setTextColor(Color.parseColor("#FF6100"));
            viewHolder.binding.tagNameText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

            viewHolder.binding.iconImage.setVisibility(View.VISIBLE);
            // If several items are flagged selected, the last one bound wins these two fields.
            selectedPosition = position;
            setCurrentView(holder.itemView);
        } else {
            viewHolder.binding.container.setBackground(null);
            viewHolder.binding.tagNameText.setTextColor(Color.parseColor("#ff5a6066"));
            viewHolder.binding.tagNameText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            viewHolder.binding.iconImage.setVisibility(View.INVISIBLE);
        }


        viewHolder.binding.setItem(item);
        // The listener closes over this bind's item and position, so a rebind replaces it with the
        // new row's values.
        viewHolder.binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click restyles rows directly instead of rebinding. It reverts the recorded
                // row, then styles the tapped one. If no selected item was bound yet, currentView
                // is null and there is no row to revert.
                if (getCurrentView() != null) {
                    // Children are found by id because only the View is kept, not its binding.
                    TextView label = getCurrentView().findViewById(R.id.game_tag_name_sub);

                    getCurrentView().findViewById(R.id.game_tag_bg_key).setBackground(null);
                    label.setTextColor(Color.parseColor("#ff5a6066"));
                    label.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    getCurrentView().findViewById(R.id.select_img).setVisibility(View.INVISIBLE);
                }

                // Clears the previous item's flag so only the tapped item stays flagged on later
                // binds.
                tags.get(selectedPosition).setSelected(false);

                setCurrentView(v);
                TextView label1 = v.findViewById(R.id.game_tag_name_sub);

                v.findViewById(R.id.game_tag_bg_key).setBackground(drawable);


                label1.setTextColor(Color.parseColor("#FF6100"));
                label1.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

                v.findViewById(R.id.select_img).setVisibility(View.VISIBLE);

                item.setSelected(true);
                selectedPosition = position;

                if (listener != null) {
                    listener.onTagClick(v, position, item.getId(), item.getTagName());
                }
            }
        });

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false; RecyclerView attaches the row itself.
        GameTagBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.adapter_game_tag_vertical_item, viewGroup, false);
        return new TagViewHolder(binding);
    }

    public View getCurrentView() {
        return currentView;
    }

    public void setCurrentView(View currentView) {
        this.currentView = currentView;
    }

    public void setListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    public class TagViewHolder extends RecyclerView.ViewHolder {

        public GameTagBaseBinding binding;

        public TagViewHolder(GameTagBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
