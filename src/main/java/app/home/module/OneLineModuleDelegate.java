/*
 * Handles home modules styled ONE_LINE or GUESS_FAVORITE and shows each one as a horizontally
 * scrolling row backed by a GameRowAdapter. The row's layout manager, adapter and item spacing are
 * set up once, when the holder is created. Each bind tracks a module exposure, sets the title and
 * the more link, and passes the module's title, position, style id and games on to the row
 * adapter.
 */
package app.home.module;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.adapter.delegate.AdapterDelegate;
import app.databinding.OneLineModuleBinding;
import app.home.HomeNavigator;
import app.ubt2.UbtManager;

import com.dravarix.game.yiju.base.HBLinearLayoutManager;
import com.dravarix.game.yiju.net.response.HomePageModel;
import com.cytavel.hiubt.event.BaseUbtEvent;
import com.cytavel.hiubt.event.ExposeEvent;

public class OneLineModuleDelegate extends AdapterDelegate<HomePageModel, OneLineModuleDelegate.OneLineHolder> {

    @Override
    public boolean isForItem(HomePageModel item, int position) {
        return "ONE_LINE".equals(item.styleId) || "GUESS_FAVORITE".equals(item.styleId);
    }

    @Override
    public OneLineHolder createViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.one_line_module, parent, false);
        OneLineModuleBinding binding = DataBindingUtil.bind(view);


        HBLinearLayoutManager layout = new HBLinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layout);

        GameRowAdapter adapter = new GameRowAdapter(parent.getContext());
        binding.recyclerView.setAdapter(adapter);
        // A fixed size tells RecyclerView that changes to the content do not change the row's own
        // size.
        binding.recyclerView.setHasFixedSize(true);

        // This check keeps a single spacing decoration on this RecyclerView.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = parent.getChildAdapterPosition(view);
                    // Every item except the first gets a 12dp left gap, so gaps fall only between
                    // icons; a view with no adapter position (-1) gets none.
                    if (position > 0) {
                        outRect.left = com.blankj.utilcode.util.SizeUtils.dp2px(12.0F);
                    }
                }
            });
        }
        return new OneLineHolder(view, binding);
    }

    @Override
    public void bindViewHolder(@NonNull final OneLineHolder holder, final int position, @NonNull final HomePageModel model) {
        BaseUbtEvent baseUbtEvent = new ExposeEvent("entertainment","entertainment_app_home","entertainment_app_home_module","entertainment_app_home_module",1);
        baseUbtEvent.putBusinessInfo("moduleName",model.moduleTitle);
        // moduleTitle must be non-null because equals is called on it. For that one title the
        // module position is sent as -1, and otherwise as position + 1.
        baseUbtEvent.putBusinessInfo("modulePosition",model.moduleTitle.equals("已玩游戏")?-1:position+1);
        baseUbtEvent.putBusinessInfo("style",model.styleId);
        UbtManager.getInstance().track(baseUbtEvent);
        holder.binding.titleText.setText(model.moduleTitle);
        // A moreStyleId of "none", in any letter case, hides the more link.
        if ("none".equalsIgnoreCase(model.moreStyleId)) {
            holder.binding.moreView.setVisibility(View.GONE);
        } else {
            holder.binding.moreView.setVisibility(View.VISIBLE);
        }
        holder.binding.moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeNavigator.openModuleItem(holder.itemView.getContext(), "ONE_LINE", model);
            }});

        GameRowAdapter adapter = (GameRowAdapter) holder.binding.recyclerView.getAdapter();
        // styleId is passed on so the row adapter can add the GUESS_FAVORITE click event.
        adapter.bindModule(model.moduleTitle, position, model.styleId);
        adapter.updateGames(model.gameList);
    }

    public static class OneLineHolder extends RecyclerView.ViewHolder {
        public OneLineModuleBinding binding;

        public OneLineHolder(View v, OneLineModuleBinding binding) {
            super(v);
            this.binding = binding;
        }
    }
}
