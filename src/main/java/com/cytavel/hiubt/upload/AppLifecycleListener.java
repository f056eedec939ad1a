/*
 * Maps the lifecycle ON_START and ON_STOP events to empty methods; a subclass overrides them to
 * react when the app enters foreground or background.
 */
package com.cytavel.hiubt.upload;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class AppLifecycleListener implements LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onEnterForeground() {

    }
 
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onEnterBackground() {

    }
}
