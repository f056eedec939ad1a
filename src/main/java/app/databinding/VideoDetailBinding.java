/*
 * Concrete binding for a layout with a relative root, ten id-matched views and no variables: it
 * maps the views into VideoCardBinding's fields, tags the root, and tracks only whether a rebind
 * is pending, which executeBindings clears without touching the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class VideoDetailBinding extends VideoCardBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten ids fill slots 1 to 10 in order; with the root in slot 0 that makes 11 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362523, 1);
        sViewsWithIds.put(2131362931, 2);
        sViewsWithIds.put(2131362937, 3);
        sViewsWithIds.put(2131362935, 4);
        sViewsWithIds.put(2131362938, 5);
        sViewsWithIds.put(2131362936, 6);
        sViewsWithIds.put(2131362934, 7);
        sViewsWithIds.put(2131362932, 8);
        sViewsWithIds.put(2131362939, 9);
        sViewsWithIds.put(2131362949, 10);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public VideoDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public VideoDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor's order, not slot order: 1 the player, 2 the replay
        // icon, 8 the progress bar, 7 the title, 4 the cover, 6 the duration, 3 the info layout, 5
        // the view count, 9 the like text, 10 the share icon.
        super(bindingComponent, root, 0
            , (com.dravarix.game.yiju.videosee.CustomVideoView) bindings[1], (android.widget.ImageView) bindings[2], (android.widget.ProgressBar) bindings[8], (android.widget.TextView) bindings[7], (com.makeramen.roundedimageview.RoundedImageView) bindings[4], (android.widget.TextView) bindings[6], (android.widget.LinearLayout) bindings[3], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[9], (android.widget.ImageView) bindings[10]);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the all-ones start value, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes never dirty the binding.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist; the value is ignored.
        return true;
    }

    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
