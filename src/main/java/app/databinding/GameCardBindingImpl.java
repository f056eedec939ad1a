/*
 * Binds a card layout with a RelativeLayout root and seven child views found by id, with no
 * variables or observed fields. The constructor maps the tree into 8 slots, passes slots 1 to 7 to
 * the GameCardBinding base, tags the root and marks the binding dirty. executeBindings only clears
 * that dirty state.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class GameCardBindingImpl extends GameCardBinding  {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its own slot; slot 0 is left for the root.
        sViewsWithIds.put(com.dravarix.game.yiju.center.R.id.leftIcon, 1);
        sViewsWithIds.put(com.dravarix.game.yiju.center.R.id.container, 2);
        sViewsWithIds.put(com.dravarix.game.yiju.center.R.id.entryIcon, 3);
        sViewsWithIds.put(com.dravarix.game.yiju.center.R.id.download, 4);
        sViewsWithIds.put(com.dravarix.game.yiju.center.R.id.size, 5);
        sViewsWithIds.put(com.dravarix.game.yiju.center.R.id.name, 6);
        sViewsWithIds.put(com.dravarix.game.yiju.center.R.id.introduce, 7);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rootLayout;

    // Dirty notifier
    public long mDirtyFlags = -1L;

    public GameCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 8 slots: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public GameCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order; for example,
        // slot 3 goes second and slot 6 third.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's consumed tag; setRootTag then stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Invalidating in the constructor leaves mDirtyFlags at 0x1, so hasPendingBindings stays
        // true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only bit, the rebind-everything flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound from data, so the pass only resets the flag under the same lock the
        // writers use.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
