/*
 * Starts the MdidSdkHelper SDK only when no earlier start is pending or has succeeded, and
 * forwards its answer to an OaidListener. A volatile flag, checked outside and again inside the
 * lock, keeps concurrent callers from starting it twice. When the SDK gives no supplier or an
 * empty OAID, the flag is cleared so a later init can try again, and the listener gets null.
 */
package app.deviceid.oaid

import android.content.Context
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener

class OaidHelper {
    companion object {
        @Volatile
        private var initialized = false

        fun init(context: Context?, oaidListener: OaidListener) {
            if (initialized) return
            synchronized(this) {
                if (!initialized) {
                    initialized = true
                    MdidSdkHelper.InitSdk(context, true,
                        IIdentifierListener { b, idSupplier ->
                            if (idSupplier == null) {
                                initialized = false
                                oaidListener.onOaid(null)
                                return@IIdentifierListener
                            }
                            if (idSupplier.oaid.isNullOrEmpty()) {
                                initialized = false
                                oaidListener.onOaid(null)
                                return@IIdentifierListener
                            }
                            oaidListener.onOaid(idSupplier.oaid)
                        })
                }
            }
        }
    }
}
