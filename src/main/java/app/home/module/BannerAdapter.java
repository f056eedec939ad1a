/*
 * Supplies the pages of a home-screen banner carousel, one page per NewBannerRes, each inflated
 * from game_card. BannerSectionAdapter creates one of these for each bound section, passes the
 * module title and its position, and then hands over the list through updateBanners. Binding loads
 * the banner image into the left icon and then branches on link type. Type 1 shows the attached
 * game's details, logs an exposure and starts the game on tap. Any other type hides the game
 * panel; a tap logs and reports the click, then opens the link URL as a web page.
 */
package app.home.module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.databinding.GameCardBinding;
import app.home.HomeNavigator;
import app.ubt2.UbtManager;
import app.util.DpUtils;
import app.util.StringUtils;
import app.util.WebNavigator;


import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dravarix.game.yiju.net.AppGameNetClient;
import com.dravarix.game.yiju.net.PortalService;
import com.dravarix.game.yiju.net.request.BannerClickReq;
import com.dravarix.game.yiju.net.response.NewBannerRes;
import com.dravarix.game.yiju.utils.glidetrans.RoundCornersTransformation;
import com.cytavel.hiubt.event.BaseUbtEvent;
import com.cytavel.hiubt.event.ClickButtonEvent;
import com.cytavel.hiubt.event.ExposeEvent;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerHolder> {
    /**
     * Backing list, replaced only as a whole by updateBanners, so its size is the page count.
     */
    public List<NewBannerRes> items = new ArrayList<>();
    public Context context;
    /**
     * Title and position are fixed at construction and copied into every exposure event and every
     * game start made from this carousel.
     */
    public String moduleTitle;
    public int modulePosition;

    public BannerAdapter(Context context, String moduleTitle, int modulePosition) {
        this.context = context;
        this.moduleTitle = moduleTitle;
        this.modulePosition = modulePosition;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A null or empty list is ignored, so the previous banners stay on screen; otherwise the list
     * is replaced and every page rebinds.
     */
    public void updateBanners(List<NewBannerRes> banners) {
        if (StringUtils.isListEmpty(banners)) {
            return;
        }
        items.clear();
        items.addAll(banners);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BannerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_card, parent, false);
        // -1 is MATCH_PARENT for both width and height, so each page fills the carousel instead of
        // keeping the inflated layout's own size.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        GameCardBinding binding = DataBindingUtil.bind(itemView);
        return new BannerHolder(itemView, binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BannerHolder holder, int position) {
        // A null entry returns early and leaves the recycled page as it was, with its previous
        // image and listener.
        NewBannerRes item = items.get(position);
        if (item == null) {
            return;
        }
        //左侧图片
        RequestBuilder ir = Glide.with(context).load(item.getImageUrl());
        // DATA stores the downloaded source bytes in the disk cache rather than the resized,
        // rounded result.
        ir.diskCacheStrategy(DiskCacheStrategy.DATA);
        ir.fitCenter();
        ir.skipMemoryCache(false);
        // Rounds all four corners with a 12 dp radius, converted to pixels for the current screen
        // density.
        ir.transform(new Transformation[]{new RoundCornersTransformation(context, DpUtils.dpToPx(12),
                RoundCornersTransformation.CornerType.ALL)});
        ir.into(holder.binding.leftIcon);

        // Only the value 1 shows the game panel; every other value, including 0, takes the
        // web-link branch below.
        if (item.getLinkType() == 1) {  //内部跳转
            holder.binding.container.setVisibility(item.getGameInfo() != null ? View.VISIBLE : View.GONE);
            // The listener is cleared first because holders are recycled. A page that last showed
            // a web banner would otherwise keep that listener even when no game is attached.
            holder.binding.leftIcon.setOnClickListener(null);
            if (item.getGameInfo() != null) {
                // The exposure is logged on every bind of this page, so a page that is bound again
                // logs it again.
                BaseUbtEvent event = new ExposeEvent("entertainment","entertainment_app_home",
                        "entertainment_app_home_gameExpose","entertainment_app_home_gameExpose",1);
                event.putBusinessInfo("style","BANNER_TOP6");
                event.putBusinessInfo("gameGuid",item.getGameInfo().guid);
                event.putBusinessInfo("game",item.getGameInfo().gameName);
                // modulePosition is already 1-based
                event.putBusinessInfo("modulePosition",modulePosition);
                event.putBusinessInfo("moduleName",moduleTitle);
                UbtManager.getInstance().track(event);
                holder.binding.subtitleText.setText(item.getGameInfo().gameName);
                holder.binding.titleText.setText(item.getGameInfo().note);
                //右侧游戏信息
                ir = Glide.with(context).load(item.getGameInfo().iconUrl);
                ir.fitCenter();
                ir.skipMemoryCache(false);
                ir.transform(new Transformation[]{new RoundCornersTransformation(context, DpUtils.dpToPx(10),
                        RoundCornersTransformation.CornerType.ALL)});
                // The game icon gets a smaller 10 dp corner radius than the banner image.
                ir.into(holder.binding.rightIcon);
                holder.binding.leftIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The module title and position travel with the game into the launch call.
                        HomeNavigator.startGameWithEvent(context, item.getGameInfo(),moduleTitle,modulePosition);
                    }
                });
            }
        } else {  //外部跳转
            holder.binding.container.setVisibility(View.GONE);
            holder.binding.leftIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickButtonEvent event = new ClickButtonEvent("entertainment","entertainment_app_home",
                            "entertainment_gamecenter_advertisement");
                    UbtManager.getInstance().track(event);
                    // The report is sent by subscribing to the request, and its result and errors
                    // are not read. The web page opens without waiting for it.
                    AppGameNetClient.INSTANCE.getService(PortalService.class)
                            .bannerClick(new BannerClickReq(item.getClickId())).subscribe();
                    WebNavigator.openImmersiveWebPage(context, item.getLinkUrl(), true);
                }
            });
        }
    }

    /**
     * Keeps the card's generated binding so that each bind reaches the views without looking them
     * up again.
     */
    public class BannerHolder extends RecyclerView.ViewHolder {

        public GameCardBinding binding;

        public BannerHolder(@NonNull View itemView, GameCardBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }
}
