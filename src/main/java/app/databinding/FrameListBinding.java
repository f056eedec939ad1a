/*
 * Concrete binding for a layout with no variables: it finds six child views by id plus the root,
 * passes them to the header base class, and keeps one flag word only to report whether a rebind is
 * pending.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameListBinding extends FrameHeaderBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362131, 1);
        sViewsWithIds.put(2131362645, 2);
        sViewsWithIds.put(2131362644, 3);
        sViewsWithIds.put(2131362646, 4);
        sViewsWithIds.put(2131362643, 5);
        sViewsWithIds.put(2131362647, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FrameListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 7 slots: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FrameListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the base constructor's order: 1 the frame layout, 5 the title, 3 the
        // container, 2 the divider, 4 the subtitle, 6 the action text.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1], (android.widget.TextView) bindings[5], (android.widget.LinearLayout) bindings[3], (android.view.View) bindings[2], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[6]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
            // Replaces, not ORs, the flags with bit 0, the only flag this layout defines.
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
     * Starts with all bits set, so the binding counts as pending until executeBindings first
     * clears it.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
