/*
 * A RecyclerView adapter that shows each string in one text row and reports row clicks with their
 * position. It keeps the caller's list by reference. addFirst and moveToTop change that list in
 * place, and setNewData swaps in another list. Each of them is followed by a full refresh.
 */
package app.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravarix.game.yiju.R;

import java.util.Collections;
import java.util.List;

public class StringListAdapter extends RecyclerView.Adapter<StringListAdapter.TextViewHolder> {

    public List<String> items;

    public StringListAdapter(List<String> list) {
        items = list;
    }

    @NonNull
    @Override
    public TextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_string_text, parent, false);
        final TextViewHolder holder = new TextViewHolder(view);
        // The click listener is attached only when a holder is created. Call
        // setOnItemClickListener before rows are inflated, because rows made earlier never report
        // clicks.
        if (listener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it stays correct after items move.
                    listener.onItemClick(StringListAdapter.this, v, holder.getLayoutPosition());
                }
            });
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull TextViewHolder holder, int position) {
        holder.titleText.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setNewData(List<String> data) {
        items = data;
        notifyDataSetChanged();
    }

    /**
     * The list must be modifiable; a fixed-size list such as one from Arrays.asList throws here.
     */
    public void addFirst(@NonNull String data) {
        items.add(0, data);
        notifyDataSetChanged();
    }

    /**
     * Swaps rather than moves: in [a, b, c], moveToTop(c) gives [c, b, a]. The string must be in
     * the list, because a missing one gives indexOf -1 and swap throws.
     */
    public void moveToTop(@NonNull String data) {
        int position = items.indexOf(data);
        Collections.swap(items, position, 0);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<String> getData() {
        return items;
    }

    public OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(StringListAdapter adapter, View v, int position);
    }

    public class TextViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;

        public TextViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.tv_title);
        }
    }
}
