/*
 * Turns a download model's progress callbacks into an RxJava Observable of percentages.
 * getDownload looks up the model by cache id and wraps it in one RxObserver, which is both the
 * Observable's source and the model's change listener. A progress below 100 is sent as onNext; at
 * 100 the stream completes only when model.check() passes. A reported exception becomes onError
 * with a fixed message.
 */
package com.cytavel.versionupdate.module.downloader.plug

import com.cytavel.versionupdate.module.downloader.plug.adapter.IObserver

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * des:rx下载封装
 */
object RxDownload {

    /**
     * 获取下载
     */
    fun getDownload(cacheId: String): Observable<Int> {
        val model = DownloadManager.getModel(cacheId)
        val observer = RxObserver(model)
        val observable = Observable.create(observer)
        // The observer is registered before anyone subscribes, but onChanged skips emitting while
        // the emitter is null, so progress reported before subscription is dropped. An unknown
        // cache id throws NullPointerException here instead of returning an Observable.
        model?.registerDataSetObserver(observer) ?: throw  NullPointerException()
        return observable
    }

    class RxObserver(internal var model: DownloadModel?) : IObserver, ObservableOnSubscribe<Int> {
        private var emitter: ObservableEmitter<Int>? = null
        override fun onChanged() {
            try {
                if (model != null) {
                    if (emitter != null) {
                        if (model!!.getProgress() != 100) {
                            emitter!!.onNext(model!!.getProgress())
                        } else {
                            if (model!!.check()) {
                                emitter!!.onComplete()
                            }
                        }
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onException(e: Exception) {
            emitter?.onError(Throwable("网络异常，请稍后重试"))
        }

        override fun subscribe(emitter: ObservableEmitter<Int>) {
            try {
                // Each subscription overwrites the stored emitter, so only the latest subscriber
                // receives later events.
                this.emitter = emitter
                model?.let {
                    // A download that already passes check() completes at once, with no onNext.
                    if (model!!.check()) {
                        emitter.onComplete()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

}
