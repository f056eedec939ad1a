/*
 * Wires the Mine tab layout to MinePageBinding. The two-argument constructor asks mapBindings for
 * a 17-slot array of tagged views. The array constructor hands slots 1 to 16 to the base class and
 * keeps slot 0 as the root. The binding declares no variables or observed fields, so the cycle of
 * invalidateAll, hasPendingBindings and executeBindings only tracks whether a rebind is pending
 * and never writes to a view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/fragment_mine: the root is slot 0, views tagged binding_1 to binding_16 fill the slots
 * in field order.
 */
public class FragmentMineBinding extends MinePageBinding {

    /**
     * Both are null because the layout has no included layouts and no views found by id alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    public final android.widget.LinearLayout mboundView0;

    /**
     * Starts at -1, so every bit reads as dirty until the constructor's invalidateAll narrows it
     * to 0x1.
     */
    public long mDirtyFlags = -1L;

    public FragmentMineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public FragmentMineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, which is why onFieldChange has no cases. The
        // cast order must match the slot order, so slot 9, for example, must be the RecyclerView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's binding tag is cleared once the view is held in a field, and the root's tag
        // is cleared before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.bannerImage.setTag(null);
        this.nickNameText.setTag(null);
        this.goldCoinText.setTag(null);
        this.downloadManagerText.setTag(null);
        this.loginLayout.setTag(null);
        this.loginButton.setTag(null);
        this.userInfoLayout.setTag(null);
        this.playedGameLayout.setTag(null);
        this.gameRecyclerView.setTag(null);
        this.taskCenterView.setTag(null);
        this.redeemCenterView.setTag(null);
        this.redeemRecordView.setTag(null);
        this.coinDetailView.setTag(null);
        this.myCoinView.setTag(null);
        this.setupView.setTag(null);
        this.feedbackView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the single bit this binding uses to mean that everything must be rebound.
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
        // The layout has no variables, so every id is rejected with false.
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
            // Clearing the flags is the whole pass; after it, hasPendingBindings returns false
            // until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
}
