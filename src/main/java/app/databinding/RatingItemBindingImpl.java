/*
 * Binds a rating row layout with a RelativeLayout root and five views found by id, with no
 * variables or observed fields. The constructor maps 6 slots, passes slots 1 to 5 to the
 * RatingBinding base, tags the root and marks everything dirty. executeBindings only clears
 * mDirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class RatingItemBindingImpl extends RatingBinding  {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids map to slots 1 to 5 in the order listed; slot 0 is the root.
        sViewsWithIds.put(com.dravarix.game.yiju.center.R.id.rating, 1);
        sViewsWithIds.put(com.dravarix.game.yiju.center.R.id.scoreText, 2);
        sViewsWithIds.put(com.dravarix.game.yiju.center.R.id.ratingCount, 3);
        sViewsWithIds.put(com.dravarix.game.yiju.center.R.id.ratingTime, 4);
        sViewsWithIds.put(com.dravarix.game.yiju.center.R.id.avatarImage, 5);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rootLayout;

    // Dirty notifier
    public long mDirtyFlags = -1L;

    public RatingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public RatingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives the slots in the order 5, 2, 4, 3, 1, matching its parameter list
        // rather than the id order above.
        super(bindingComponent, root, 0
            , (android.widget.RatingBar) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root tag that mapBindings consumed; setRootTag then registers this binding on
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; requestRebind then schedules the executeBindings pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings resets the flags to 0.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
