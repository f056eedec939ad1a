/*
 * Binds the big game detail layout, which includes the top-banner and big-game-icon layouts as
 * child bindings. The static sIncludes tells mapBindings where those two layouts go in the 8-slot
 * array. The constructor passes them to the base class as footerBinding and headerBinding. Each of
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings handles this binding
 * first and then forwards to both children, so the three stay in step.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * Binding for layout/activity_big_game_detail: the root is slot 0, views tagged binding_1 to binding_5 fill the slots
 * in field order, and the included layouts after them.
 */
public class GameDetailBindingImpl extends GameDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // One entry per slot. setIncludes on slot 0 places the two layouts directly under the
        // root, landing in slots 6 and 7 in the order of the name and id arrays.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"layout_big_game_top_banner", "layout_big_game_icon"},
            new int[] {6, 7},
            new int[] {app.R.layout.layout_big_game_top_banner, app.R.layout.layout_big_game_icon});
    }
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    public final android.widget.LinearLayout mboundView0;

    /**
     * 0x1 and 0x2 track the two observed local fields, and 0x4 means rebind everything.
     */
    public long mDirtyFlags = -1L;

    public GameDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public GameDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are declared, matching cases 0 and 1 of onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (com.dravarix.game.yiju.widgeview.ExtendTextView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (BigGameTopBannerBinding) bindings[6]
            , (CardInfoBinding) bindings[7]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.coverImage.setTag(null);
        this.descText.setTag(null);
        this.progressBar.setTag(null);
        this.priceText.setTag(null);
        this.recommendList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-rebind bit and drops any field bits, since a full pass covers
            // them.
            mDirtyFlags = 0x4L;
        }
        footerBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for the parent, even when this binding's
        // own flags are clear.
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized(this) {
                        // Worked case: with flags at 0, onFieldChange(0, obj, 0) makes them 0x1
                        // and returns true, while onFieldChange(0, obj, 5) leaves them at 0 and
                        // returns false.
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the children run, so a change reported
            // during the children's pass sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(footerBinding);
        executeBindingsOn(headerBinding);
    }
}
