/*
 * Activity base that turns whatever content view is set into a data binding, then calls
 * onContentReady and the abstract initView, so subclasses set up their views with binding already
 * filled. It forwards activity results and permission results to optional listener fields. It
 * registers with the default EventBus, so a posted CloseEvent finishes every live instance, and in
 * onDestroy it releases the handler, subscriptions and binding.
 */
package com.dravarix.game.yiju.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseBindActivity<Binding extends ViewDataBinding> extends BaseActivity {

    @Nullable
    public Binding binding;
    public BaseBindActivity.ActivityResultListener activityResultListener;
    public ActivityCompat.OnRequestPermissionsResultCallback permissionCallback;
    public SafeHandler handler;

    public BaseBindActivity getActivity() {
        return this;
    }

    /**
     * Reads the platform isDestroyed state, not the destroyed field of BaseActivity.
     */
    public boolean isAlive() {
        return !isDestroyed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only one listener at a time; assigning the field replaces the previous one.
        if (activityResultListener != null) {
            activityResultListener.onResult(requestCode, resultCode, data);
        }
    }

    /**
     * This activity is registered only while isRegistered is false, and onDestroy unregisters it only
     * while it is true, so the two calls stay paired.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Subclasses must call through. The order is: loading dialog, pending handler messages,
     * disposables, binding, then the isRegistered/unregister pair. After this, binding is null.
     */
    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoading();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        clearDisposables();
        binding = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseEvent event) {
        // Delivered on the main thread, so one posted CloseEvent finishes every registered
        // subclass instance.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionCallback != null) {
            permissionCallback.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void setContentView(int layoutId) {
        // Inflates without a parent so that all three overloads end in setContentView(View).
        setContentView(LayoutInflater.from(this).inflate(layoutId, null));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // The layout params are not passed on. The view goes through the one-argument overload, so
        // the binding step still runs.
        setContentView(view);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);

        // The binding is filled before onContentReady, so initView can use it.
        binding = DataBindingUtil.bind(view);

        onContentReady();
    }

    /**
     * Override point that runs after binding; by default it only calls initView.
     */
    public void onContentReady() {
        initView();
    }

    public abstract void initView();

    /**
     * Marker event with no data; its type alone selects onEvent.
     */
    public static class CloseEvent {

    }

    public interface ActivityResultListener {
        void onResult(int requestCode, int resultCode, Intent data);
    }

    public static final class SafeHandler extends Handler {
    }
}
