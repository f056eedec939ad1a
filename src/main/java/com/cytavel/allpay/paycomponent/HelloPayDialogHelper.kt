/*
 * Drives a one-shot cashier flow. startPay checks the shared PayState flags, then fetches the
 * available pay channels through PayApi on an IO thread. Back on the main thread it fills two
 * channel lists, which initPayDialog renders in a HelloPayView inside a lazily built BottomDialog.
 * A submit in the view reports the click and calls submitPayment, which packs the order into
 * AggregateData and hands it to PayProcessor; results reach the caller's ResultCallback as
 * onSuccess or onFailure with a code. The setters should run before startPay, because the request
 * and the dialog read their values.
 */
package com.cytavel.allpay.paycomponent

import android.app.Activity
import com.cytavel.allpay.R
import com.cytavel.allpay.paycomponent.model.api.PayTypeListRequest
import com.cytavel.allpay.paycomponent.model.entity.AggregateData
import com.cytavel.allpay.paycomponent.model.entity.ComponentData
import com.cytavel.allpay.paycomponent.model.entity.HuaBeiInfoBean
import com.cytavel.allpay.paycomponent.model.entity.OrderInfoBean
import com.cytavel.allpay.paycomponent.model.entity.PayTypeBean
import com.cytavel.allpay.paycomponent.model.entity.PayTypeData
import com.cytavel.allpay.paycomponent.view.BottomDialog
import com.cytavel.allpay.paycomponent.view.HelloPayView
import com.cytavel.hiubt.event.ClickButtonEvent
import com.cytavel.hiubt.event.ExposeEvent
import com.cytavel.hiubt.event.PageViewEvent
import app.api.callback.ApiObserver
import pay.cashier.PayProcessor
import app.pay.state.PayStateHolder
import app.pay.api.PayApi
import app.pay.api.PayState
import app.pay.api.PayTypeHelper
import c.p.a.g.callback.ComponentCallback
import c.p.a.g.callback.ResultCallback
import app.pay.service.ServiceLocator
import c.p.a.util.AmountUtils
import c.p.a.util.JsonUtils
import c.p.a.util.PackageUtils
import c.p.a.util.StringUtils
import app.ubt2.UbtManager
import app.ui.loading.LoadingDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * payMoney and balance arrive as strings and are passed to the PayTypeHelper and AmountUtils
 * checks. When adCode or cityCode is null or blank, the stored location code replaces it in both
 * the channel request and the submitted payment. creditModel and signChannel default to "" and go
 * only into the payment data.
 */
