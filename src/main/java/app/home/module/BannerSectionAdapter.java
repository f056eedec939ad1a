/*
 * Delegate for home sections whose style is BANNER_TOP6. It inflates the banner layout, and each
 * bind logs a module exposure, styles the page indicator, starts auto-play and attaches a new
 * BannerAdapter filled from the section's bannerInfo. The outer list position is turned into a
 * 1-based number before it is logged or passed down. As a result, the module exposure and every
 * banner page report the same module number.
 */
package app.home.module;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.R;
import app.adapter.delegate.AdapterDelegate;
import app.databinding.BannerBinding;
import app.ubt2.UbtManager;

import com.dravarix.game.yiju.net.response.HomePageModel;
import com.cytavel.hiubt.event.BaseUbtEvent;
import com.cytavel.hiubt.event.ExposeEvent;

public class BannerSectionAdapter extends AdapterDelegate<HomePageModel, BannerSectionAdapter.BannerSectionHolder> {


    public Context context;

    public static class BannerSectionHolder extends RecyclerView.ViewHolder {
        public BannerBinding binding;

        public BannerSectionHolder(View itemView, BannerBinding binding) {
            super(itemView);
            this.binding = binding;

        }
    }

    public BannerSectionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public boolean isForItem(HomePageModel item, int position) {
        // Putting the constant first means a null styleId returns false instead of throwing, so
        // such a section is not claimed here.
        return "BANNER_TOP6".equals(item.styleId);
    }

    @Override
    public BannerSectionHolder createViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner, parent, false);
        BannerBinding binding = DataBindingUtil.bind(itemView);
        return new BannerSectionHolder(itemView, binding);
    }

    @Override
    public void bindViewHolder(BannerSectionHolder holder, int position, HomePageModel item) {
        BaseUbtEvent event = new ExposeEvent("entertainment","entertainment_app_home",
                "entertainment_app_home_module","entertainment_app_home_module",1);
        event.putBusinessInfo("moduleName",item.moduleTitle);
        // Outer list positions start at 0, so the section at position 0 is logged as module 1.
        event.putBusinessInfo("modulePosition",position + 1);
        event.putBusinessInfo("style",item.styleId);
        UbtManager.getInstance().track(event);
        holder.binding.indicatorView.setIndicatorStyle(4)
                .setIndicatorRatio(1.0F)
                .setIndicatorRadius(2f)
                .setIndicatorSelectedRatio(3f)
                .setIndicatorSelectedRadius(2f)
                .setIndicatorSpacing(0.5f)
                .setIndicatorColor(Color.parseColor("#FFB527"))
                .setIndicatorSelectorColor(Color.parseColor("#FF5415")); //设置Indicator选中和未选中的颜色

        // The indicator view is attached to the carousel before the adapter is set. The outer page
        // callback's methods do nothing.
        holder.binding.bannerView.setAutoPlay(true)
                .setAutoTurningTime(1200L)
                .setIndicator(holder.binding.indicatorView, false)
                .setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {

                    }
                });
        // A new adapter is built on every bind rather than reused, so the title and position given
        // to its constructor always belong to the section being bound.
        BannerAdapter bannerAdapter = new BannerAdapter(context,item.moduleTitle,position + 1);
        holder.binding.bannerView.setAdapter(bannerAdapter);
        // Banners are filled only after setAdapter. An empty or null bannerInfo leaves the new
        // adapter with no pages.
        bannerAdapter.updateBanners(item.bannerInfo);
    }
}
