/*
 * Handles home modules styled R3CX and shows at most three games in fixed slots of one inflated
 * layout. Binding tracks a module exposure, sets the title and the more link, then fills each slot
 * from gameList by index with an icon, a name and a click target that opens that game. Entries
 * past the third are not shown. Each empty slot has its image request cleared, its text emptied
 * and its click listener removed, so a recycled holder keeps nothing from an earlier module.
 */
package app.home.module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.adapter.delegate.AdapterDelegate;
import app.databinding.UserProfileBinding;
import app.home.HomeNavigator;
import app.ubt2.UbtManager;
import app.util.transform.ContextTransformation;

import com.dravarix.game.yiju.net.response.HomePageModel;
import com.cytavel.hiubt.event.BaseUbtEvent;
import com.cytavel.hiubt.event.ExposeEvent;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class ThreeGameModuleDelegate extends AdapterDelegate<HomePageModel, ThreeGameModuleDelegate.ThreeGameHolder> {

    @Override
    public boolean isForItem(HomePageModel item, int position) {
        return "R3CX".equals(item.styleId);
    }

    @Override
    public ThreeGameHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_profile, parent, false);
        UserProfileBinding binding = DataBindingUtil.bind(view);
        return new ThreeGameHolder(view, binding);
    }

    @Override
    public void bindViewHolder(final ThreeGameHolder holder, final int position, final HomePageModel model) {
        // The item view's context is used for every Glide request and transformation in this bind.
        // gameList must be non-null, because its size is read for each slot.
        Context context = holder.itemView.getContext();
        BaseUbtEvent baseUbtEvent = new ExposeEvent("entertainment","entertainment_app_home","entertainment_app_home_module","entertainment_app_home_module",1);
        baseUbtEvent.putBusinessInfo("moduleName",model.moduleTitle);
        baseUbtEvent.putBusinessInfo("modulePosition",position+1);
        baseUbtEvent.putBusinessInfo("style",model.styleId);
        UbtManager.getInstance().track(baseUbtEvent);

        holder.binding.commentText.setText(model.moduleTitle);
        // A moreStyleId of "none", in any letter case, hides levelText, whose tap hands the model
        // to openModuleItem with style R3CX.
        if ("none".equalsIgnoreCase(model.moreStyleId)) {
            holder.binding.levelText.setVisibility(View.GONE);
        } else {
            holder.binding.levelText.setVisibility(View.VISIBLE);
        }
        holder.binding.levelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeNavigator.openModuleItem(holder.itemView.getContext(), "R3CX", model);
            }
        });
        // A slot is filled only when gameList has that many entries. With two games the third
        // slot's views are cleared, and an empty list clears all three.
        if (model.gameList.size()>0){
            // Each game shown also gets its own exposure event, with the module position sent
            // 1-based.
            BaseUbtEvent event = new ExposeEvent("entertainment","entertainment_app_home","entertainment_app_home_gameExpose","entertainment_app_home_gameExpose",1);
            event.putBusinessInfo("style","R3CX");
            event.putBusinessInfo("gameGuid",model.gameList.get(0).guid);
            event.putBusinessInfo("game",model.gameList.get(0).gameName);
            event.putBusinessInfo("modulePosition",position+1);
            event.putBusinessInfo("moduleName",model.moduleTitle);
            UbtManager.getInstance().track(event);

            // In slot one the icon goes to rightIcon and the name to nameText, while taps are
            // taken on leftIcon.
            final RequestBuilder imageRequest = Glide.with(context).load(model.gameList.get(0).iconUrl);
            imageRequest.centerCrop();
            imageRequest.fitCenter();
            imageRequest.skipMemoryCache(false);
            imageRequest.transform(new BitmapTransformation[]{new ContextTransformation(context)});
            imageRequest.into(holder.binding.rightIcon);
            holder.binding.nameText.setText(model.gameList.get(0).gameName);
            holder.binding.leftIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list is read again at tap time, so the game opened is whatever sits at
                    // index 0 of the bound model's list at that moment.
                    HomeNavigator.startGameWithEvent(v.getContext(), model.gameList.get(0), model.moduleTitle, position + 1);
                }
            });
        } else {
            // Clearing the Glide target cancels any pending load and removes the image a recycled
            // holder may still show.
            Glide.with(context).clear(holder.binding.rightIcon);
            holder.binding.nameText.setText("");
            // Removing the listener stops a tap on an empty slot from opening a game from an
            // earlier bind.
            holder.binding.leftIcon.setOnClickListener(null);
        }
        if (model.gameList.size()>1){
            BaseUbtEvent event = new ExposeEvent("entertainment","entertainment_app_home","entertainment_app_home_gameExpose","entertainment_app_home_gameExpose",1);
            event.putBusinessInfo("style","R3CX");
            event.putBusinessInfo("gameGuid",model.gameList.get(1).guid);
            event.putBusinessInfo("game",model.gameList.get(1).gameName);
            event.putBusinessInfo("modulePosition",position+1);
            event.putBusinessInfo("moduleName",model.moduleTitle);
            UbtManager.getInstance().track(event);
            // In slot two the icon goes to vipIcon and the name to followText, while taps are
            // taken on badgeIcon.
            final RequestBuilder imageRequest = Glide.with(context).load(model.gameList.get(1).iconUrl);
            imageRequest.centerCrop();
            imageRequest.fitCenter();
            imageRequest.skipMemoryCache(false);
            imageRequest.transform(new BitmapTransformation[]{new ContextTransformation(context)});
            imageRequest.into(holder.binding.vipIcon);
            holder.binding.followText.setText(model.gameList.get(1).gameName);
            holder.binding.badgeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeNavigator.startGameWithEvent(v.getContext(), model.gameList.get(1), model.moduleTitle, position + 1);
                }
            });
        } else {
            Glide.with(context).clear(holder.binding.vipIcon);
            holder.binding.followText.setText("");
            holder.binding.badgeIcon.setOnClickListener(null);
        }
        if (model.gameList.size()>2){
            BaseUbtEvent event = new ExposeEvent("entertainment","entertainment_app_home","entertainment_app_home_gameExpose","entertainment_app_home_gameExpose",1);
            event.putBusinessInfo("style","R3CX");
            event.putBusinessInfo("gameGuid",model.gameList.get(2).guid);
            event.putBusinessInfo("game",model.gameList.get(2).gameName);
            event.putBusinessInfo("modulePosition",position+1);
            event.putBusinessInfo("moduleName",model.moduleTitle);
            UbtManager.getInstance().track(event);
            // In slot three the icon goes to shareIcon and the name to likeText, while taps are
            // taken on coverImage.
            final RequestBuilder imageRequest = Glide.with(context).load(model.gameList.get(2).iconUrl);
            imageRequest.centerCrop();
            imageRequest.fitCenter();
            imageRequest.skipMemoryCache(false);
            imageRequest.transform(new BitmapTransformation[]{new ContextTransformation(context)});
            imageRequest.into(holder.binding.shareIcon);
            holder.binding.likeText.setText(model.gameList.get(2).gameName);
            holder.binding.coverImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeNavigator.startGameWithEvent(v.getContext(), model.gameList.get(2), model.moduleTitle, position + 1);
                }
            });
        } else {
            // This is the same reset as in the other slots, applied when fewer than three games
            // are present.
            Glide.with(context).clear(holder.binding.shareIcon);
            holder.binding.likeText.setText("");
            holder.binding.coverImage.setOnClickListener(null);
        }

    }

    /**
     * Keeps the binding so bindViewHolder can reach every slot's views.
     */
    public static class ThreeGameHolder extends RecyclerView.ViewHolder {
        public UserProfileBinding binding;

        public ThreeGameHolder(View v, UserProfileBinding binding) {
            super(v);
            this.binding = binding;
        }
    }
}
