/*
 * Binds a list screen layout onto RefreshListBinding2: the constructor maps the root view tree
 * into five slots, passes slots 1 to 4 to the superclass and keeps slot 0 as the root layout. The
 * only observed field is the included title bar binding, so the dirty flags use two bits.
 * invalidateAll marks everything and schedules a rebind, onFieldChange marks the title bar when it
 * reports a change, and executeBindings clears the flags and then runs the title bar's own pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySingleGameListBinding extends RefreshListBinding2 {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The root, slot 0, includes one layout whose binding is placed in slot 1 of the mapped
        // array.
        sIncludes.setIncludes(0,
                new String[] {"layout_common_title_bar"},
                new int[] {1},
                new int[] {2131558556});
        // Each view id is mapped to the slot in its value, filling slots 2 to 4 next to the root
        // and the include.
        sViewsWithIds.put(2131362622, 2);
        sViewsWithIds.put(2131362352, 3);
        sViewsWithIds.put(2131362354, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivitySingleGameListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 must cover the highest slot used, 4, or the casts in the other constructor would
        // index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivitySingleGameListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is the title bar at local id 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.scwang.smartrefresh.layout.header.ClassicsHeader) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (app.databinding.CommonTitleBarBinding) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view after the root's own tag is cleared, so the root
        // can be traced back to this binding.
        setRootTag(root);
        // Runs last, once every field is assigned, so the first bind is scheduled with all views
        // in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, replacing the all-ones start value, so after construction
                // mDirtyFlags is 0x2.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so a full rebind also refreshes the title bar.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the writers use. Right after construction this
            // returns true, because the flags are 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here, because executeBindings runs its
        // pass.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // no variables to set
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only observed field, so any other id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((app.databinding.CommonTitleBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleBar(app.databinding.CommonTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1. With the flags at 0 this gives 0x1 and makes
            // hasPendingBindings true. Any other field id leaves the flags untouched.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared inside the lock before any work, so a change reported during
            // the pass sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        // No local values are applied, so the only work is the title bar's pending pass.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
