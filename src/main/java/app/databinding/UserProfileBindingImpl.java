package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for layout/adapter_item_ranking_style_0 (R3CX ranking module: title, "more" link and three game slots).
 */
public class UserProfileBindingImpl extends UserProfileBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(app.R.id.game_ranking_title, 1);
        sViewsWithIds.put(app.R.id.game_ranking_more, 2);
        sViewsWithIds.put(app.R.id.game_ranking_first_img, 3);
        sViewsWithIds.put(app.R.id.game_ranking_first_name, 4);
        sViewsWithIds.put(app.R.id.game_ranking_first_start, 5);
        sViewsWithIds.put(app.R.id.game_ranking_second_img, 6);
        sViewsWithIds.put(app.R.id.game_ranking_second_name, 7);
        sViewsWithIds.put(app.R.id.game_ranking_second_start, 8);
        sViewsWithIds.put(app.R.id.game_ranking_third_img, 9);
        sViewsWithIds.put(app.R.id.game_ranking_third_name, 10);
        sViewsWithIds.put(app.R.id.game_ranking_third_start, 11);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public UserProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public UserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // no variables to set
        return true;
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

    public long mDirtyFlags = 0xffffffffffffffffL;
}
