/*
 * Renders the "R2C3" home module: a title, an optional more link that opens the module through
 * HomeNavigator, and a game grid view filled from the module's gameList. Each bind logs a module
 * exposure event with the 1-based module position before updating the views.
 */
package app.home.module;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.adapter.delegate.AdapterDelegate;
import app.databinding.NineGridBinding;
import app.home.HomeNavigator;
import app.ubt2.UbtManager;

import com.dravarix.game.yiju.net.response.HomePageModel;
import com.cytavel.hiubt.event.BaseUbtEvent;
import com.cytavel.hiubt.event.ExposeEvent;

public class HomeR2C3Binder extends AdapterDelegate<HomePageModel, HomeR2C3Binder.R2C3ViewHolder> {

    @Override
    public boolean isForItem(HomePageModel homePageModel, int i) {
        return "R2C3".equals(homePageModel.styleId);
    }

    @Override
    public R2C3ViewHolder createViewHolder(ViewGroup viewGroup) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_r2c3_module, viewGroup, false);
        // DataBindingUtil.bind attaches the generated NineGridBinding to the inflated layout,
        // giving typed access to subtitleText, titleText and nineGrid.
        NineGridBinding binding = DataBindingUtil.bind(itemView);
        return new R2C3ViewHolder(itemView, binding);
    }

    @Override
    public void bindViewHolder(R2C3ViewHolder holder, int position, HomePageModel data) {

        BaseUbtEvent moduleEvent = new ExposeEvent("entertainment",
                "entertainment_app_home", "entertainment_app_home_module", "entertainment_app_home_module", 1);
        moduleEvent.putBusinessInfo("moduleName", data.moduleTitle);
        moduleEvent.putBusinessInfo("modulePosition", position + 1);
        moduleEvent.putBusinessInfo("style", data.styleId);
        UbtManager.getInstance().track(moduleEvent);

        // The module title goes into subtitleText, while titleText serves as the tappable more
        // link.
        holder.binding.subtitleText.setText(data.moduleTitle);
        // A moreStyleId of "none", in any letter case, hides the link. Visibility is set in both
        // branches because holders are reused across modules.
        if ("none".equalsIgnoreCase(data.moreStyleId)) {
            holder.binding.titleText.setVisibility(View.GONE);
        } else {
            holder.binding.titleText.setVisibility(View.VISIBLE);
        }
        holder.binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeNavigator.openModuleItem(holder.itemView.getContext(), "R2C3", data);
            }
        });
        // Passes the raw 0-based position, unlike the 1-based value in the exposure event.
        holder.binding.nineGrid.bindGames(data.gameList, data.moduleTitle, position);
    }


    public static class R2C3ViewHolder extends RecyclerView.ViewHolder {
        public NineGridBinding binding;

        public R2C3ViewHolder(View itemView, NineGridBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }
}
