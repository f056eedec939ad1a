/*
 * Binds a tag game list layout onto AbstractGameCenterBinding: mapBindings fills five slots, with
 * the root layout in slot 0, the included title bar binding in slot 1 and the lists and refresh
 * container in slots 2 to 4. The title bar is the single observed field. Its changes set a dirty
 * bit, hasPendingBindings also asks the title bar, and executeBindings clears the local flags
 * before handing off to the title bar's pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityTagGameListLayoutBinding extends AbstractGameCenterBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // One include under the root, stored as a binding in slot 1 and passed on as titleBar.
        sIncludes.setIncludes(0,
                new String[] {"layout_common_title_bar"},
                new int[] {1},
                new int[] {2131558556});
        // These three views end up as recyclerMessages (slot 2), refreshLayout (slot 3) and
        // recyclerGames (slot 4).
        sViewsWithIds.put(2131361942, 2);
        sViewsWithIds.put(2131362497, 3);
        sViewsWithIds.put(2131361940, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityTagGameListLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 5 matches the highest index read in the next constructor, which is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityTagGameListLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes recyclerGames and slot 2 recyclerMessages, following the parameter order
        // of AbstractGameCenterBinding. The 1 is the single observed local field.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (app.databinding.CommonTitleBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view after the root's tag is cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones flags with 0x2 only, while still leaving them
                // non-zero so a bind is pending.
                mDirtyFlags = 0x2L;
        }
        // Cascades the invalidation into the included title bar before a rebind is requested.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True when either bit 0x1 or 0x2 is set, for example 0x2 right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Otherwise it defers to the title bar binding, whose pending work is run by
        // executeBindings.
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
        // The included title bar gets the same owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the title bar, is handled. Other ids fall through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((app.databinding.CommonTitleBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleBar(app.databinding.CommonTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // A field id of 0 from the title bar sets bit 0x1 and returns true. Other field ids
            // are reported as unhandled.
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
            // Clearing under the lock means that after this pass, hasPendingBindings depends only
            // on the title bar.
            mDirtyFlags = 0;
        }
        // Runs the contained title bar's bindings, the only work this pass does.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
