/*
 * Concrete binding for a layout with a relative root, four id-matched views and no variables: it
 * passes the mapped views to GameItemBinding and records in one flag word whether a rebind is
 * pending.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RelativeListBinding extends GameItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four ids fill slots 1 to 4; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362897, 1);
        sViewsWithIds.put(2131362898, 2);
        sViewsWithIds.put(2131362896, 3);
        sViewsWithIds.put(2131362900, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public RelativeListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public RelativeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slot 3, then 1, 2 and 4 to the base constructor with no observed local fields; a
        // cast throws ClassCastException if a view's type in the layout differs.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[4]);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores the binding on it.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with bit 0, so any earlier bits are discarded and one full pass
            // is scheduled.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        return true;
    }

    /**
     * Nonzero from construction, so hasPendingBindings is true until executeBindings first runs.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
