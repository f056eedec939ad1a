/*
 * Shows categories as a vertical list of tabs with one selected tab at a time, marked by the
 * selected background drawable, dark text and a visible icon. Position 0 is selected on its first
 * bind. Each later tap resets the stored view to the normal drawable, grey text and hidden icon,
 * stores the tapped view and passes the position and two shown texts to the listener. The click
 * handler reads selectedView, so it needs the first bind of position 0 to have happened before any
 * tap.
 */
package app.game.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.GroupNameBinding;
import app.home.holders.TagTextHolder;
import app.util.AppConstants;

import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.net.response.CategoryRes;

import java.util.List;

public class CategoryTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CategoryRes> categories;
    /**
     * Positions below this count get requestCodeFirst; with 1, only position 0.
     */
    private int specialCount = 1;
    /**
     * Makes the default selection of position 0 happen only on its first bind, not on later
     * rebinds.
     */
    private boolean firstBind = true;
    private TagTextHolder viewHolder;
    private Context context;
    /**
     * Root view of the selected tab; replaced on every tap after the old one is reset.
     */
    private View selectedView;
    private GroupNameBinding binding;
    private CategoryTabClickListener listener;

    public CategoryTabAdapter(List<CategoryRes> categories, Context context) {
        this.categories = categories;
        this.context =  context;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if(categories != null && categories.size() > 0) {
            return categories.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (specialCount == 0 || position >= specialCount) {
            return AppConstants.requestCodeSecond;
        } else {
            return AppConstants.requestCodeFirst;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof TagTextHolder) {
            // The holder's own binding; the field is only the one inflated last.
            GroupNameBinding binding = DataBindingUtil.getBinding(holder.itemView);
            final CategoryRes category = categories.get(position);
            // Both drawables are loaded on every bind and captured by that row's click handler,
            // which sets them on the old and new containers.
            Resources resources = context.getResources();
            final Drawable selected = resources.getDrawable(R.drawable.category_selected);
            final Drawable normal = resources.getDrawable(R.drawable.category_normal);

            // Default selection: the first tab looks selected before the user taps anything.
            if (position == 0 && firstBind) {
                binding.container.setBackground(selected);
                binding.subtitleText.setTextColor(Color.parseColor("#FF333333"));
                binding.icon.setVisibility(View.VISIBLE);
                setSelectedView(holder.itemView);
                firstBind = false;
            }
            // Binding the category after the default styling leaves the explicit colors and
            // visibility above in place.
            binding.setCategory(category);
            binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The old tab is reset before selectedView is replaced, since after that its
                    // reference is gone.
                    TextView previousText = getSelectedView().findViewById(R.id.count_text);
                    getSelectedView().findViewById(R.id.container).setBackground(normal);
                    previousText.setTextColor(Color.parseColor("#FF999999"));
                    getSelectedView().findViewById(R.id.icon).setVisibility(View.INVISIBLE);
                    setSelectedView(v);
                    TextView view = v.findViewById(R.id.count_text);
                    view.setTextColor(Color.parseColor("#FF333333"));
                    // The tapped view's container gets the selected drawable and its icon is
                    // shown, the same state the first bind gives position 0.
                    v.findViewById(R.id.container).setBackground(selected);
                    v.findViewById(R.id.icon).setVisibility(View.VISIBLE);
                    TextView categorySub = v.findViewById(R.id.sub_category_text);
                    if (listener != null) {
                        // The sub-category text is passed as category and the count text as tag,
                        // both read from the tapped view.
                        listener.onItemSelected(v, position, categorySub.getText().toString(), view.getText().toString());
                    }
                }
            });
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every view type inflates the same vertical item layout; the fields hold only the latest
        // binding and holder.
        binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), app.R.layout.category_vertical_item, viewGroup, false);
        viewHolder = new TagTextHolder(binding.getRoot());
        return viewHolder;
    }

    public View getSelectedView() {
        return selectedView;
    }

    public void setSelectedView(View selectedView) {
        this.selectedView = selectedView;
    }

    public interface CategoryTabClickListener {
        public void onItemSelected(View view, int position, String category, String tag);
    }

    public void setListener(CategoryTabClickListener listener) {
        this.listener = listener;
    }
}
