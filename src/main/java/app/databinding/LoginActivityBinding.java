/*
 * Concrete binding for a layout with an included title bar and no variables of its own. It maps
 * the plain views by id and the title bar by include, observes the title bar as local field 0, and
 * forwards invalidation, pending checks, the lifecycle owner and execution to it, so both bindings
 * stay in step.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LoginActivityBinding extends LoginFormBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Include table sized for the 8 binding slots; the layout included in slot 0 is bound into
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[]{"layout_common_title_bar"},
            new int[]{1},
            new int[]{2131558556});
        // Ids for the remaining plain views fill slots 2 through 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362433, 2);
        sViewsWithIds.put(2131362434, 3);
        sViewsWithIds.put(2131362431, 4);
        sViewsWithIds.put(2131362432, 5);
        sViewsWithIds.put(2131362442, 6);
        sViewsWithIds.put(2131362430, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public LoginActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LoginActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because the title bar is observed; slot 1 is cast to
        // its binding and slots 2 to 7 to the form views.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[7], (android.widget.EditText) bindings[4], (android.widget.ImageView) bindings[5], (android.widget.TextView) bindings[2], (android.view.View) bindings[3], (android.widget.Button) bindings[6], (app.databinding.CommonTitleBarBinding) bindings[1]
            );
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
        // Pending work in the title bar counts as pending here too, even when this binding's own
        // flags are clear.
        if (titleBar.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Invalidates the title bar as well, so a full rebind also refreshes the included layout.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onIncludedChanged(
                (app.databinding.CommonTitleBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onIncludedChanged(app.databinding.CommonTitleBarBinding includedbinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // A change in the title bar's field 0 sets bit 0 and returns true, which makes
                    // the library request a rebind; other field ids are ignored.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layout uses the same lifecycle owner.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs the title bar's pending bindings after this binding's flags are cleared.
        executeBindingsOn(titleBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
