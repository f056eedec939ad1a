/*
 * Renders the "NOTIFY" home module, which shows a list of notifications in a notify view. When the
 * model has notifications, it logs a module exposure with the 1-based position and passes the
 * list, title and 0-based position to the view. With a null or empty list, nothing is logged and
 * the views are left unchanged.
 */
package app.home.module;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.adapter.delegate.AdapterDelegate;
import app.databinding.AbstractGameNotifyBinding;
import app.util.StringUtils;
import app.ubt2.UbtManager;

import com.dravarix.game.yiju.net.response.HomePageModel;
import com.cytavel.hiubt.event.BaseUbtEvent;
import com.cytavel.hiubt.event.ExposeEvent;

public class NotifyBinder extends AdapterDelegate<HomePageModel, NotifyBinder.NotifyViewHolder> {
    @Override
    public boolean isForItem(HomePageModel homePageModel, int i) {
        return "NOTIFY".equals(homePageModel.styleId);
    }

    @Override
    public NotifyViewHolder createViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_gamenotify_module, viewGroup, false);
        // The generated AbstractGameNotifyBinding gives typed access to notifyView in the inflated
        // layout.
        AbstractGameNotifyBinding binding = DataBindingUtil.bind(view);
        return new NotifyViewHolder(view, binding);
    }

    @Override
    public void bindViewHolder(NotifyViewHolder holder, int position, HomePageModel data) {

        // Both the exposure event and the view binding depend on this check, so a module without
        // notifications is never counted as exposed.
        if (!StringUtils.isListEmpty(data.notifyInfo)) {
            BaseUbtEvent event = new ExposeEvent("entertainment",
                    "entertainment_app_home", "entertainment_app_home_module", "entertainment_app_home_module", 1);
            event.putBusinessInfo("moduleName", data.moduleTitle);
            event.putBusinessInfo("modulePosition", position + 1);
            event.putBusinessInfo("style", data.styleId);
            UbtManager.getInstance().track(event);
            holder.binding.notifyView.bindNotifies(data.notifyInfo, data.moduleTitle, position);
        }

    }

    public static class NotifyViewHolder extends RecyclerView.ViewHolder {
        public AbstractGameNotifyBinding binding;

        public NotifyViewHolder(View contentView, AbstractGameNotifyBinding binding) {
            super(contentView);
            this.binding = binding;
        }
    }
}
