/*
 * Base fragment that inflates a data-binding layout, turns lifecycle and visibility events into
 * onUserVisible and onUserInvisible calls, and disposes an Rx subscription container on destroy.
 * Subclasses supply getLayoutId, initViewData and initView. onCreateView inflates the layout and
 * calls initViewData before returning the root, and onActivityCreated then calls initView, so both
 * run while the binding exists. The binding is non-null only from onCreateView until
 * onDestroyView.
 */
package app.base.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.dravarix.game.yiju.base.BaseActivity;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseBindingFragment<Binding extends ViewDataBinding> extends Fragment {

    @Nullable
    public Binding binding;

    /**
     * Starts null; subclasses create and fill it, and releaseSubscription disposes it in
     * onDestroy.
     */
    public CompositeDisposable subscription = null;

    @Override
    @CallSuper
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Must be computed before the super call, because afterwards getUserVisibleHint already
        // returns the new value and the change would look like no change.
        boolean visibleChanged = isVisibleToUser != getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        // Before resume nothing fires here, because onResume reports visibility itself once the
        // fragment resumes.
        if (!isResumed() || !visibleChanged) {
            return;
        }

        if (getUserVisibleHint()) {
            onUserVisible();
        } else {
            onUserInvisible();
        }
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        // A hidden fragment is not reported visible on resume; onHiddenChanged reports it when it
        // is shown.
        if (getUserVisibleHint() && isViewAlive() && !isHidden()) {
            onUserVisible();
        }
    }

    @Override
    @CallSuper
    public void onPause() {
        super.onPause();
        // Unlike onResume, this does not check isHidden.
        if (getUserVisibleHint() && isViewAlive()) {
            onUserInvisible();
        }
    }

    @Override
    @CallSuper
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Fires on every hide or show, whatever the resume state or user hint.
        if (!hidden) {
            onUserVisible();
        } else {
            onUserInvisible();
        }
    }

    @CallSuper
    public void onUserVisible() {
    }

    @CallSuper
    public void onUserInvisible() {
    }

    @Nullable
    public BaseActivity getBaseActivity() {
        if (getActivity() instanceof BaseActivity) {
            return (BaseActivity) getActivity();
        } else {
            return null;
        }
    }

    public final boolean isViewAlive() {
        // True while attached to an activity and not detached by the fragment manager.
        return isAdded() && !isDetached();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        initViewData(savedInstanceState);
        return binding.getRoot();
    }

    @Override
    @CallSuper
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    @CallSuper
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the fragment holds no views after they are destroyed; code running later must
        // check binding for null.
        binding = null;
    }

    @Override
    @CallSuper
    public void onDestroy() {
        super.onDestroy();
        releaseSubscription();
    }

    /**
     * Nulling after dispose makes a second call a no-op.
     */
    public final void releaseSubscription() {
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
    }


    public abstract int getLayoutId();

    public abstract void initViewData(Bundle savedInstanceState);

    public abstract void initView();
}
