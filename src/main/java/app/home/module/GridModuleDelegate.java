/*
 * Handles home modules styled R2C5 and shows each one as a five-column grid of games. Each holder
 * gets its own GameGridAdapter when it is created. Binding tracks a module exposure, sets the
 * title and the header link, and hands the module's id, first-show count and games to that
 * adapter.
 */
package app.home.module;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.adapter.delegate.AdapterDelegate;
import app.databinding.CommentListBinding;
import app.home.HomeNavigator;
import app.ubt2.UbtManager;

import com.dravarix.game.yiju.net.response.HomePageModel;
import com.cytavel.hiubt.event.BaseUbtEvent;
import com.cytavel.hiubt.event.ExposeEvent;

public class GridModuleDelegate extends AdapterDelegate<HomePageModel, GridModuleDelegate.GridModuleHolder> {

    @Override
    public boolean isForItem(HomePageModel item, int position) {
        // A null styleId simply fails the match.
        return "R2C5".equals(item.styleId);
    }

    @Override
    public GridModuleHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_list, parent, false);
        CommentListBinding binding = DataBindingUtil.bind(view);

        // The adapter's trailing "more" cell takes up one grid slot, like a game.
        GridLayoutManager layout = new GridLayoutManager(parent.getContext(), 5);
        binding.commentList.setLayoutManager(layout);
        binding.commentList.setAdapter(new GameGridAdapter(parent.getContext()));
        // The inner grid does not take part in nested scrolling with the outer list.
        binding.commentList.setNestedScrollingEnabled(false);
        return new GridModuleHolder(view, binding);
    }

    @Override
    public void bindViewHolder(final GridModuleHolder holder, final int position, final HomePageModel model) {
        BaseUbtEvent baseUbtEvent = new ExposeEvent("entertainment","entertainment_app_home","entertainment_app_home_module","entertainment_app_home_module",1);
        baseUbtEvent.putBusinessInfo("moduleName",model.moduleTitle);
        baseUbtEvent.putBusinessInfo("modulePosition",position+1);
        baseUbtEvent.putBusinessInfo("style",model.styleId);
        UbtManager.getInstance().track(baseUbtEvent);

        holder.binding.footerText.setText(model.moduleTitle);
        // A moreStyleId of "none", in any letter case, hides the header link; the click listener
        // is set either way.
        if ("none".equalsIgnoreCase(model.moreStyleId)) {
            holder.binding.headerText.setVisibility(View.GONE);
        } else {
            holder.binding.headerText.setVisibility(View.VISIBLE);
        }

        holder.binding.headerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeNavigator.openModuleItem(holder.itemView.getContext(), "R2C5", model);
            }
        });

        // The cast holds because createViewHolder installed a GameGridAdapter. firstShowNum
        // becomes the page size, and the adapter position becomes the module position.
        GameGridAdapter adapter = (GameGridAdapter) holder.binding.commentList.getAdapter();
        adapter.bindModule(model.moduleId, model.firstShowNum, model.moduleTitle, position);
        adapter.updateGames(model.gameList);
    }


    public static class GridModuleHolder extends RecyclerView.ViewHolder {
        public CommentListBinding binding;

        public GridModuleHolder(View v, CommentListBinding binding) {
            super(v);
            this.binding = binding;
        }
    }
}
