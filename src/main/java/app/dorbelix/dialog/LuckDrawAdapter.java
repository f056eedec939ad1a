package app.dorbelix.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravarix.lib.dorbelix.R;
import com.dravarix.lib.dorbelix.net.entity.res.LuckDrawRes;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows draw items as icon-only rows, loading each icon with Glide. The caller sets the list,
 * which is read directly for the count and for binding.
 */
public class LuckDrawAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<LuckDrawRes> items = new ArrayList<>();

    public LuckDrawAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so callers must request a
     * refresh themselves. A null list would make getItemCount throw.
     */
    public void setItems(List<LuckDrawRes> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_adapter_lottery_item, parent, false);
        LuckDrawViewHolder holder = new LuckDrawViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // These guards keep an empty list or a null entry from loading anything, so such a row
        // keeps whatever image it last showed.
        if (items == null || items.size() == 0) {
            return;
        }

        LuckDrawRes luckDrawRes = items.get(position);
        if (luckDrawRes == null) {
            return;
        }

        LuckDrawViewHolder myholder = (LuckDrawViewHolder) holder;
        // The same placeholder shows while the icon loads and when the load fails.
        com.bumptech.glide.Glide.with(context).load(luckDrawRes.getIconUrl())
                .placeholder(R.drawable.dialog_task_placeholder)
                .error(R.drawable.dialog_task_placeholder)
                .into(myholder.iconView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class LuckDrawViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;

        public LuckDrawViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.adapter_item_img);
        }
    }


}
