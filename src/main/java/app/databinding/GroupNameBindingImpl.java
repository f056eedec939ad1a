/*
 * Binds a CategoryRes to a row with a LinearLayout container: countText receives the category's
 * group name and nameText its group id, both fields of the CategoryBinding base. setVariable with
 * id 2, or a direct setCategory, stores the value, sets bit 0x1, notifies listeners and asks for a
 * rebind. executeBindings takes a snapshot of the flags and clears them. When either flag bit is
 * set, it reads both strings and writes them to the two text views; with a null category both are
 * set to null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class GroupNameBindingImpl extends CategoryBinding  {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The circle line view is found by id at slot 3; the container and both text views in
        // slots 0 to 2 are found by their binding tags.
        sViewsWithIds.put(com.dravarix.game.yiju.center.R.id.circleLine, 3);
    }

    // Dirty notifier
    public long mDirtyFlags = -1L;

    public GroupNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public GroupNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the container itself, so the container is also this binding's root.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.container.setTag(null);
        this.countText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first rebind writes both texts even when no category has been set.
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
        // Only variable id 2 is accepted; other ids return false and change nothing.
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
            // OR-ing keeps any other pending bit; for example, if setCategory runs after the
            // constructor but before the first pass, the flags become 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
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
            // The snapshot is taken under the lock, so updates that arrive during the pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String categoryGroupName = null;
        com.dravarix.game.yiju.net.response.CategoryRes category = this.category;
        java.lang.String categoryGroupId = null;

        // With flags 0x3, 0x3 & 0x3 = 3, so the category is read; with flags 0, nothing is read or
        // written.
        if ((dirtyFlags & 0x3L) != 0) {

                if (category != null) {
                    // read category.groupName
                    categoryGroupName = category.getGroupName();
                    // read category.groupId
                    categoryGroupId = category.getGroupId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, categoryGroupName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, categoryGroupId);
        }
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): null
    flag mapping end*/
}
