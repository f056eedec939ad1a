/*
 * Concrete binding for the form layout whose root LinearLayout includes the common title bar
 * layout. It has no variables of its own, so its work is keeping the included title bar in step.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass through to
 * titleBar. The title bar is also observed as local field 0, so a change there marks this binding
 * dirty. Bit 0x1 records a title bar change and bit 0x2 a full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class IdentificationCardLayoutBinding extends IdentificationCardBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots. The include entry says the root at slot 0 contains
        // layout_common_title_bar, whose binding goes in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_title_bar"},
            new int[] {1},
            new int[] {com.dravarix.game.yiju.R.layout.layout_common_title_bar});
        // The remaining slots, 2 to 10, are filled by view id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362636, 2);
        sViewsWithIds.put(com.dravarix.game.yiju.R.id.view5, 3);
        sViewsWithIds.put(com.dravarix.game.yiju.R.id.guestTipText, 4);
        sViewsWithIds.put(com.dravarix.game.yiju.R.id.nameText, 5);
        sViewsWithIds.put(com.dravarix.game.yiju.R.id.nameEditText, 6);
        sViewsWithIds.put(com.dravarix.game.yiju.R.id.realText, 7);
        sViewsWithIds.put(com.dravarix.game.yiju.R.id.frontImage, 8);
        sViewsWithIds.put(com.dravarix.game.yiju.R.id.guideText, 9);
        sViewsWithIds.put(com.dravarix.game.yiju.R.id.backImage, 10);
    }
    @NonNull
    public final android.widget.LinearLayout container;
    public long dirtyFlags = -1L;

    public IdentificationCardLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public IdentificationCardLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed field, the title bar, which onFieldChange
        // handles as id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (com.dravarix.game.yiju.utils.IdentificationCardEditText) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[3]
            , (CommonTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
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
        // The included binding is invalidated too, so a full refresh also redraws the title bar.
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
        // A pending pass in the title bar counts as pending for this binding as well.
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
                        // Marks the title bar change; returning true tells the caller that this
                        // binding needs a rebind.
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        // Any other property id from the title bar is ignored and causes no rebind.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as this one.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as set and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs the title bar's own pending bindings after this binding's flags are cleared.
        ViewDataBinding.executeBindingsOn(titleBar);
    }
}
