/*
 * Concrete binding for a tag row that shows a GameTagItem's id and tag name in two TextViews.
 * setGameTag stores the item, sets bit 0x1 and requests a rebind, while invalidateAll sets bit
 * 0x2. executeBindings takes and clears the flags under the lock, then, if either bit was set,
 * reads both strings from the item and writes them to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GameTagItemBinding extends GameTagBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only headLine is found by id. Slots 1 and 2 are located by their binding tags, and slot
        // 0 is the root.
        sViewsWithIds.put(com.dravarix.game.yiju.R.id.headLine, 3);
    }
    public long dirtyFlags = -1L;

    public GameTagItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public GameTagItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the only id accepted; any other id leaves variableSet false.
        if (2 == variableId) {
            setGameTag((com.dravarix.game.yiju.net.response.GameTagItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameTag(@Nullable com.dravarix.game.yiju.net.response.GameTagItem GameTag) {
        // The item is stored before the flag is set, so the pass requested below reads the new
        // value.
        this.gameTag = GameTag;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.dravarix.game.yiju.net.response.GameTagItem gameTag = this.gameTag;
        java.lang.String gameTagTagName = null;
        java.lang.String gameTagId = null;

        // The 0x3 mask covers both a new item and a full invalidate. Example: right after
        // construction the flags are 0x2, and 0x2 & 0x3 = 2, so the texts are written while
        // gameTag is still null and both values stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (gameTag != null) {
                    // read gameTag.id
                    gameTagId = gameTag.getId();
                    // read gameTag.tagName
                    gameTagTagName = gameTag.getTagName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The item's id goes to titleText and its tag name goes to subtitleText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, gameTagId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, gameTagTagName);
        }
    }
}
