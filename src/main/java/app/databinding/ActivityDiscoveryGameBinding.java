/*
 * Maps layout/activity_discovery_game into four slots and drives the included title bar along with
 * itself. Dirty state lives in two bits: invalidateAll sets 0x2, and a field 0 change reported on
 * local field 0 sets 0x1. executeBindings clears both and then runs the title bar's pending
 * bindings, so any rebind of this screen also refreshes its header.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * Binding for layout/activity_discovery_game: the root is slot 0, views tagged binding_1 to binding_2 fill the slots
 * in field order, and the included layouts after them.
 */
public class ActivityDiscoveryGameBinding extends ActivityDiscoveryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Sized to the four binding slots; the call below says the root (index 0) includes
        // layout_common_title_bar, placed in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"layout_common_title_bar"},
            new int[] {3},
            new int[] {app.R.layout.layout_common_title_bar});
    }
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public long mDirtyFlags = -1L;

    public ActivityDiscoveryGameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot order from mapBindings: 0 root, 1 and 2 the RecyclerViews, 3 the title bar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityDiscoveryGameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 local field, the single one onFieldChange recognises at index 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (CommonTitleBarBinding) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvCategory.setTag(null);
        this.rvGame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Also marks the included title bar fully dirty, so hasPendingBindings below stays true
        // until it too has bound.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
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
        // Forwards the owner so the title bar follows the same lifecycle for its deferred rebinds.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized(this) {
                        // The OR keeps a pending 0x2 from invalidateAll; returning true makes the
                        // framework schedule a rebind.
                        mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
}
