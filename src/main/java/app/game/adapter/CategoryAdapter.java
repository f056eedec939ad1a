/*
 * Shows categories as a horizontal row of data-bound items and keeps one of them highlighted with
 * dark text, a 1.05 scale and a visible line. The first bind of position 0 applies that highlight
 * by default and stores the view in selectedView. Each later tap resets the stored view to grey,
 * unscaled and line hidden, highlights the tapped view, stores it and passes the position and two
 * shown texts to the listener. Item width comes from the screen width, so a few items fill the row
 * and many overflow it.
 */
package app.game.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CategoryBinding;
import app.home.holders.TagTextHolder;
import app.util.AppConstants;
import app.util.DensityUtils;

import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.net.response.CategoryRes;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CategoryRes> categories;
    /**
     * Number of leading positions that get the first view type; with the value 1, only position 0
     * differs.
     */
    private int specialCount = 1;
    /**
     * Cleared after position 0 is first bound, so the default highlight is applied once per
     * adapter and not again when that row is rebound.
     */
    private boolean firstBind = true;
    private TagTextHolder viewHolder;
    private Activity activity;
    /**
     * Root view of the highlighted item; the click handler reads it before replacing it, so it
     * must already be set by the first bind of position 0 before any tap.
     */
    private View selectedView;
    private CategoryBinding binding;
    private CategoryClickListener itemClickListener;

    public CategoryAdapter(List<CategoryRes> categories, Activity context) {
        this.categories = categories;
        activity =  context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows.
        if(categories != null && categories.size() > 0) {
            return categories.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With specialCount 0 every position gets requestCodeSecond; onCreateViewHolder does not
        // read the type and inflates one layout for both.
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
            CategoryBinding binding = DataBindingUtil.getBinding(holder.itemView);
            final CategoryRes category = categories.get(position);

            if (position == 0 && firstBind) {
                binding.countText.setTextColor(Color.parseColor("#FF333333"));
                binding.divider.setVisibility(View.VISIBLE);
                // Duration 0 applies the 1.05 scale at once, the same end state a tap reaches with
                // its 100 ms animation.
                ViewCompat.animate(holder.itemView).setDuration(0).scaleX(1.05f).scaleY(1.05f).start();
                setSelectedView(holder.itemView);
                firstBind = false;
            }
            binding.setCategory(category);
            // Below 6 items each takes an equal share of the screen: a 1080 px screen and 4 items
            // gives 270 px each. From 6 items on, 28 dp is added to each share (180 px plus 28 dp
            // for 6 items), so the total exceeds the screen width.
            if(getItemCount() < 6) {
                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                params.width = getScreenWidth(activity) / getItemCount();
                holder.itemView.setLayoutParams(params);
            } else {
                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                params.width = getScreenWidth(activity) / getItemCount() + DensityUtils.dpToPx(activity, 28d);
                holder.itemView.setLayoutParams(params);
            }

            binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reset the previous selection first, because its reference is overwritten
                    // right after.
                    TextView selected = getSelectedView().findViewById(R.id.count_text);
                    selected.setTextColor(Color.parseColor("#FF999999"));
                    ViewCompat.animate(getSelectedView()).setDuration(100).scaleX(1f).scaleY(1f).start();
                    getSelectedView().findViewById(com.dravarix.game.yiju.center.R.id.circleLine).setVisibility(View.INVISIBLE);
                    setSelectedView(v);
                    TextView view = v.findViewById(R.id.count_text);
                    view.setTextColor(Color.parseColor("#FF333333"));
                    ViewCompat.animate(v).setDuration(100).scaleX(1.05f).scaleY(1.05f).start();
                    v.findViewById(com.dravarix.game.yiju.center.R.id.circleLine).setVisibility(View.VISIBLE);
                    TextView categorySub = v.findViewById(R.id.sub_category_text);
                    if (itemClickListener != null) {
                        // The sub-category text goes in as category and the count text as tag,
                        // both read from the tapped view.
                        itemClickListener.onItemSelected(v, position, categorySub.getText().toString(), view.getText().toString());
                    }
                }
            });
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The fields keep only the latest binding and holder; each row's binding is fetched back
        // from its view when bound.
        binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), app.R.layout.category_horizontal_item, viewGroup, false);
        viewHolder = new TagTextHolder(binding.getRoot());
        return viewHolder;
    }

    public View getSelectedView() {
        return selectedView;
    }

    public void setSelectedView(View selectedView) {
        this.selectedView = selectedView;
    }

    public interface CategoryClickListener {
        public void onItemSelected(View view, int position, String category, String tag);
    }

    public void setItemClickListener(CategoryClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * Real metrics give the full display width, including areas such as system bars that the app
     * window may not cover.
     */
    public static int getScreenWidth(Activity context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

}
