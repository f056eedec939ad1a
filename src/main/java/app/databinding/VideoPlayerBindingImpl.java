/*
 * Connects the single-video layout and its included title bar to the base binding. The constructor
 * fills ten slots and invalidates itself and the title bar; each later rebind clears this
 * binding's flags and then runs the title bar's bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all forward to the title bar so the pair stays in step.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * Binding for layout/activity_video_single: the root is slot 0, views tagged binding_1 to binding_8 fill the slots
 * in field order, and the included layouts after them.
 */
public class VideoPlayerBindingImpl extends VideoPlayerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include sits in the root view at index 0; its binding goes to slot 9 and is built
        // from the given layout.
        sIncludes.setIncludes(0,
            new String[] {"layout_common_title_bar"},
            new int[] {9},
            new int[] {app.R.layout.layout_common_title_bar});
    }
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public long mDirtyFlags = -1L;

    public VideoPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: root, eight views, then the include in slot 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public VideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed; its changes arrive in onFieldChange as id 0.
        super(bindingComponent, root, 1
            , (com.dravarix.game.yiju.videosee.CustomVideoView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (CommonTitleBarBinding) bindings[9]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.videoView.setTag(null);
        this.closeButton.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.loadingBar.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate-all bit; 0x1 is kept for changes to local field 0.
            mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so a full refresh reaches the title bar as
        // well.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here, because this binding's
        // executeBindings is what runs it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding follows the same lifecycle owner as this one.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only field id 0 sets bit 0x1 and returns true, which asks for a rebind; any
                // other id from field 0, and any other local field, returns false.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        // The title bar runs after this binding's flags are cleared.
        executeBindingsOn(titleBar);
    }
}
