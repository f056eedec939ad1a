/*
 * Delegate for RECOMMEND sections. When a holder is created it gets a four-column grid, its own
 * RecommendGridAdapter and a row-spacing decoration. Each bind passes the section's title,
 * position and recommendation list to that adapter. Unlike the banner and matrix delegates,
 * binding here logs no module exposure.
 */
package app.home.module;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.adapter.delegate.AdapterDelegate;
import app.databinding.RecommendSectionBinding;

import com.blankj.utilcode.util.SizeUtils;

import com.dravarix.game.yiju.net.response.HomePageModel;

public class RecommendSectionAdapter extends AdapterDelegate<HomePageModel, RecommendSectionAdapter.RecommendSectionHolder> {

    public static class RecommendSectionHolder extends RecyclerView.ViewHolder {
        public RecommendSectionBinding binding;
        public RecommendSectionHolder(View itemView, RecommendSectionBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }

    @Override
    public boolean isForItem(HomePageModel item, int position) {
        return "RECOMMEND".equals(item.styleId);
    }

    @Override
    public RecommendSectionHolder createViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recommend_section, parent, false);
        RecommendSectionBinding binding = DataBindingUtil.bind(itemView);
        // Four columns, so with the adapter's cap of eight items the grid has at most two rows.
        GridLayoutManager glm = new GridLayoutManager(parent.getContext(), 4);
        binding.list.setLayoutManager(glm);
        RecommendGridAdapter adapter = new RecommendGridAdapter(parent.getContext());
        binding.list.setAdapter(adapter);
        // Declares that the list's own size does not depend on its adapter contents, so item
        // changes need not resize the list itself.
        binding.list.setHasFixedSize(true);
        // The count check keeps the list to a single spacing decoration.
        if(binding.list.getItemDecorationCount() == 0) {
            binding.list.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Adapter positions above 3 are the second row. These cells get a 12 dp top
                    // gap and the first row gets none, so position 5 is pushed down while position
                    // 2 is not.
                    if (parent.getChildAdapterPosition(view) > 3) {
                        outRect.top = SizeUtils.dp2px(12.0F);
                    } else {
                        outRect.top = SizeUtils.dp2px(0.0F);
                    }
                }
            });
        }
        return new RecommendSectionHolder(itemView, binding);
    }

    @Override
    public void bindViewHolder(RecommendSectionHolder holder, int position, HomePageModel item) {
        // The cast relies on the adapter installed in createViewHolder.
        RecommendGridAdapter adapter = (RecommendGridAdapter)holder.binding.list.getAdapter();
        // The position stays 0-based here. Module info is set before setItems so that the refresh
        // setItems triggers uses the new title.
        adapter.setModuleInfo(item.moduleTitle, position);
        adapter.setItems(item.recommendBeanList);
    }
}
