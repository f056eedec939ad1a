/*
 * Delegate for MATRIX sections. When a holder is created it gets a four-column grid with its own
 * MatrixGameAdapter. Each bind logs a module exposure and then passes the section's title,
 * position and game list into that adapter.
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
import app.databinding.RecyclerBinding;
import app.ubt2.UbtManager;

import com.dravarix.game.yiju.net.response.HomePageModel;
import com.cytavel.hiubt.event.BaseUbtEvent;
import com.cytavel.hiubt.event.ExposeEvent;

public class MatrixSectionAdapter extends AdapterDelegate<HomePageModel, MatrixSectionAdapter.MatrixSectionHolder> {

    public static class MatrixSectionHolder extends RecyclerView.ViewHolder {
        public RecyclerBinding binding;

        public MatrixSectionHolder(View itemView, RecyclerBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }

    @Override
    public boolean isForItem(HomePageModel item, int position) {
        return "MATRIX".equals(item.styleId);
    }

    @Override
    public MatrixSectionHolder createViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.matrix_section, parent, false);
        RecyclerBinding binding = DataBindingUtil.bind(itemView);
        // Four columns, so a list of 10 games fills rows of 4, 4 and 2.
        GridLayoutManager glm = new GridLayoutManager(parent.getContext(), 4);
        binding.list.setLayoutManager(glm);
        // Created once per holder. bindViewHolder gets it back with a cast, so the adapter set
        // here must stay a MatrixGameAdapter.
        binding.list.setAdapter(new MatrixGameAdapter(parent.getContext()));
        // Turns off nested scrolling for the inner grid, leaving scrolling to the outer home list.
        binding.list.setNestedScrollingEnabled(false);
        return new MatrixSectionHolder(itemView, binding);
    }

    @Override
    public void bindViewHolder(MatrixSectionHolder holder, int position, HomePageModel item) {
        BaseUbtEvent event = new ExposeEvent("entertainment","entertainment_app_home",
                "entertainment_app_home_module","entertainment_app_home_module",1);
        event.putBusinessInfo("moduleName",item.moduleTitle);
        event.putBusinessInfo("modulePosition",position + 1);
        event.putBusinessInfo("style",item.styleId);
        UbtManager.getInstance().track(event);
        MatrixGameAdapter adapter = (MatrixGameAdapter) holder.binding.list.getAdapter();
        // The raw 0-based position is passed, and MatrixGameAdapter adds 1 when reporting. This
        // call must come before setGames, whose notify rebinds the cells.
        adapter.setModuleInfo(item.moduleTitle, position);
        adapter.setGames(item.gameList);
    }
}
