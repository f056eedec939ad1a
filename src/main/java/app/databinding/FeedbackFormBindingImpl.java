/*
 * Binds a form layout whose LinearLayout root includes a shared title bar at slot 1 and holds
 * eight more views in slots 2 to 9, all passed to the EditFormBinding base. There are no
 * variables, and the only observed part is the included title bar, local field 0. Invalidation,
 * pending checks and the lifecycle owner all cascade from this binding into the title bar binding.
 * executeBindings clears this binding's flags and then runs the title bar's own pending bindings.
 * In mDirtyFlags, bit 0x1 means the title bar changed and 0x2 means everything must rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class FeedbackFormBindingImpl extends EditFormBinding  {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the 10 slots. The include sits inside slot 0, the root,
        // takes slot 1 and is inflated from layout_common_title_bar.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_title_bar"},
            new int[] {1},
            new int[] {com.dravarix.game.yiju.center.R.layout.layout_common_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Plain numeric resource ids map to slots 2 through 9 in the order shown.
        sViewsWithIds.put(2131362431, 2);
        sViewsWithIds.put(2131362435, 3);
        sViewsWithIds.put(2131362436, 4);
        sViewsWithIds.put(2131362437, 5);
        sViewsWithIds.put(2131362438, 6);
        sViewsWithIds.put(2131362440, 7);
        sViewsWithIds.put(2131362439, 8);
        sViewsWithIds.put(2131362441, 9);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;

    // Dirty notifier
    public long mDirtyFlags = -1L;

    public FeedbackFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FeedbackFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves local field 0 for the title bar.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (app.databinding.CommonTitleBarBinding) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set here; the title bar is invalidated on the next line, so its
                // state needs no bit of its own in this call.
                mDirtyFlags = 0x2L;
        }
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
        // A title bar with pending work counts as pending work for this binding, even when
        // mDirtyFlags is 0.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the included binding follows the same lifecycle as this one.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title bar; any other id is not observed and returns false.
                return onChangeTitleBar((app.databinding.CommonTitleBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleBar(app.databinding.CommonTitleBarBinding TitleBar, int fieldId) {
        // Field id 0 stands for a change to the whole object. Only that id sets bit 0x1 and
        // returns true; all other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read because no expression depends on them.
            // executeBindingsOn then runs the title bar's pending bindings in the same pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
