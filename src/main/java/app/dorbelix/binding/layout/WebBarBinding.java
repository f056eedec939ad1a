/*
 * Binds the fragment_base_webview layout the same way as GameMoreBinding. mapBindings fills an
 * eleven-slot array, the root LinearLayout takes slot 0, and slots 1 to 10 are cast and handed to
 * WebBarBindingBase in its parameter order. No variables or observed fields exist, so binding work
 * only clears the dirty flag.
 */
package app.dorbelix.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravarix.lib.dorbelix.R;

public class WebBarBinding extends WebBarBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // These indices match the casts in the second constructor. For example, base_bar_back is
        // slot 3 and arrives as the ImageView backButton, and web_load_error is slot 7 and arrives
        // as the LinearLayout webLoadErrorLayout.
        viewIdMap.put(R.id.rl_bar, 1);
        viewIdMap.put(R.id.top_bar, 2);
        viewIdMap.put(R.id.base_bar_back, 3);
        viewIdMap.put(R.id.base_bar_title, 4);
        viewIdMap.put(R.id.base_bar_action, 5);
        viewIdMap.put(R.id.progress_View, 6);
        viewIdMap.put(R.id.web_load_error, 7);
        viewIdMap.put(R.id.tv_do_refresh, 8);
        viewIdMap.put(R.id.web_layout, 9);
        viewIdMap.put(R.id.labelPoint, 10);
    }

    /**
     * Starts with every bit set. invalidateAll in the constructor then sets it to 1, and executeBindings()
     * clears it to 0.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final LinearLayout rootLayout;

    public WebBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, made up of the root plus ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11,
                includedLayouts, viewIdMap));
    }

    public WebBarBinding(DataBindingComponent bindingComponent, View root,
                          Object[] bindings) {
        // Arguments follow WebBarBindingBase's parameter order, not slot order. A view whose type
        // differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0,
                (TextView) bindings[5],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (View) bindings[10],
                (View) bindings[6],
                (FrameLayout) bindings[1],
                (RelativeLayout) bindings[2],
                (TextView) bindings[8],
                (RelativeLayout) bindings[9],
                (LinearLayout) bindings[7]);
        rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the mapper checked, then setRootTag records this binding on the root
        // view.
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
        // requestRebind schedules executeBindings, and hasPendingBindings reports true until that
        // runs.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
