/*
 * Concrete binding for a LinearLayout holding three TextViews, found by the gameTime, gameVideo
 * and gameTask ids, with no variables or expressions. mapBindings fills four slots, the
 * constructor casts them into the TripleTextBinding fields, and a rebind pass only clears the
 * pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TripleTextItemBinding extends TripleTextBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dravarix.game.yiju.R.id.gameTime, 1);
        sViewsWithIds.put(com.dravarix.game.yiju.R.id.gameVideo, 2);
        sViewsWithIds.put(com.dravarix.game.yiju.R.id.gameTask, 3);
    }
    @NonNull
    public final android.widget.LinearLayout container;
    /**
     * Bit 0x1 marks a pending full rebind. The -1 start value keeps all bits set until
     * invalidateAll replaces it.
     */
    public long dirtyFlags = -1L;

    public TripleTextItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three TextViews at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public TripleTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is reversed: slot 3 becomes firstText, slot 2 secondText and slot 1 thirdText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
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
        // Any variable id is reported as set; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // There is nothing to write, so a pass only clears the flag and hasPendingBindings turns
        // false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
