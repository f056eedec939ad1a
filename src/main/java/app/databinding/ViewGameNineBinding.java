package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for layout/view_game_nine_0: nine included layout_game_nine_item slots, direct children
 * of the root in the order menuHome, menuGame, menuGift, menuRank, menuMine, menuNews, menuEvent,
 * menuShop, menuSearch. The includes are local fields 0 to 8 and rebind with this one.
 */
public class ViewGameNineBinding extends AbstractMenuBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    static {
        String[] names = new String[9];
        int[] slots = new int[9];
        int[] layouts = new int[9];
        for (int i = 0; i < 9; i++) {
            names[i] = "layout_game_nine_item";
            slots[i] = i + 1;
            layouts[i] = app.R.layout.layout_game_nine_item;
        }
        sIncludes.setIncludes(0, names, slots, layouts);
    }

    @NonNull
    public final android.view.ViewGroup mboundView0;

    public ViewGameNineBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ViewGameNineBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (app.databinding.RatingBinding) bindings[1]
            , (app.databinding.RatingBinding) bindings[2]
            , (app.databinding.RatingBinding) bindings[3]
            , (app.databinding.RatingBinding) bindings[4]
            , (app.databinding.RatingBinding) bindings[5]
            , (app.databinding.RatingBinding) bindings[6]
            , (app.databinding.RatingBinding) bindings[7]
            , (app.databinding.RatingBinding) bindings[8]
            , (app.databinding.RatingBinding) bindings[9]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private app.databinding.RatingBinding[] menus() {
        return new app.databinding.RatingBinding[] {menuHome, menuGame, menuGift, menuRank, menuMine,
                menuNews, menuEvent, menuShop, menuSearch};
    }

    @Override
    public void setCurrentPage(int page) {
        this.currentPage = page;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(0);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x400L;
        }
        for (app.databinding.RatingBinding menu : menus()) {
            menu.invalidateAll();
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
        for (app.databinding.RatingBinding menu : menus()) {
            if (menu.hasPendingBindings()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // no variables to set
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        for (app.databinding.RatingBinding menu : menus()) {
            menu.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 8 are the nine included slots.
        if (localFieldId >= 0 && localFieldId < 9 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        for (app.databinding.RatingBinding menu : menus()) {
            executeBindingsOn(menu);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0-8 (0x1L-0x100L): menuHome .. menuSearch
        flag 9 (0x200L): currentPage
        flag 10 (0x400L): null
    flag mapping end*/
}
