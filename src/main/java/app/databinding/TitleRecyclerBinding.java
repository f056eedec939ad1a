/*
 * Concrete binding for a LinearLayout that includes the common title bar next to two RecyclerView
 * slots, with no variables of its own. The title bar is observed as local field 0, so a change in
 * it sets bit 0x1 here, while invalidateAll sets bit 0x2. Invalidation, pending checks, the
 * lifecycle owner and each rebind pass are all forwarded to the title bar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class TitleRecyclerBinding extends SimpleListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots. The root at slot 0 includes layout_common_title_bar, whose binding lands in
        // slot 1, and slots 2 and 3 are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_title_bar"},
            new int[] {1},
            new int[] {com.dravarix.game.yiju.R.layout.layout_common_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361941, 2);
        sViewsWithIds.put(com.dravarix.game.yiju.R.id.refreshLayout, 3);
    }
    @NonNull
    public final android.widget.LinearLayout container;
    public long dirtyFlags = -1L;

    public TitleRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public TitleRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes first and slot 2 second to SimpleListBinding's constructor. The field count
        // of 1 reserves the observed title bar.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (CommonTitleBarBinding) bindings[1]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Invalidating the title bar too makes a full refresh reach the included layout.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the title bar counts as pending here.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((CommonTitleBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleBar(CommonTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of every property
            case 0: {
                synchronized(this) {
                        // Marks the title bar change; returning true asks for a rebind of this
                        // binding.
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        // Any other property id from the title bar is ignored.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // The title bar's pending work runs after this binding's flags are cleared.
        ViewDataBinding.executeBindingsOn(titleBar);
    }
}
