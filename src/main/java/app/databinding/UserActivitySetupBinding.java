/*
 * Binds the user setup screen layout onto FourTextBinding: mapBindings fills seven slots, with the
 * root layout in slot 0, the included title bar binding in slot 1 and five text views in slots 2
 * to 6. The title bar is the one observed field. invalidateAll sets bit 0x2 and cascades, a title
 * bar change sets bit 0x1, and executeBindings clears both and then runs the title bar's pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UserActivitySetupBinding extends FourTextBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // A single include under the root, whose binding fills slot 1.
        sIncludes.setIncludes(0,
                new String[] {"layout_common_title_bar"},
                new int[] {1},
                new int[] {2131558556});
        // View ids for slots 2 to 6, all cast to TextView in the constructor.
        sViewsWithIds.put(2131361898, 2);
        sViewsWithIds.put(2131361904, 3);
        sViewsWithIds.put(2131361955, 4);
        sViewsWithIds.put(2131362924, 5);
        sViewsWithIds.put(2131362443, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public UserActivitySetupBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are needed because the constructor reads up to index 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public UserActivitySetupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Text views go in slot order 2, 3, 4, 6, then the title bar from slot 1, then slot 5,
        // which is the order the superclass expects. The 1 is the count of observed fields.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (app.databinding.CommonTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root after its own tag is cleared.
        setRootTag(root);
        // Runs after every field is set, so titleBar already exists when invalidateAll invalidates
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 replaces the all-ones initial flags.
                mDirtyFlags = 0x2L;
        }
        // The included title bar is invalidated too, so it rebinds along with this binding.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True right after construction, because the flags are then 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also true whenever the title bar still has work, because this binding's pass runs it.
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
        // Passes the lifecycle owner on to the included title bar.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The title bar is local field 0. Any other id is not observed and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((app.databinding.CommonTitleBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleBar(app.databinding.CommonTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 ORs in bit 0x1, so flags at 0 become 0x1. Other field ids return false
            // and change nothing.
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
            // Flags are reset under the lock before the nested work, so a concurrent change is not
            // lost.
            mDirtyFlags = 0;
        }
        // The only binding work is the title bar's own pending pass.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
