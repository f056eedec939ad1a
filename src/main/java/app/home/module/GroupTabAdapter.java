/*
 * Shows a horizontal strip of group tabs, where one tab is normally highlighted and each tab may
 * carry a dot or a number badge. setTabs loads the groups and marks the first one selected.
 * Tapping a tab first notifies the registered GroupClickListener and then selects the tab through
 * selectTab, which also clears its marker. Selection and marker state live on the
 * HomePageGroupBean objects themselves, so the list passed to setTabs, which holds the same
 * objects, sees the same changes.
 */
package app.home.module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.util.StringUtils;

import com.dravarix.game.yiju.net.response.HomePageGroupBean;

import java.util.ArrayList;
import java.util.List;

public class GroupTabAdapter extends RecyclerView.Adapter<GroupTabAdapter.TabViewHolder> {
    public List<HomePageGroupBean> tabs = new ArrayList<>();
    public Context context;

    public GroupTabAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return tabs.size();
    }

    public static class TabViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView dotView;
        public TextView badgeView;

        public TabViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tab_title);
            badgeView = itemView.findViewById(R.id.tab_badge);
            dotView = itemView.findViewById(R.id.tab_dot);
        }
    }

    /**
     * Optional. When it is null, taps still select the tab, but no one else is notified.
     */
    public GroupClickListener selectListener;

    public void setSelectListener(GroupClickListener listener) {
        selectListener = listener;
    }

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_recycler_group_r2c3_tab, viewGroup, false);
        final TabViewHolder holder = new TabViewHolder(itemView);
        return holder;
    }

    public void setTabs(List<HomePageGroupBean> lt) {
        // A null or empty list leaves the old tabs in place, although the strip is still
        // refreshed.
        if (!StringUtils.isListEmpty(lt)) {
            tabs.clear();
            tabs.addAll(lt);
            // Marks the first group selected every time tabs are set, so rebinding the module
            // resets the highlight to tab 0.
            tabs.get(0).select = true;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull TabViewHolder holder, int i) {
        final HomePageGroupBean bean = tabs.get(i);
        holder.titleView.setText(bean.groupName);
        holder.titleView.setSelected(bean.select);
        if (bean.select) {
            holder.titleView.setTextColor(context.getResources().getColor(R.color.color_0e1115));
        } else {
            holder.titleView.setTextColor(context.getResources().getColor(R.color.color_999999));
        }
        // cornerNum encodes the marker: 0 shows a plain dot, a positive count shows that number in
        // the badge, and a negative value hides both. Using INVISIBLE rather than GONE keeps their
        // layout space reserved.
        if (bean.cornerNum == 0) {
            holder.dotView.setVisibility(View.VISIBLE);
            holder.badgeView.setVisibility(View.INVISIBLE);
        } else if (bean.cornerNum > 0) {
            holder.dotView.setVisibility(View.INVISIBLE);
            holder.badgeView.setVisibility(View.VISIBLE);
            holder.badgeView.setText("" + bean.cornerNum);
        } else {
            holder.dotView.setVisibility(View.INVISIBLE);
            holder.badgeView.setVisibility(View.INVISIBLE);
        }
        // The listener runs before selectTab, so it sees the tab's marker and selection state as
        // they were before the tap.
        holder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (selectListener != null) {
                    selectListener.onGroupClicked(i, bean);
                }
                selectTab(i, true);
            }
        });
    }

    /**
     * Selects the tab at position and deselects every other tab. It also sets the chosen tab's
     * cornerNum to -1, so its dot or badge disappears on the next bind. With modify false, every
     * tab ends up unselected. A position equal to tabs.size() passes the check but matches no tab,
     * so all tabs are deselected.
     */
    public void selectTab(int position, boolean modify) {
        if (position > tabs.size()) {
            return;
        }
        for (int i = 0; i < tabs.size(); i++) {
            HomePageGroupBean item = tabs.get(i);
            if (i == position) {
                item.select = modify;
                item.cornerNum = -1;
            } else {
                item.select = false;
            }
        }
        notifyDataSetChanged();
    }
}