class HelloPayDialogHelper(
    private val context: Activity, private val businessType: String,
    private val businessScene: String, private val payMoney: String,
    private val balance: String, private val payList: List<OrderInfoBean>,
    isReport: Boolean? = false,
    private val adCode: String?,
    private val cityCode: String?,
    private val creditModel: String = "",
    private val signChannel: String = ""
) {
    //加载dialog
    private var loadingDialog: LoadingDialog? = null

    //入参
    private var title: String? = ""
    /**
     * title and subtitle are read only when initPayDialog builds the view, so setTitle must run
     * before the dialog is shown.
     */
    private var subtitle: String? = ""
    /**
     * Encoded into the request's extraInfos only when it is not blank.
     */
    private var extraInfo: String? = ""
    /**
     * Receives the outcomes: -1001 for a bad amount, -1002 for not logged in, -1003 for a dialog
     * closed without a payment result, -1007 for no channels, 4005 from the channel API, and
     * PayProcessor codes other than -1999.
     */
    private var callback: ResultCallback? = null

    //是否进行过支付，用于支付弹窗关闭时判断是否回调取消支付
    private var isPay = false
    /**
     * Taken from signState and defaultOpenAgreement on a successful channel response and passed to
     * the view. They stay false when the request fails and default channels are shown.
     */
    private var isFreeze = false
    private var isAgree = false
    /**
     * Marketing activity id from the channel response. It sets DiscountTag in the reports and
     * marketId in the payment, and stays "" if the request failed.
     */
    private var mMarketId: String? = ""

    //稍后再说实例化
    private var payView: HelloPayView? = null
    /**
     * Last successful channel response, or null after a failed request. When null, the click
     * report leaves out text and payScheme, and the page report leaves out text.
     */
    private var mHelloPayData: PayTypeData? = null
    /**
     * Passed through unchanged to PayProcessor.setExtraParams on each submit.
     */
    private var newReportInfo: HashMap<String, Any>? = null


    //懒加载支付弹窗，弹出时重置支付中状态
    private val mDialog: Lazy<BottomDialog> = lazy {
        // Built on the first getDialog call and reused afterwards. Its show listener clears
        // isPaying, which startPay set before the channel request, so the flag spans from the
        // start until the dialog appears.
        BottomDialog(context, R.style.payDialog).apply {
            setOnShowListener {
                PayState.getInstance().setPaying(false)
            }
        }
    }

    /**
     * Filled by PayTypeHelper.buildPayTypeList on success or by addDefaultPayTypes on failure.
     * initPayDialog and reportPageView then read them; lstFoldChannel is handed to the view as its
     * second channel list.
     */
    private val lstFoldChannel = mutableListOf<PayTypeBean>()
    private val lstChannel = mutableListOf<PayTypeBean>()

    fun setTitle(title: String?, subtitle: String?): HelloPayDialogHelper {
        this.title = title
        this.subtitle = subtitle
        return this
    }

    fun setExtraParams(newReportInfo: HashMap<String, Any>?): HelloPayDialogHelper {
        this.newReportInfo = newReportInfo
        return this
    }

    fun setExtraInfo(extraInfo: String?): HelloPayDialogHelper {
        this.extraInfo = extraInfo
        return this
    }

    // APT:接口请求
    fun buildPayTypeRequest(): PayTypeListRequest {
        // Has a side effect: it sets PayState.isConfirmed, so a later startPay returns early until
        // initPayDialog or notifyFailure clears it.
        val request = PayTypeListRequest()
        request.businessType = businessType
        if (adCode.isNullOrBlank()) {
            // With no adCode given, the stored location's adCode is sent instead, or "" when
            // there is no pay state. The same fallback is repeated in submitPayment.
            request.adCode = PayStateHolder.instance.payState?.location?.adCode ?: ""
        } else {
            request.adCode = adCode
        }
        if (cityCode.isNullOrBlank()) {
            request.cityCode = PayStateHolder.instance.payState?.location?.cityCode ?: ""
        } else {
            request.cityCode = cityCode
        }
        request.scene = businessScene
        request.currentSdkVersion = "1.7.0"
        // Example: one order sends its guid as waitPayGuid along with its orderId. Three orders
        // send only a voucherNos list of their three guids and no orderId. An empty list sends an
        // empty voucherNos.
        if (payList.size == 1) {
            with(payList[0]) {
                request.waitPayGuid = guid
                request.orderId = orderId
            }
        } else {
            request.voucherNos = payList.map { it.guid }
        }
        if (!extraInfo.isNullOrBlank()) {
            request.extraInfos = PayTypeHelper.encodeDefaultChannel(extraInfo!!)
        }
        //标记已确认支付，弹窗展示或请求失败时重置为false
        PayState.getInstance().isConfirmed = true
        // Sent as "1" or "0"; the reports use "True" or "False" from the same check.
        request.alipayInstallFlag = if (PackageUtils.isAlipayInstalled(context)) "1" else "0"
        return request
    }


    // APT: 开启支付弹窗
    fun initPayDialog() {
        // The activity is gone, so no dialog can attach. isPaying and isConfirmed are released so
        // a later start is not stuck.
        if (context.isDestroyed || context.isFinishing) {
            PayState.getInstance().setPaying(false)
            PayState.getInstance().isConfirmed = false
            return
        }
        // The loading dialog was shown by startPay and is closed here on both the success path and
        // the fallback path.
        dismissLoading()
        //标记支付弹窗已弹起
        PayState.getInstance().isConfirmed = false

        //计算余额是否足够支付
        val payBalance = PayTypeHelper.isBalanceEnough(payMoney, balance)

        // A new view is built on each call, so its data and listeners are set afresh while the
        // same dialog is reused through setContentView.
        payView = HelloPayView(context)
        payView?.apply {
            // 支付金额
            setPayPrice(payMoney)
            setTitle(title, subtitle)
            // Discount marks are applied to both lists before they are handed to the view.
            PayTypeHelper.markDiscountTypes(lstChannel)
            PayTypeHelper.markDiscountTypes(lstFoldChannel)
            setPayTypeData(
                lstChannel,
                lstFoldChannel,
                balance,
                payBalance,
                isFreeze,
                isAgree,
                mHelloPayData
            )
            //支付类型点击事件
            setOnPaySubmitListener(object : HelloPayView.OnPaySubmitListener {
                override fun onChange(
                    type: String,
                    reduce: Boolean,
                    hbInfo: HuaBeiInfoBean?,
                    channel: PayTypeBean
                ) {
                    // Each submit reports the click first, then starts a payment with the chosen
                    // channel. The button lock against repeats comes from enableSubmitAfterDelay
                    // inside submitPayment.
                    reportPayClick(type)
                    submitPayment(type, reduce, hbInfo, channel)
                }
            })
        }

        payView?.onCancelListener = {
            dismissPayDialog()
        }


        getDialog().apply {
            setContentView(payView)
            // The listener is set on the shared dialog each time. It clears isPaying and, unless a
            // payment result already set isPay, reports -1003 to the caller.
            setOnDismissListener {
                PayState.getInstance().setPaying(false)
                // Reset paying state when dialog is dismissed to ensure it can be used again
                if (isPay) return@setOnDismissListener
                callback?.onFailure(-1003, "已取消支付")
            }
            show()
        }

        // 上报收银台页面曝光
        reportPageView(payView?.curPayStates ?: false)
    }


    //提交后暂时禁用支付按钮，5秒后弹窗仍在展示时恢复可点击，避免重复提交
    fun enableSubmitAfterDelay() {
        payView?.setSubmitBtnEnable(false)
        payView?.postDelayed(object : Runnable {
            override fun run() {
                // The runnable is held by the view, so it still fires after the dialog closes.
                // These checks keep it away from a finished activity or a hidden dialog.
                if (context.isDestroyed || context.isFinishing || !getDialog().isShowing) {
                    return
                }
                // A payment result re-enables the button sooner through the callbacks in
                // submitPayment; this is only the fallback after 5000 ms.
                payView?.setSubmitBtnEnable(true)
            }
        }, 5000)
    }

    // 显示加载框
    fun showLoading() {
        val builder = LoadingDialog.Builder(context)
        // The dialog has empty text and can be cancelled with back but not by an outside touch.
        // Cancelling it changes no PayState flag.
        builder.text = ""

        loadingDialog = builder.build()
        loadingDialog?.setCanceledOnTouchOutside(false)
        loadingDialog?.setCancelable(true)
        loadingDialog?.show()
    }


    // APT: 开始支付
    fun startPay() {
        //检查是否正在支付流程，避免重复提交
        if (PayState.getInstance().isPaying) {
            // isPaying stays true from here until the dialog shows or a failure clears it, so
            // calls made in that window are ignored.
            return
        }

        //参数错误回调
        if (PayTypeHelper.isInvalidPayRequest(
                context, businessType, businessScene, payMoney, balance, payList
            )
        ) {
            // Returns with both PayState flags unchanged.
            return
        }

        //订单信息
        JsonUtils.toJson(payList)

        //检查支付确认状态，避免重复提交
        if (PayState.getInstance().isConfirmed) {
            // isConfirmed is set by buildPayTypeRequest and cleared by initPayDialog or
            // notifyFailure. It is checked before isPaying is set, so this early return leaves
            // isPaying as it was.
            return
        }

        PayState.getInstance().isPaying = true


        // 请求支付渠道前显示加载框
        showLoading()

        // The request runs on the IO scheduler, and every callback below runs on the main thread,
        // where the dialog and view calls are made.
        ServiceLocator.instance.getService(PayApi::class.java)
            .requestPayTypeList(buildPayTypeRequest())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<PayTypeData>() {
                override fun notLoginOrTokenInvalid() {
                    super.notLoginOrTokenInvalid()
                    dismissLoading()
                    //重置确认状态
                    PayState.getInstance().isConfirmed = false
                    // notifyFailure also clears isPaying and reports -1002 to the caller.
                    notifyFailure(-1002, "用户未登录")
                }

                override fun onApiFailed(code: Int, msg: String) {
                    // isPaying is cleared first, and both following paths (notifyFailure and
                    // initPayDialog) also clear isConfirmed, so startPay can run again afterwards.
                    PayState.getInstance().isPaying = false
                    super.onApiFailed(code, msg)

                    // 上报支付错误事件
                    try {
                        val mEvent = PageViewEvent("platform", "PaymentError")
                        mEvent.putBusinessInfo("isStandardCashierNew", "False")
                        mEvent.putBusinessInfo("ApiName", "com.alphapay.getPayChannel")
                        mEvent.putBusinessInfo("ErrorCode", code.toString())
                        mEvent.putBusinessInfo("ErrorMsg", msg)
                        if (payList.isNotEmpty()) {
                            mEvent.putBusinessInfo("order_voucher_no", payList[0].guid)
                            mEvent.putBusinessInfo("business_trade_no", payList[0].orderId)
                        }
                        UbtManager.getInstance().track(mEvent)
                    } catch (e: Exception) {
                        // Ignore reporting errors
                    }

                    // Code 4005 ends the flow with the server message. Any other code shows the
                    // dialog with default channels instead of failing.
                    if (4005 == code) {
                        notifyFailure(code, msg + "")
                        return
                    }
                    //接口请求失败后，自动显示默认渠道和金额
                    PayTypeHelper.addDefaultPayTypes(lstChannel, lstFoldChannel)
                    initPayDialog()
                }

                override fun onApiSuccess(data: PayTypeData) {
                    super.onApiSuccess(data)
                    // These fields are stored before the empty-list check, so even a -1007 failure
                    // leaves them set on the helper.
                    isFreeze = data.signState
                    isAgree = data.defaultOpenAgreement
                    mMarketId = data.marketingActivityId
                    mHelloPayData = data

                    if (StringUtils.isListEmpty(data.channelList)) {
                        notifyFailure(-1007, "当前没有可用的支付渠道")
                        return
                    }
                    // Fills the two lists from the response, using payMoney and balance.
                    PayTypeHelper.buildPayTypeList(
                        data, lstChannel, lstFoldChannel, payMoney, balance
                    )
                    initPayDialog()
                }
            })
    }


    fun dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog?.dismiss()
        }
    }

    fun dismissPayDialog() {
        // getDialog builds the dialog on first use, so calling this before any dialog was shown
        // creates one only to find it hidden.
        if (context.isDestroyed || !getDialog().isShowing) {
            return
        }
        getDialog().dismiss()
    }

    fun getDialog(): BottomDialog {
        return mDialog.value
    }

    fun setCallback(callback: ResultCallback?): HelloPayDialogHelper {
        this.callback = callback
        return this
    }


    // 上报支付按钮点击，记录所选渠道类型
    fun reportPayClick(type: String) {
        try {
            var savePay = "NONE"
            // Example: with the no-password option hidden the value is NONE; when it is shown,
            // curPayStates true gives ON and false gives OFF.
            if (payView?.isShowNoPwdPay == true) {
                savePay = if (payView?.curPayStates == true) "ON" else "OFF"
            }

            val mEvent = ClickButtonEvent("platform", "StandardCashier", "StandardCashier_Pay")
            mEvent.putBusinessInfo("isStandardCashierNew", "False")
            mEvent.putBusinessInfo(
                "AlipayNotInstalledAction",
                if (PackageUtils.isAlipayInstalled(context)) "True" else "False"
            )
            mHelloPayData?.let { payTypeData ->
                mEvent.putBusinessInfo("text", payTypeData.moreChannelTip ?: "")
                val channelList = payTypeData.channelList
                if (StringUtils.isListNotEmpty(channelList)) {
                    // Here payScheme holds the raw server channel list, while reportPageView sends
                    // the two built lists instead.
                    mEvent.putBusinessInfo("payScheme", JsonUtils.toJson(channelList))
                }
            }
            mEvent.putBusinessInfo("fund_channels", type)
            mEvent.putBusinessInfo("AgreementPaySwitch", savePay)
            if (payList.isNotEmpty()) {
                mEvent.putBusinessInfo("order_voucher_no", payList[0].guid)
                mEvent.putBusinessInfo("business_trade_no", payList[0].orderId)
            }
            // Example: a null or "" mMarketId gives NO; any other id gives OtherDiscount.
            mEvent.putBusinessInfo(
                "DiscountTag", if (mMarketId.isNullOrEmpty()) "NO" else "OtherDiscount")
            mEvent.putBusinessInfo("business_operate_code", businessScene)
            mEvent.putBusinessInfo("business_line_code", businessType)

            UbtManager.getInstance().track(mEvent)
        } catch (e: Exception) {
            // Ignore reporting errors
        }
    }

    // callback失败处理
    fun notifyFailure(code: Int, msg: String?) {
        // Loading is closed and both flags are cleared before the callback runs, so the caller may
        // start a new payment from inside onFailure.
        dismissLoading()

        //重置确认与支付状态
        PayState.getInstance().isConfirmed = false
        PayState.getInstance().isPaying = false
        callback?.onFailure(code, msg)
    }

    // 提交支付订单信息到后端
    fun submitPayment(
        channel: String?, favor: Boolean, hbInfo: HuaBeiInfoBean?, channelData: PayTypeBean?
    ) {

        val mData = AggregateData()

        //金额判断
        val isAmountValid = AmountUtils.isValidAmount(payMoney)
        // isPay is set here, so closing the dialog adds no -1003 cancel callback to the -1001
        // failure.
        if (!isAmountValid) {
            isPay = true
            payView?.setSubmitBtnEnable(false)
            // 关闭支付弹窗
            dismissPayDialog()
            callback?.onFailure(-1001, "订单金额输入异常")
            return
        }

        try {
            // isValidAmount has already passed above, but a parse error here is swallowed and
            // amount keeps its AggregateData default.
            mData.amount = payMoney.toDouble()
        } catch (ignored: Exception) {
            //do nothing
        }
        mData.channel = channel
        mData.ordersData = payList

        mData.payAndGranted = favor
        // fqNum and fqSellerPercent are null when no hbInfo was passed.
        mData.fqNum = hbInfo?.fqNum
        mData.fqSellerPercent = hbInfo?.fqSellerPercent
        mData.marketId = mMarketId

        if (adCode.isNullOrBlank()) {
            mData.adCode = PayStateHolder.instance.payState?.location?.adCode ?: ""
        } else {
            mData.adCode = adCode
        }
        if (cityCode.isNullOrBlank()) {
            mData.cityCode = PayStateHolder.instance.payState?.location?.cityCode ?: ""
        } else {
            mData.cityCode = cityCode
        }
        mData.signChannel = signChannel
        mData.creditModel = creditModel

        mData.businessType = businessType
        mData.actionOrigin = "StandardCashier"


        //支付实现类初始化
        val aptPay = PayProcessor(context)
        aptPay.setExtraParams(newReportInfo)
        aptPay.setAggregateData(mData)
        aptPay.setPayType(channelData)

        aptPay.setCallback(object : ResultCallback {
            override fun onFailure(code: Int, message: String?) {
                payView?.setSubmitBtnEnable(true)
                // -1999 keeps the dialog open with isPay false, and a non-blank message goes to
                // the stored error listener instead of the caller. Any other code is final: it
                // reaches the caller, then the dialog closes with isPay set, so no -1003 follows.
                if (code != -1999) {
                    isPay = true
                    callback?.onFailure(code, message)
                    dismissPayDialog()
                } else {
                    isPay = false
                    // 有错误信息时交给错误监听处理
                    if (message != null && message.isNotBlank()) {
                        PayStateHolder.instance.payState?.errorListener?.onError(message)
                    }
                }
            }

            override fun onSuccess() {
                //标记已支付，弹窗关闭时不再回调取消
                isPay = true
                payView?.setSubmitBtnEnable(true)
                // The dialog closes before onSuccess runs, and because isPay is set, its dismiss
                // listener reports nothing.
                dismissPayDialog()
                callback?.onSuccess()
            }
        })


        aptPay.setComponentListener(object : ComponentCallback {
            override fun onComponentData(componentData: ComponentData) {
                // Sends one exposure event for each component payload that PayProcessor passes
                // back, tagged with that payload's channel and guid.
                val e = ExposeEvent(
                    "platform", "StandardCashier", "getPayMessage", "getPayMessage", 1)
                e.putBusinessInfo("isStandardCashierNew", "False")
                e.putBusinessInfo("fund_channels", componentData.channel)
                e.putBusinessInfo("order_voucher_no", componentData.guid)
                e.putBusinessInfo("business_operate_code", businessScene)
                e.putBusinessInfo("business_line_code", businessType)

                mHelloPayData?.let { payTypeData ->
                    e.putBusinessInfo(
                        "text",
                        payTypeData.moreChannelTip ?: ""
                    )
                }
                UbtManager.getInstance().track(e)
            }
        })
        aptPay.submitPayment()
        // 提交后暂时禁用支付按钮
        enableSubmitAfterDelay()
    }

    //上报收银台页面曝光
    fun reportPageView(savePy: Boolean) {
        try {
            var curPayType = ""
            // payScheme here is lstChannel followed by lstFoldChannel, serialized together as one
            // list.
            val tyList = mutableListOf<PayTypeBean>()
            tyList.addAll(lstChannel)
            tyList.addAll(lstFoldChannel)
            curPayType = JsonUtils.toJson(tyList)

            // Same NONE, ON or OFF rule as in reportPayClick.
            var savePay = "NONE"
            if (payView?.isShowNoPwdPay == true) {
                savePay = if (payView?.curPayStates == true) "ON" else "OFF"
            }
            val e = PageViewEvent("platform", "StandardCashier")
            e.putBusinessInfo("isStandardCashierNew", "False")
            e.putBusinessInfo(
                "AlipayNotInstalledAction",
                if (PackageUtils.isAlipayInstalled(context)) "True" else "False"
            )
            e.putBusinessInfo("AgreementPaySwitch", savePay)

            if (payList.isNotEmpty()) {
                e.putBusinessInfo("order_voucher_no", payList[0].guid)
                e.putBusinessInfo("business_trade_no", payList[0].orderId)
            }
            e.putBusinessInfo(
                "DiscountTag", if (mMarketId.isNullOrEmpty()) "NO" else "OtherDiscount")
            e.putBusinessInfo("payScheme", curPayType)
            e.putBusinessInfo("business_operate_code", businessScene)
            e.putBusinessInfo("business_line_code", businessType)
            mHelloPayData?.let { payTypeData ->
                e.putBusinessInfo("text", payTypeData.moreChannelTip ?: "")
            }
            UbtManager.getInstance().track(e)
        } catch (e: Exception) {
            // Ignore reporting errors
        }
    }
}
