/*
 * Concrete binding for a layout whose root RelativeLayout holds an image, six TextViews and five
 * LinearLayouts, with no variables and no binding expressions. The static table maps view ids to
 * slots of the array that mapBindings fills from the root, and the second constructor casts those
 * slots into the ProfileStatsBinding fields. The dirty-flag word only records that a pass is
 * pending, and executeBindings simply clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GameDetailBinding2 extends ProfileStatsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is not listed here because
        // it holds the root container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dravarix.game.yiju.R.id.avatarImage, 1);
        sViewsWithIds.put(com.dravarix.game.yiju.R.id.removeText, 2);
        sViewsWithIds.put(com.dravarix.game.yiju.R.id.watchedText, 3);
        sViewsWithIds.put(com.dravarix.game.yiju.R.id.followText, 4);
        sViewsWithIds.put(com.dravarix.game.yiju.R.id.watchedLayout, 5);
        sViewsWithIds.put(com.dravarix.game.yiju.R.id.favouriteText, 6);
        sViewsWithIds.put(com.dravarix.game.yiju.R.id.followLayout, 7);
        sViewsWithIds.put(com.dravarix.game.yiju.R.id.recordText, 8);
        sViewsWithIds.put(com.dravarix.game.yiju.R.id.favouriteLayout, 9);
        sViewsWithIds.put(com.dravarix.game.yiju.R.id.shareText, 10);
        sViewsWithIds.put(com.dravarix.game.yiju.R.id.recordLayout, 11);
        sViewsWithIds.put(com.dravarix.game.yiju.R.id.sendText, 12);
    }
    @NonNull
    public final android.widget.RelativeLayout container;
    /**
     * Bit 0x1 means a full rebind is pending. The -1 start value keeps every bit set until the
     * constructor's invalidateAll replaces it.
     */
    public long dirtyFlags = -1L;

    public GameDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the slot array: the root at slot 0 plus the twelve ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public GameDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        this.container = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, then setRootTag ties the root
        // view back to this binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is changed under this object's lock, the same lock that executeBindings takes
        // to clear it.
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
        // Reports any variable id as set and stores nothing, since this binding has no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
