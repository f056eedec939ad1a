/*
 * Shows a list of image URLs, loading each one into its row's ImageView through Glide without the
 * fade-in animation.
 */
package app.game.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils;

import com.bumptech.glide.Glide;
import com.dravarix.game.yiju.R;

import java.util.ArrayList;
import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ImageViewHolder> {

    /**
     * Owned list; setUrls copies into it, so later changes to the caller's list do not reach the
     * adapter.
     */
    public List<String> urls = new ArrayList<>();
    public Context context;

    public ImageListAdapter(Context context) {
        this.context = context;
    }



    /**
     * 设置图片地址
     *
     * @param urls
     */
    public void setUrls(List<String> urls) {
        // Null or empty input is ignored, keeping the images already shown.
        if (StringUtils.isListEmpty(urls)) {
            return;
        }
        this.urls.clear();
        this.urls.addAll(urls);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_item_view_pager, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        String url = urls.get(position);

        // The load is tied to the adapter's context, and loading into a recycled holder's view
        // replaces any earlier Glide request for that view.
        Glide.with(context)
                .load(url)
                .dontAnimate()
                .into(holder.imageView);
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.content_image);
        }
    }
}
