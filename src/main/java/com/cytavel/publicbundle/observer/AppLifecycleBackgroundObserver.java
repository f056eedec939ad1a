/*
 * Keeps the shared AppState background flag in step with the lifecycle it observes once registered
 * with a Lifecycle owner: a stop event sets the flag and a start event clears it.
 */
package com.cytavel.publicbundle.observer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.logger.LogManager;

import com.cytavel.publicbundle.observer.model.AppState;

/**
 * 针对APP前后台监测的观察者模式
 */
public class AppLifecycleBackgroundObserver implements LifecycleObserver {

    public static final String TAG = "AppLifecycleBackgroundObserver";

    /**
     * ON_STOP means the owner is no longer visible.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onEnterBackground() {
        LogManager.info(TAG,"this is background==>后台");
        AppState.getInstance().setBackGround(true);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onEnterForeground() {
        LogManager.info(TAG, "this is top==>前台");
        AppState.getInstance().setBackGround(false);
    }
}
