/*
 * Bridges RecyclerView's adapter callbacks to an AdapterDelegatesManager. Each callback that
 * concerns a position looks up the item with the subclass's getItem and passes the item and
 * position to the manager. Callbacks about holders or the RecyclerView itself are passed on
 * unchanged. The manager picks the view type for each item, and RecyclerView hands that type back
 * to onCreateViewHolder, so one registry chooses both the type and the holder for an item.
 */
package app.adapter.delegate;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravarix.game.yiju.base.multiadapter.AdapterDelegatesManager;

import java.util.List;

/**
 * RecyclerView adapter that hands every item to the AdapterDelegate registered for it. Subclasses
 * supply the items through getItem and getItemCount.
 */
public abstract class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public, so delegates added through addDelegate and delegates added straight to the manager
     * end up in the same registry.
     */
    public final AdapterDelegatesManager delegatesManager;

    public DelegateAdapter(AdapterDelegatesManager delegatesManager) {
        this.delegatesManager = delegatesManager;
    }

    public abstract Object getItem(int position);

    /**
     * Returns this so that several registrations can be chained in one expression.
     */
    public DelegateAdapter addDelegate(AdapterDelegate<?, ?> delegate) {
        delegatesManager.addDelegate(delegate);
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(getItem(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A full bind passes null as the payloads, while the overload below passes RecyclerView's
        // payload list. The manager therefore has to accept both forms.
        delegatesManager.onBindViewHolder(holder, position, getItem(position), null);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        delegatesManager.onBindViewHolder(holder, position, getItem(position), payloads);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        delegatesManager.onViewRecycled(holder);
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        return delegatesManager.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        delegatesManager.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        delegatesManager.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        delegatesManager.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        delegatesManager.onDetachedFromRecyclerView(recyclerView);
    }
}
