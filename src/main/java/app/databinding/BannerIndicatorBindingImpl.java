/*
 * Binds a layout whose LinearLayout root holds a banner view and an indicator view, with no
 * variables or expressions to evaluate. The constructor maps the inflated tree into slots, hands
 * the two child views to the BannerBinding base and marks the binding dirty. The data binding
 * runtime later calls executeBindings, which only clears the dirty state. mDirtyFlags is the one
 * piece of shared state, and every access to it synchronizes on the binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class BannerIndicatorBindingImpl extends BannerBinding  {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the banner and indicator ids map to slots 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dravarix.game.yiju.center.R.id.bannerView, 1);
        sViewsWithIds.put(com.dravarix.game.yiju.center.R.id.indicatorView, 2);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;

    // Dirty notifier
    public long mDirtyFlags = -1L;

    public BannerIndicatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the view tree into an array of 3 slots, one for each entry in
        // sViewsWithIds plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public BannerIndicatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed. Slot 2 is cast to IndicatorView and slot
        // 1 to Banner to match the base constructor's parameters.
        super(bindingComponent, root, 0
            , (com.dravarix.game.yiju.center.view.banner.IndicatorView) bindings[2]
            , (com.dravarix.game.yiju.center.view.banner.Banner) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root that mapBindings has already consumed; setRootTag then stores
        // this binding on root so it can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 is the rebind-everything flag; requestRebind then schedules a pass that
                // ends in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either the -1L start value or the 0x1 from invalidateAll keeps this true until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
