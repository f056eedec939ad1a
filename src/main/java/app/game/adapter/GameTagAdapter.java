/*
 * Shows a row of tags where only one can be selected at a time. A click clears every tag's
 * selected flag, selects the clicked tag, notifies the listener and rebinds the whole list, so
 * each row repaints from its own flag.
 */
package app.game.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils;

import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.net.response.GameTagItem;

import java.util.ArrayList;
import java.util.List;

public class GameTagAdapter extends RecyclerView.Adapter<GameTagAdapter.GameTagViewHolder> {

    /**
     * Owned by the adapter; setTags copies entries into it rather than keeping the caller's list.
     */
    public List<GameTagItem> tags = new ArrayList<>();
    public OnGameTagClickListener tagClickListener;

    public GameTagAdapter(Activity activity) {

    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    /**
     * 设置数据
     *
     * @param tagList
     */
    public void setTags(List<GameTagItem> tagList) {
        // Null or empty input keeps the current tags and selection.
        if (StringUtils.isListEmpty(tagList)) {
            return;
        }

        this.tags.clear();
        this.tags.addAll(tagList);
        notifyDataSetChanged();
    }

    @Override
    public GameTagAdapter.GameTagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_tag_item, parent, false);
        return new GameTagAdapter.GameTagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GameTagAdapter.GameTagViewHolder holder, final int position) {
        if (holder == null) {
            return;
        }

        final GameTagItem tag = tags.get(position);

        //修改标签状态
        if (tag.isSelected()) {
            holder.nameView.setTextColor(Color.parseColor("#333333"));

            holder.nameView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            holder.indicator.setVisibility(View.VISIBLE);
        } else {
            holder.nameView.setTextColor(Color.parseColor("#999999"));

            holder.nameView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            holder.indicator.setVisibility(View.INVISIBLE);
        }
        //设置标签名称
        holder.nameView.setText(tag.getTagName());

        // The tag object and position are captured at bind time; the full notifyDataSetChanged
        // after the click is what repaints the row that was selected before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //先清空之前的选择
                clearSelection();
                //再重新设置选中
                tag.setSelected(true);
                if (tagClickListener != null) {
                    tagClickListener.onTagClick(v, position, tag.getId(), tag.getTagName());
                }

                notifyDataSetChanged();
            }
        });
    }

    /**
     * 清除游戏标签选中状态
     */
    public final void clearSelection() {
        // Only the flags change here, so callers must notify the adapter to redraw.
        for (GameTagItem tag : tags) {
            tag.setSelected(false);
        }
    }

    public void setTagClickListener(OnGameTagClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }

    /**
     * viewholder
     */
    public static class GameTagViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public View indicator;

        public GameTagViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.item_name);
            indicator = itemView.findViewById(R.id.item_indicator);
        }
    }


    /**
     * 标签回调
     */
    public interface OnGameTagClickListener {

        void onTagClick(View view, int position, String tagId, String tagName);
    }
}
