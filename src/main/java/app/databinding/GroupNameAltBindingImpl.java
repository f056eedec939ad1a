/*
 * Shows a CategoryRes in a row: the subtitle view gets the category's group name and the title
 * view gets its group id. setVariable or setCategory stores the category, sets dirty bit 0x1,
 * notifies listeners and requests a rebind. executeBindings then copies and clears the flags under
 * the lock, and writes both texts whenever bit 0x1 or 0x2 is set. invalidateAll sets bit 0x2, so
 * the first pass writes the texts even before any category arrives.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class GroupNameAltBindingImpl extends GroupNameBinding  {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the icon is looked up by id, at slot 3; mapBindings finds the bound views in slots
        // 0 to 2 through their binding tags.
        sViewsWithIds.put(com.dravarix.game.yiju.center.R.id.icon, 3);
    }

    // Dirty notifier
    public long mDirtyFlags = -1L;

    public GroupNameAltBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public GroupNameAltBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the binding tags on the three bound views once mapBindings has read them.
        this.container.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Variable id 2 is the category variable; any other id is rejected by returning false.
        if (2 == variableId) {
            setCategory((com.dravarix.game.yiju.net.response.CategoryRes) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setCategory(@Nullable com.dravarix.game.yiju.net.response.CategoryRes Category) {
        this.category = Category;
        synchronized(this) {
            // Bit 0x1 marks the category dirty, and OR-ing keeps any pending 0x2 from
            // invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Id 2 matches the one setVariable accepts, so listeners on this binding hear of the new
        // category.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a setCategory during this pass sets
            // fresh flags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravarix.game.yiju.net.response.CategoryRes category = this.category;
        java.lang.String categoryGroupName = null;
        java.lang.String categoryGroupId = null;

        // Mask 0x3 covers both bits: after setCategory the flags are 0x1, after invalidateAll they
        // are 0x2, and either value enters this branch.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null category leaves both strings null, so both text views end up empty.
                if (category != null) {
                    // read category.groupName
                    categoryGroupName = category.getGroupName();
                    // read category.groupId
                    categoryGroupId = category.getGroupId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, categoryGroupName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, categoryGroupId);
        }
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): null
    flag mapping end*/
}
