/*
 * Binds the dialog_game_more layout. mapBindings fills an eight-slot array from the view tree, the
 * constructor hands slots 1 to 7 to GameMoreBindingBase as TextViews, and slot 0 becomes the root
 * layout. No variables or observed fields exist, so the dirty flag only tracks whether a rebind is
 * pending, and executeBindings has nothing to apply.
 */
package app.dorbelix.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravarix.lib.dorbelix.R;

public class GameMoreBinding extends GameMoreBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Each view id gets a slot index; for example, more_cancel goes to slot 7, which the
        // second constructor passes on as cancelButton. Slot 0 is left for the root.
        viewIdMap.put(R.id.more_share_wechat, 1);
        viewIdMap.put(R.id.more_share_wechat_circle, 2);
        viewIdMap.put(R.id.more_share_qq, 3);
        viewIdMap.put(R.id.more_share_qq_zone, 4);
        viewIdMap.put(R.id.more_task, 5);
        viewIdMap.put(R.id.more_feedback, 6);
        viewIdMap.put(R.id.more_cancel, 7);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then sets it to 1, and executeBindings() clears
     * it to 0.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final LinearLayout rootLayout;

    public GameMoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, made up of the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8,
                includedLayouts, viewIdMap));
    }

    public GameMoreBinding(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // The zero is the local field count, since no observable is watched. Each cast throws
        // ClassCastException if the layout declares a different view type for that id.
        super(bindingComponent, root, 0,
                (TextView) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[5]
        );
        rootLayout = (LinearLayout) bindings[0];
        // The mapper has already checked the tag, so it is cleared before setRootTag records this
        // binding on the root.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // The flag is set inside the lock, and the rebind is requested outside it.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and stores nothing.
        return true;
    }
}
