/*
 * Renders the "R3C1" home module in the same order as the other module binders. It logs an
 * exposure with the 1-based position, shows the title and toggles the more link. It then hands the
 * game list, the title and the 0-based position to the gameGrid view. Tapping the more view opens
 * the module through HomeNavigator with its style id.
 */
package app.home.module;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.adapter.delegate.AdapterDelegate;
import app.databinding.R3C1ModuleBinding;
import app.home.HomeNavigator;
import app.ubt2.UbtManager;

import com.dravarix.game.yiju.net.response.HomePageModel;
import com.cytavel.hiubt.event.BaseUbtEvent;
import com.cytavel.hiubt.event.ExposeEvent;

public class HomeR3C1Binder extends AdapterDelegate<HomePageModel, HomeR3C1Binder.R3C1ViewHolder> {
    @Override
    public boolean isForItem(HomePageModel homePageModel, int i) {
        return "R3C1".equals(homePageModel.styleId);
    }

    @Override
    public R3C1ViewHolder createViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_r3c1_module, viewGroup, false);
        R3C1ModuleBinding binding = DataBindingUtil.bind(view);
        return new R3C1ViewHolder(view, binding);
    }

    @Override
    public void bindViewHolder(R3C1ViewHolder holder, int position, HomePageModel data) {
        BaseUbtEvent moduleEvent = new ExposeEvent("entertainment",
                "entertainment_app_home", "entertainment_app_home_module", "entertainment_app_home_module", 1);
        moduleEvent.putBusinessInfo("moduleName", data.moduleTitle);
        moduleEvent.putBusinessInfo("modulePosition", position + 1);
        moduleEvent.putBusinessInfo("style", data.styleId);
        UbtManager.getInstance().track(moduleEvent);

        // Here titleText holds the module title, and a separate moreView serves as the link.
        holder.binding.titleText.setText(data.moduleTitle);
        // Hidden only when moreStyleId is "none", ignoring case. Both branches run, so a reused
        // holder never keeps a stale visibility.
        if ("none".equalsIgnoreCase(data.moreStyleId)) {
            holder.binding.moreView.setVisibility(View.GONE);
        } else {
            holder.binding.moreView.setVisibility(View.VISIBLE);
        }
        // The listener is set even when moreView is hidden. It captures this bind's data, so a tap
        // opens the module currently shown.
        holder.binding.moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeNavigator.openModuleItem(holder.itemView.getContext(), "R3C1", data);
            }
        });
        holder.binding.gameGrid.showGames(data.gameList, data.moduleTitle, position);
    }

    /**
     * Keeps the binding so bindViewHolder can reach the generated views without lookups.
     */
    public static class R3C1ViewHolder extends RecyclerView.ViewHolder {
        public R3C1ModuleBinding binding;

        public R3C1ViewHolder(View contentView, R3C1ModuleBinding binding) {
            super(contentView);
            this.binding = binding;
        }
    }
}
