/*
 * Shows a horizontal row of tags in which one tag is drawn as selected, and moves that highlight
 * when a tag is tapped. selectedPosition is the lasting record of the choice, and selectedView
 * points at the view currently drawn as selected. onBindViewHolder paints each row from
 * selectedPosition and updates selectedView when it binds the selected row. A tap greys the old
 * selectedView, highlights the tapped view, stores both, and reports the tag's title and subtitle
 * text to the listener.
 */
package app.game.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.databinding.GameTagBinding2;

import com.dravarix.game.yiju.net.response.GameTagItem;

import java.util.List;

public class GameTagAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each onCreateViewHolder call overwrites this field and binding with the newest holder, so
     * they refer only to the most recently created row.
     */
    private TagViewHolder lastHolder;
    private List<GameTagItem> tags;
    private GameTagBinding2 binding;
    /**
     * The view last drawn as selected. A tap uses it to undo the old highlight without a rebind.
     */
    private View selectedView;
    private OnTagClickListener tagClickListener;
    /**
     * Defaults to 0, so the first tag is selected before any tap.
     */
    private int selectedPosition = 0;

    /**
     * The activity argument is not stored. The list is kept by reference, so its size and items
     * are read live.
     */
    public GameTagAdapter2(List<GameTagItem> tags, Activity activity) {
        this.tags = tags;
    }


    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        TagViewHolder holder = (TagViewHolder) viewHolder;
        final GameTagItem mtItem = tags.get(position);
        // Position 0 starts out selected. Every bind restores the selected or deselected look from
        // selectedPosition, so a recycled view never keeps another tag's highlight.
        if (position == selectedPosition) {
            holder.binding.subtitleText.setTextColor(Color.parseColor("#333333"));
            holder.binding.divider.setVisibility(View.VISIBLE);
            // Points selectedView at whichever view now shows the selected tag, so the next tap
            // greys the right view even after recycling.
            setSelectedView(viewHolder.itemView);
        } else {
            holder.binding.subtitleText.setTextColor(Color.parseColor("#999999"));
            // INVISIBLE keeps the divider's space, so the rows do not shift when the selection
            // moves.
            holder.binding.divider.setVisibility(View.INVISIBLE);
        }

        // Hands the item to the data-bound layout, which fills the tag texts from it.
        holder.binding.setGameTag(mtItem);
        holder.binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((TextView) getSelectedView().findViewById(R.id.subtitle_text)).setTextColor(Color.parseColor("#999999"));
                getSelectedView().findViewById(R.id.headLine).setVisibility(View.INVISIBLE);
                // Selected tag holder
                setSelectedView(view);
                // Stores the position captured at bind time, so later binds redraw the highlight
                // on this tag.
                selectedPosition = position;
                TextView tagTitle = view.findViewById(R.id.subtitle_text);
                tagTitle.setTextColor(Color.parseColor("#333333"));
                view.findViewById(R.id.headLine).setVisibility(View.VISIBLE);

                // title_text is passed as tagLabel and subtitle_text as tagTile, both read from
                // the tapped view.
                TextView title = view.findViewById(R.id.title_text);
                if (tagClickListener != null) {
                    tagClickListener.onTagClick(view, position, title.getText().toString(), tagTitle.getText().toString());
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.tag_horizontal_item, viewGroup, false);
        lastHolder = new TagViewHolder(binding);
        return lastHolder;
    }

    public View getSelectedView() {
        return selectedView;
    }

    public void setSelectedView(View selectedView) {
        this.selectedView = selectedView;
    }

    public void setTagClickListener(OnTagClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }

    //item接口回调方法
    public interface OnTagClickListener {
        /**
         * Called after the highlight has moved to the tapped tag.
         */
        void onTagClick(View view, int position, String tagLabel, String tagTile);
    }

    class TagViewHolder extends RecyclerView.ViewHolder {

        GameTagBinding2 binding;

        public TagViewHolder(GameTagBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
