package app.pay

import android.app.Activity
import c.p.a.g.callback.ResultCallback
import com.cytavel.allpay.paycomponent.HelloPayDialogHelper
import com.cytavel.allpay.paycomponent.model.entity.AllPayCoreModel

/**
 * Entry of the standard cashier: shows the pay dialog for one order and reports the outcome.
 */
object PayLauncher {

    /**
     * The game knows no account balance, so the cashier starts from "0.00" and the server's
     * channel list tells the real one.
     */
    @JvmStatic
    fun startPay(activity: Activity, model: AllPayCoreModel, callback: ResultCallback) {
        HelloPayDialogHelper(
            activity, model.businessType, model.businessScene, model.payMoney, "0.00",
            model.orderInfoBean, false, model.adCode, model.cityCode, model.creditModel, model.signChannel
        )
            .setTitle(model.title, model.subTitle)
            .setCallback(callback)
            .startPay()
    }
}
