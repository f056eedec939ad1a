/*
 * Binds the game home fragment layout onto AbstractBottomFloatBinding: mapBindings fills seven
 * slots, with a relative layout root in slot 0, the included search title binding in slot 1 and
 * the float, list and refresh views in slots 2 to 6. The search title binding is the single
 * observed field. Its changes set bit 0x1, invalidateAll sets bit 0x2 and cascades into it, and
 * executeBindings clears the flags before running its pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentGameHomeBinding extends AbstractBottomFloatBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sIncludes.setIncludes(0,
                new String[] {"layout_home_search"},
                new int[] {1},
                new int[] {2131558563});
        // Slots 2 to 6: refresh container, header, list, floating view and bottom float view, in
        // the order they are passed to the superclass.
        sViewsWithIds.put(2131362170, 2);
        sViewsWithIds.put(2131362352, 3);
        sViewsWithIds.put(2131362169, 4);
        sViewsWithIds.put(2131362139, 5);
        sViewsWithIds.put(2131362135, 6);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FragmentGameHomeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, so index 6, the highest one the constructor reads, is present.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentGameHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow AbstractBottomFloatBinding's order: slot 6 is bottomFloatView, 5
        // floatingView, 4 recyclerView, 2 refreshLayout, 1 homeSearch and 3 the header. The 1
        // counts the single observed field, homeSearch.
        super(bindingComponent, root, 1
            , (com.dravarix.game.yiju.center.view.BottomFloatView) bindings[6]
            , (com.dravarix.game.yiju.center.view.GameFloatingView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (app.databinding.TitleTextBinding) bindings[1]
            , (com.scwang.smartrefresh.layout.header.ClassicsHeader) bindings[3]
            );
        // Unlike the other layouts here, the root in slot 0 is a RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view once the root's own tag is cleared.
        setRootTag(root);
        // Called last, so homeSearch is assigned before invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, so the flags go from all ones to 0x2 during construction.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included search binding as well, so a full refresh reaches it.
        homeSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The local flags are checked first. For example, after onChangeHomeSearch with field
            // id 0 they are 0x1 and this returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work inside the search binding, which executeBindings will run.
        if (homeSearch.hasPendingBindings()) {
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
        // Hands the same lifecycle owner to the included search binding.
        homeSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is homeSearch, cast back to its binding type. Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeHomeSearch((app.databinding.TitleTextBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeHomeSearch(app.databinding.TitleTextBinding HomeSearch, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from homeSearch sets bit 0x1. Other field ids leave the flags
            // untouched and return false.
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
            // The flags are zeroed under the lock before the nested pass, so a change reported
            // during it is kept for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the search binding's pending bindings, the only work in this pass.
        executeBindingsOn(homeSearch);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeSearch
        flag 1 (0x2L): null
    flag mapping end*/
}
