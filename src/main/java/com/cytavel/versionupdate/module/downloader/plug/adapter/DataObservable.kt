/*
 * Broadcasts change and exception events to every registered IObserver while holding the list's
 * lock.
 */
package com.cytavel.versionupdate.module.downloader.plug.adapter

import android.database.Observable

/**
 * des：数据变化监听
 */
class DataObservable : Observable<IObserver>() {
    fun notifyChanged() {
        synchronized(mObservers) {
            var i = mObservers.size
            // Walking from the last index down means an observer that unregisters itself during
            // the callback does not cause the next one to be skipped.
            while (--i >= 0) {
                mObservers[i].onChanged()
            }
        }
    }

    fun notifyException(e: Exception) {
        synchronized(mObservers) {
            var i = mObservers.size
            while (--i >= 0) {
                mObservers[i].onException(e)
            }
        }
    }
}
