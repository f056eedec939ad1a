/*
 * Copies a game tag item's id and tag name into two text views. setItem stores the item, sets bit
 * 0 and requests a rebind; executeBindings later snapshots and clears the flags under the lock
 * and, when the item bit or the invalidate-all bit is set, writes both strings through the text
 * adapter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GameTagBinding extends GameTagBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slot 3 comes from this id table; mapBindings fills the other slots from the layout
        // itself.
        sViewsWithIds.put(2131362586, 3);
    }

    public GameTagBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public GameTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.RelativeLayout) bindings[0], (android.widget.ImageView) bindings[3]);
        // Tags on these views are cleared now that the views are held in fields.
        this.idText.setTag(null);
        this.tagNameText.setTag(null);
        this.iconImage.setTag(null);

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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the invalidate-all flag; bit 0 belongs to item.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        // Snapshots the flags and clears them under the lock, so a setItem that arrives while the
        // views update sets its bit again instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemId = null;
        com.dravarix.game.yiju.net.response.GameTagItem item = this.item;
        java.lang.String tagNameItemTagName = null;

        // Mask 0x3 covers both bits; for example flags 0x2 after invalidateAll give 0x2 & 0x3 = 2,
        // so the texts are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both strings stay null and are still passed to the adapter
                // below.
                if (item != null) {
                    // read item.id
                    itemId = item.getId();
                    // read item.tagName
                    tagNameItemTagName = item.getTagName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idText, itemId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagNameText, tagNameItemTagName);
        }
    }

        @Override
    public void setItem(@Nullable com.dravarix.game.yiju.net.response.GameTagItem Item) {

        // Stored before the flag is set, so the rebind reads the new item.
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable accepts for item.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

        @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setItem((com.dravarix.game.yiju.net.response.GameTagItem) variable);
        }
        else {
            // Any other id is rejected, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
