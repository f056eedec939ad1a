// Stand-in for BaseRecyclerViewAdapterHelper 2.x BaseQuickAdapter (jitpack only, not served), under its
// obfuscated name: one item layout, data list, item clicks (j_2 = OnItemClickListener) and footer views.
package c.i.a.a.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps only data rows and a footer; unlike BaseQuickAdapter there are no headers, empty view,
 * load-more or animations, and holders are always plain c_2 rather than the K subclass
 * BaseQuickAdapter builds by reflection.
 */
public abstract class b_2<T, K extends c_2> extends RecyclerView.Adapter<K> {
    public interface j_2 {
        void onItemClick(b_2 adapter, View view, int position);
    }

    private static final int FOOTER_VIEW = 0x00000333;

    private final int layoutResId;
    private List<T> data;
    private j_2 onItemClickListener;
    private LinearLayout footerLayout;

    public b_2(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public List<T> getData() {
        return data;
    }

    public void setOnItemClickListener(j_2 listener) {
        onItemClickListener = listener;
    }

    public int addFooterView(View footer) {
        if (footerLayout == null) {
            footerLayout = new LinearLayout(footer.getContext());
            footerLayout.setOrientation(LinearLayout.VERTICAL);
            footerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        footerLayout.addView(footer);
        if (footerLayout.getChildCount() == 1) {
            notifyItemInserted(data.size());
        }
        return footerLayout.getChildCount() - 1;
    }

    public void removeFooterView(View footer) {
        if (footerLayout == null) {
            return;
        }
        footerLayout.removeView(footer);
        if (footerLayout.getChildCount() == 0) {
            notifyItemRemoved(data.size());
        }
    }

    public void addData(int position, T item) {
        data.add(position, item);
        notifyItemInserted(position);
    }

    public int getFooterLayoutCount() {
        return footerLayout == null || footerLayout.getChildCount() == 0 ? 0 : 1;
    }

    protected abstract void convert(K helper, T item);

    @Override
    public int getItemCount() {
        return data.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Every data row is type 0 here, with no getDefItemViewType hook as in BaseQuickAdapter.
        return position < data.size() ? 0 : FOOTER_VIEW;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == FOOTER_VIEW) {
            ViewGroup old = (ViewGroup) footerLayout.getParent();
            if (old != null) {
                old.removeView(footerLayout);
            }
            return (K) new c_2(footerLayout);
        }
        final K holder = (K) new c_2(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(b_2.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (getItemViewType(position) != FOOTER_VIEW) {
            convert(holder, data.get(position));
        }
    }
}
