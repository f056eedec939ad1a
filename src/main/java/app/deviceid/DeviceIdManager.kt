/*
 * Looks up the OAID through OaidHelper, stores it in config.text and posts it to every queued
 * callback on the main thread. While config.text is blank, init queues its callback and asks
 * OaidHelper for a value; once text is set, init answers at once from it.
 */
package app.deviceid

import android.app.Application
import android.os.Handler
import android.os.Looper
import app.listener.ResultCallback
import app.deviceid.oaid.ItemModel
import app.deviceid.oaid.OaidHelper
import app.deviceid.oaid.OaidListener

object DeviceIdManager {
    var config: ItemModel =
        ItemModel(-9182731, null)
    private val listeners = ArrayList<ResultCallback?>()

    fun init(application: Application, listener: ResultCallback?) {
        if (config.text.isNullOrBlank()) {
            synchronized(listeners) {
                // Null callbacks are skipped, and a callback passed twice is queued only once.
                if (listener != null && !listeners.contains(listener))
                    listeners.add(listener)
            }
            OaidHelper.init(application, object : OaidListener {
                override fun onOaid(oaid: String?) {
                    if(oaid.isNullOrEmpty()){
                        // A missing OAID and a real one set different size values on config before
                        // the text is stored.
                        config.setSize(1008612)
                    } else {
                        config.setSize(0)
                    }
                    synchronized(listeners) {
                        config.text = oaid
                        for (itemListener in listeners)
                            dispatchResult(itemListener, oaid)
                    }
                }
            })
        } else {
            dispatchResult(listener, config.text)
        }
    }

    private fun dispatchResult(listener: ResultCallback?, oaid: String?) {
        config.text = oaid
        listener?.let {
            // Posting through a main-looper Handler makes onResult run on the main thread even
            // when the SDK answers on another thread.
            Handler(Looper.getMainLooper())
                .post { listener.onResult(oaid) }
        }
    }
}
