/*
 * Binds a grid of nine included item layouts to the base menu binding. The constructor builds ten
 * slots, hands the nine item bindings to the base, keeps the GridLayout root and invalidates
 * everything. Invalidation, pending checks, lifecycle owner and execution all fan out over the
 * nine menu bindings held by the base, while onFieldChange keeps one dirty bit per observed child
 * and setCurrentPage stores the page and asks for a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * Binding for layout/view_game_nine: the root is slot 0, views tagged binding_1 to binding_0 fill the slots
 * in field order, and the included layouts after them.
 */
public class ViewGameNineBinding extends AbstractMenuBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Ten entries, one per binding slot, though only slots 1 to 9 receive includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // All nine includes live inside the root view at index 0 and land in slots 1 to 9, each
        // built from the same item layout.
        sIncludes.setIncludes(0,
            new String[] {"layout_game_nine_item", "layout_game_nine_item", "layout_game_nine_item", "layout_game_nine_item", "layout_game_nine_item", "layout_game_nine_item", "layout_game_nine_item", "layout_game_nine_item", "layout_game_nine_item"},
            new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9},
            new int[] {app.R.layout.layout_game_nine_item, app.R.layout.layout_game_nine_item, app.R.layout.layout_game_nine_item, app.R.layout.layout_game_nine_item, app.R.layout.layout_game_nine_item, app.R.layout.layout_game_nine_item, app.R.layout.layout_game_nine_item, app.R.layout.layout_game_nine_item, app.R.layout.layout_game_nine_item});
    }
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    public final android.widget.GridLayout mboundView0;

    /**
     * The -1 start is replaced by 0x200 in the constructor's invalidateAll; bits 0x1 to 0x100
     * track the nine children and 0x400 the current page.
     */
    public long mDirtyFlags = -1L;

    public ViewGameNineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: root at index 0 and the nine includes at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ViewGameNineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine observed local fields, ids 0 to 8, matching the nine cases in onFieldChange.
        super(bindingComponent, root, 9
            , (RatingBinding) bindings[1]
            , (RatingBinding) bindings[2]
            , (RatingBinding) bindings[3]
            , (RatingBinding) bindings[4]
            , (RatingBinding) bindings[5]
            , (RatingBinding) bindings[6]
            , (RatingBinding) bindings[7]
            , (RatingBinding) bindings[8]
            , (RatingBinding) bindings[9]);
        this.mboundView0 = (android.widget.GridLayout) bindings[0];
        // Only the root has a tag to clear; the nine slots after it hold bindings rather than
        // views.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x200 is the first bit past the nine child bits 0x1 to 0x100.
            mDirtyFlags = 0x200L;
        }
        // Each menu binding is invalidated too, so a full refresh reaches all nine.
        menuHome.invalidateAll();
        menuGame.invalidateAll();
        menuGift.invalidateAll();
        menuRank.invalidateAll();
        menuMine.invalidateAll();
        menuNews.invalidateAll();
        menuEvent.invalidateAll();
        menuShop.invalidateAll();
        menuSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The menu bindings are checked in turn and the first with pending work answers true;
        // false comes only when this binding and all nine are clean.
        if (menuHome.hasPendingBindings()) {
            return true;
        }
        if (menuGame.hasPendingBindings()) {
            return true;
        }
        if (menuGift.hasPendingBindings()) {
            return true;
        }
        if (menuRank.hasPendingBindings()) {
            return true;
        }
        if (menuMine.hasPendingBindings()) {
            return true;
        }
        if (menuNews.hasPendingBindings()) {
            return true;
        }
        if (menuEvent.hasPendingBindings()) {
            return true;
        }
        if (menuShop.hasPendingBindings()) {
            return true;
        }
        if (menuSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setCurrentPage(int page) {
        // Stores the page on the base, sets bit 0x400 so the binding counts as pending, notifies
        // listeners with id 0 and schedules a rebind; the rebind itself only clears the flags and
        // runs the menu bindings.
        this.currentPage = page;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(0);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each menu binding gets the same owner, after this binding's own is set.
        super.setLifecycleOwner(lifecycleOwner);
        menuHome.setLifecycleOwner(lifecycleOwner);
        menuGame.setLifecycleOwner(lifecycleOwner);
        menuGift.setLifecycleOwner(lifecycleOwner);
        menuRank.setLifecycleOwner(lifecycleOwner);
        menuMine.setLifecycleOwner(lifecycleOwner);
        menuNews.setLifecycleOwner(lifecycleOwner);
        menuEvent.setLifecycleOwner(lifecycleOwner);
        menuShop.setLifecycleOwner(lifecycleOwner);
        menuSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field n maps to bit 1 << n: for example a change from field 3 with field id 0 sets
        // 0x8 and returns true so a rebind is scheduled; a nonzero field id, or a local field past
        // 8, returns false and leaves the flags alone.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 7:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            case 8:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared first, then each menu binding runs its own bindings in a fixed
            // order from menuHome to menuSearch.
            mDirtyFlags = 0;
        }
        executeBindingsOn(menuHome);
        executeBindingsOn(menuGame);
        executeBindingsOn(menuGift);
        executeBindingsOn(menuRank);
        executeBindingsOn(menuMine);
        executeBindingsOn(menuNews);
        executeBindingsOn(menuEvent);
        executeBindingsOn(menuShop);
        executeBindingsOn(menuSearch);
    }
}
