/*
 * Shows one GameNineView for each HomePageGroupBean. Each group's game list goes to the view's
 * bindGames, together with the module title and position stored by setModuleInfo. setGroups
 * replaces the groups and refreshes. The module info is read only at bind time, so it must be set
 * before the refresh that should use it.
 */
package app.home.module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.util.StringUtils;

import com.dravarix.game.yiju.center.view.GameNineView;
import com.dravarix.game.yiju.net.response.HomePageGroupBean;

import java.util.ArrayList;
import java.util.List;

public class NineGridGroupAdapter extends RecyclerView.Adapter<NineGridGroupAdapter.NineGridHolder> {
    public List<HomePageGroupBean> groups = new ArrayList<>();

    public int modulePosition;
    public String moduleTitle;

    public NineGridGroupAdapter(Context context) {
    }

    public void setModuleInfo(String moduleTitle, int modulePosition) {
        this.modulePosition = modulePosition;
        this.moduleTitle = moduleTitle;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @NonNull
    @Override
    public NineGridHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.nine_recommend, parent, false);
        return new NineGridHolder(itemView);
    }

    /**
     * A null or empty list keeps the previous groups, but notifyDataSetChanged still runs.
     */
    public void setGroups(List<HomePageGroupBean> groups) {
        if (!StringUtils.isListEmpty(groups)) {
            this.groups.clear();
            this.groups.addAll(groups);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull NineGridHolder holder, int position) {
        HomePageGroupBean group = groups.get(position);
        // The module position is passed on exactly as setModuleInfo stored it, with no adjustment
        // here.
        holder.nineGrid.bindGames(group.gameList, moduleTitle, modulePosition);
    }

    public static class NineGridHolder extends RecyclerView.ViewHolder {
        public GameNineView nineGrid;

        public NineGridHolder(@NonNull View itemView) {
            super(itemView);
            // Expects the nine_recommend layout to contain a GameNineView with the id nine_grid.
            nineGrid = itemView.findViewById(R.id.nine_grid);
        }
    }
}
