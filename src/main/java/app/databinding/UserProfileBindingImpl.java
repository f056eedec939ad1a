/*
 * Attaches the ranking item layout to its base binding: mapBindings finds twelve tagged views,
 * eleven go to the base in slot order and the root stays here, then invalidateAll schedules the
 * first pass. Nothing is observed and no variable is accepted, so executeBindings only resets
 * mDirtyFlags; hasPendingBindings reads the same flag, both under synchronized(this).
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/adapter_item_ranking_style: the root is slot 0, views tagged binding_1 to binding_11 fill the slots
 * in field order.
 */
public class UserProfileBindingImpl extends UserProfileBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    public final android.widget.LinearLayout mboundView0;

    /**
     * Starts at -1 with every bit set; the constructor's invalidateAll narrows it to 0x1, the
     * single flag this binding uses.
     */
    public long mDirtyFlags = -1L;

    public UserProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve is the slot count: root at index 0 plus eleven children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public UserProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: there are no observables to register, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag used for the lookup is cleared once the view is captured, then setRootTag
        // records this binding on root.
        this.mboundView0.setTag(null);
        this.commentText.setTag(null);
        this.levelText.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.nameText.setTag(null);
        this.badgeIcon.setTag(null);
        this.vipIcon.setTag(null);
        this.followText.setTag(null);
        this.coverImage.setTag(null);
        this.shareIcon.setTag(null);
        this.likeText.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id since the layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
