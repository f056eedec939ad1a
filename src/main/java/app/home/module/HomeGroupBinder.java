/*
 * Renders the "G_R2C3" home module: a header with a title and an optional more link, a tab strip
 * of groups, and a horizontally snapping list of group cards kept in step with the tabs.
 * createViewHolder builds both lists with their adapters and attaches a LinearSnapHelper to the
 * card list. bindViewHolder logs the module exposure, feeds the same groupList to both adapters
 * and wires up syncing in both directions. Tapping a tab jumps the card list to that group index,
 * and when the card list stops scrolling, the snapped card's position is selected in the tab
 * strip. The two lists are linked purely by index, so tab n stands for card n.
 */
package app.home.module;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.adapter.delegate.AdapterDelegate;
import app.databinding.DualListBinding;
import app.home.HomeNavigator;
import app.ubt2.UbtManager;

import com.dravarix.game.yiju.base.HBLinearLayoutManager;
import com.dravarix.game.yiju.net.response.HomePageGroupBean;
import com.dravarix.game.yiju.net.response.HomePageModel;
import com.cytavel.hiubt.event.BaseUbtEvent;
import com.cytavel.hiubt.event.ClickButtonEvent;
import com.cytavel.hiubt.event.ExposeEvent;

public class HomeGroupBinder extends AdapterDelegate<HomePageModel, HomeGroupBinder.GroupViewHolder> {
    @Override
    public boolean isForItem(HomePageModel data, int i) {
        // Matches only this exact style id string.
        return "G_R2C3".equals(data.styleId);
    }

    @Override
    public GroupViewHolder createViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_group_r2c3_module, viewGroup, false);
        // The binding exposes secondList (tabs), firstList (cards), secondText (title) and
        // firstText (more link), as used below.
        DualListBinding binding = DataBindingUtil.bind(view);
        GroupViewHolder holder = new GroupViewHolder(view, binding);
        HBLinearLayoutManager layoutManager = new HBLinearLayoutManager(viewGroup.getContext(), RecyclerView.HORIZONTAL, false);
        binding.secondList.setLayoutManager(layoutManager);
        GroupTabAdapter adapter = new GroupTabAdapter(viewGroup.getContext());
        binding.secondList.setAdapter(adapter);
        holder.tabAdapter = adapter;

        HBLinearLayoutManager firstManager = new HBLinearLayoutManager(viewGroup.getContext(), RecyclerView.HORIZONTAL, false);
        binding.firstList.setLayoutManager(firstManager);
        NineGridGroupAdapter ninegridAdapter = new NineGridGroupAdapter(viewGroup.getContext());
        binding.firstList.setAdapter(ninegridAdapter);
        holder.cardAdapter = ninegridAdapter;

        // The snap helper is kept on the holder because the scroll listener asks it which card is
        // closest to centre once scrolling ends.
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(holder.binding.firstList);
        holder.snapHelper = snapHelper;
        return holder;
    }

    @Override
    public void bindViewHolder(GroupViewHolder holder, int position, HomePageModel data) {
        // Logged on every bind, with the module position reported 1-based.
        BaseUbtEvent moduleEvent = new ExposeEvent("entertainment",
                "entertainment_app_home", "entertainment_app_home_module", "entertainment_app_home_module", 1);
        moduleEvent.putBusinessInfo("moduleName", data.moduleTitle);
        moduleEvent.putBusinessInfo("modulePosition", position + 1);
        moduleEvent.putBusinessInfo("style", data.styleId);
        UbtManager.getInstance().track(moduleEvent);

        holder.binding.secondText.setText(data.moduleTitle);
        // A moreStyleId of "none", in any letter case, hides the more link. The click handler is
        // set either way.
        if ("none".equalsIgnoreCase(data.moreStyleId)) {
            holder.binding.firstText.setVisibility(View.GONE);
        } else {
            holder.binding.firstText.setVisibility(View.VISIBLE);
        }
        holder.binding.firstText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeNavigator.openModuleItem(holder.itemView.getContext(), "G_R2C3", data);
            }
        });

        // setTabs selects the first tab again, so each bind starts with tab 0 highlighted. The
        // cards receive the same group list together with the 0-based module position.
        holder.tabAdapter.setTabs(data.groupList);

        holder.cardAdapter.setGroups(data.groupList);
        holder.cardAdapter.setModuleInfo(data.moduleTitle, position);

        // Replaced on every bind, so the callback uses this holder's lists and this module's data.
        holder.tabAdapter.setSelectListener(new GroupClickListener() {
            @Override
            public void onGroupClicked(int groupPosition, HomePageGroupBean homePageGroupBean) {
                // Jumps without animation to the card at the tab's index, which works because tab
                // n and card n are the same group.
                holder.binding.firstList.scrollToPosition(groupPosition);
                BaseUbtEvent event = new ClickButtonEvent("entertainment",
                        "entertainment_app_home", "entertainment_app_home_sortTab");
                event.putBusinessInfo("tabName", homePageGroupBean.groupName);
                UbtManager.getInstance().track(event);
            }
        });

        // setOnScrollListener keeps a single listener, so rebinding replaces the previous one
        // instead of adding another.
        holder.binding.firstList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int i) {
                super.onScrollStateChanged(recyclerView, i);
                // Acts only after scrolling settles. The snap helper's centred card gives an
                // adapter position, for example card 3. The tab strip then smoothly scrolls to tab
                // 3 and selects it, which also clears that tab's marker.
                if (i == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    View focusView = holder.snapHelper.findSnapView(layoutManager);
                    int selectIndex = recyclerView.getChildAdapterPosition(focusView);
                    holder.binding.secondList.smoothScrollToPosition(selectIndex);
                    holder.tabAdapter.selectTab(selectIndex, true);
                }
            }
        });

    }

    /**
     * Holds the binding plus the two adapters and the snap helper, all created once per view, so
     * bindViewHolder only swaps data and listeners.
     */
    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        public DualListBinding binding;
        public GroupTabAdapter tabAdapter;
        public LinearSnapHelper snapHelper;
        public NineGridGroupAdapter cardAdapter;

        public GroupViewHolder(View contentView, DualListBinding binding) {
            super(contentView);
            this.binding = binding;
        }
    }
}
