/*
 * Shows the payment channels for an order in a list, lets the user pick one, and manages a row for
 * paying with a signed agreement. load() marks the view as loading and stores the parameters. It
 * then runs an optional step handler that may supply a balance, and realLoad() requests the
 * channel list off the main thread and handles the reply on it. A reply is split by PayTypeHelper
 * into shown and folded lists, and the "more" row appends the folded ones. Any failure falls back
 * to default channels. The selection lives in curSelectType; item clicks and the switch icon
 * change it, and getCurrentChannel() reads it.
 */
package com.cytavel.allpay.view

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import app.api.callback.ApiObserver
import app.pay.api.PayApi
import app.pay.api.PayTypeHelper
import app.pay.api.ChannelIconMap
import app.pay.cashier.api.callback.ChannelLoadCallback
import app.pay.service.ServiceLocator
import app.pay.state.PayParam
import app.pay.state.PayStateHolder
import c.p.a.util.PackageUtils
import app.pay.cashier.util.dpToPx

import com.chad.library.adapter.base.BaseQuickAdapter
import com.cytavel.allpay.R
import com.cytavel.allpay.paycomponent.model.api.PayTypeListRequest
import com.cytavel.allpay.paycomponent.model.entity.PayModel
import com.cytavel.allpay.paycomponent.model.entity.PayTypeBean
import com.cytavel.allpay.paycomponent.model.entity.PayTypeData
import com.cytavel.allpay.paycomponent.model.entity.PayTypeEnum

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PayChannelView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * PAGE_INIT and FINISH share the value 0, so LOADING is the only state that load() can
         * tell apart.
         */
        internal const val PAGE_INIT = 0;
        internal const val LOADING = 1;
        internal const val FINISH = 0;
    }

    // Channels hidden behind the "more" row; both lists are cleared by resetData() before each
    // rebuild and refilled by PayTypeHelper.
    private val mFoldPayTypeDatas = mutableListOf<PayTypeBean>()
    private val mShowPayTypeDatas = mutableListOf<PayTypeBean>()
    // Starts with its own empty list; showChannel() hands it mShowPayTypeDatas through
    // setNewData().
    private var mAdapter: PayChannelAdapter = PayChannelAdapter(mutableListOf<PayTypeBean>());

    private var curSelectType: PayTypeBean? = null
    private var mPayParams: PayModel? = null;
    // Replaced by the step handler's balance on success; on failure the previous value is kept and
    // still passed to buildPayTypeList.
    private var mBalance: String? = "0"
    // Set to "ON" only in setSignState(), when the reply has defaultAutoPaySwitch.
    var signSwitchState = "NONE"

    private var mPayChannelInfo: PayTypeData? = null
    // Passed into buildPayTypeList on later rebuilds; nothing in this class sets it back to false.
    private var isClickedExpand: Boolean = false;// whether the folded channels were expanded
    private var isForceClosePayWithSignUI = false
    private var defaultChannelSetting: String? = ""// default channel chosen by the caller
    // Lets load() drop calls made while a load is in progress.
    private var mLoadState = PAGE_INIT;
    var onLoadActivityFinishListener: (() -> Unit)? = null

    var onChannelLoadCallback: ChannelLoadCallback? = null

    fun setOnChannelLoadListener(callback: ChannelLoadCallback?) {
        this.onChannelLoadCallback = callback
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.all_pay_channel_view, this)
        initRecyclerView()

        // Hides the row, appends the folded channels to the adapter, then reports the row's label
        // text to onMoreBtnClick.
        findViewById<RelativeLayout>(R.id.rlMore)!!.setOnClickListener() {
            isClickedExpand = true
            findViewById<RelativeLayout>(R.id.rlMore)!!.visibility = View.GONE
            mAdapter.addData(mFoldPayTypeDatas)
            onMoreBtnClick?.invoke(findViewById<TextView>(R.id.pay_type_more_tv).text.toString())
        }
        // Flips the sign switch of the selected channel and redraws the sign row; does nothing
        // until a channel is selected.
        findViewById<ImageView>(R.id.iv_switch)!!.setOnClickListener {
            val channel = curSelectType
            if (channel != null) {
                channel.switchStates = channel.switchStates.not()
                checkSignContentWithSelectChannel()
            }
        }
    }

    // Returns true and fires onLoadActivityFinishListener when the host Activity is finishing or
    // destroyed, so network callbacks can return before touching views.
    private fun checkActivityClose(): Boolean {
        if (context is Activity) {
            val activity = context as Activity
            if (activity.isFinishing || activity.isDestroyed) {
                onLoadActivityFinishListener?.invoke()
                return true
            }
        }
        return false
    }

    // Both step-handler outcomes go on to realLoad(). With no step handler, the defaults are shown
    // and no request is sent.
    fun load(payParams: PayModel) {
        if (mLoadState == LOADING) {
            return
        }
        onLoading()
        setPayParams(payParams)
        val stepHandler = PayStateHolder.instance.payState?.stepHandler
        if (stepHandler != null) {
            stepHandler.onStep(object : PayParam {
                override fun onSuccess(balance: String) {
                    mBalance = balance
                    realLoad()

                }

                override fun onFail(errorCode: Int, msg: String) {
                    onLoadFinish()
                    realLoad()
                }

            })
        } else {
            onLoadFinish()
            showDefaultChannel()
        }
    }

    // Needs setPayParams() to have run; with null params it returns silently. Null orders skip the
    // request and show defaults.
    private fun realLoad() {
        val payParams = mPayParams ?: return
        val orders = payParams.orders ?: run {
            onLoadFinish()
            showDefaultChannel()
            return
        }
        val api = ServiceLocator.instance.getService(PayApi::class.java)
        val request = PayTypeListRequest().apply {
            businessType = mPayParams?.businessType
            adCode = PayStateHolder.instance.payState?.location?.cityName
            cityCode = PayStateHolder.instance.payState?.location?.cityCode
            scene = mPayParams?.scene
            currentSdkVersion = "1.7.0"
            // One order sends its guid and orderId. Otherwise every guid goes into voucherNos, so
            // three orders give a list of three guids and an empty order list gives an empty
            // voucherNos.
            if (orders.size == 1) {
                this.waitPayGuid = orders.get(0).guid
                this.orderId = orders.get(0).orderId
            } else {
                val list = ArrayList<String>(orders.size)
                orders.forEach { order ->
                    list.add(order.guid)
                }
                this.voucherNos = list
            }
            // The caller's default channel is encoded into extraInfos only when it is non-blank.
            if (defaultChannelSetting.isNullOrBlank().not()){
                this.extraInfos = PayTypeHelper.encodeDefaultChannel(defaultChannelSetting!!)
            }
            this.alipayInstallFlag = PackageUtils.isAlipayInstalled(context).let { if (it) "1" else "0" }
        }
        // The request runs on the IO scheduler and the observer runs on the main thread, where the
        // views are updated.
        api.requestPayTypeList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiObserver<PayTypeData>() {
                    override fun onApiSuccess(data: PayTypeData) {
                        super.onApiSuccess(data)
                        if (checkActivityClose()) {
                            return;
                        }
                        onLoadFinish()
                        // The lists are cleared before rebuilding. mPayChannelInfo is set before
                        // showChannel(), which reads its tip and red-point flag. setSignState()
                        // runs after it because it needs the curSelectType that showChannel()
                        // found.
                        resetData();
                        mPayChannelInfo = data
                        showChannel(data)
                        setSignState(data)
                        onChannelLoadCallback?.onLoadSuccess(mPayChannelInfo)
                    }

                    override fun onApiFailed(code: Int, msg: String?) {
                        super.onApiFailed(code, msg)
                        if (checkActivityClose()) {
                            return;
                        }
                        // The listener hears of the failure before the fallback. For code 4005 the
                        // current list is left as it is, with no defaults.
                        onChannelLoadCallback?.onLoadFailed(code, msg ?: "")
                        onLoadFinish()
                        if (4005 == code) {
                            return
                        }
                        showDefaultChannel()
                    }

                    override fun notLoginOrTokenInvalid() {
                        // The defaults are shown but onChannelLoadCallback is not told.
                        super.notLoginOrTokenInvalid()
                        onLoadFinish()
                        showDefaultChannel()
                    }

                })
    }

    private fun onLoadFinish() {
        mLoadState = FINISH
    }

    private fun onLoading() {
        mLoadState = LOADING;
    }

    /** Whether the pay-with-sign row is shown */
    fun isOneStepPaymentVisible(): Boolean {
        // A missing sign layout compares as null and yields false.
        return findViewById<RelativeLayout>(R.id.sign_layout)?.visibility == View.VISIBLE
    }

    private fun setPayParams(mPayParams: PayModel) {
        this.mPayParams = mPayParams
        // The adapter also gets the order amount.
        this.mAdapter.setAmount(mPayParams.amount)
    }

    private fun resetData() {
        mFoldPayTypeDatas.clear()
        mShowPayTypeDatas.clear()
    }

    // With null data the default types are added and curSelectType is left unchanged. Otherwise
    // the lists are built from the reply, the amount, the balance, the expand flag and the
    // previous selection, and the selection is then re-read from the checked item.
    private fun showChannel(data: PayTypeData?) {
        if (data == null) {
            PayTypeHelper.addDefaultPayTypes(
                    mShowPayTypeDatas,
                    mFoldPayTypeDatas
            )
        } else {
            PayTypeHelper.buildPayTypeList(
                    data,
                    mShowPayTypeDatas,
                    mFoldPayTypeDatas,
                    this.mPayParams?.amount ?: "0",
                    mBalance ?: "0",
                    isClickedExpand,
                    curSelectType
            )
            curSelectType = PayTypeHelper.findCheckedPayType(mShowPayTypeDatas, mFoldPayTypeDatas)
        }
        findViewById<RecyclerView>(R.id.channelListView)!!.visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.rlLoading)!!.visibility = View.GONE
        mAdapter.setNewData(mShowPayTypeDatas)
        // The "more" row appears only when something is folded. Its label is the server tip, or
        // the built-in text when the tip is null, and the red dot shows only when hasActivityPop
        // is true.
        if (mFoldPayTypeDatas.isEmpty()) {
            findViewById<RelativeLayout>(R.id.rlMore)!!.visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.rlMore)!!.visibility = View.VISIBLE
            findViewById<TextView>(R.id.pay_type_more_tv).text = mPayChannelInfo?.moreChannelTip ?: "\u66f4\u591a\u652f\u4ed8\u65b9\u5f0f"
            findViewById<ImageView>(R.id.pay_type_more_red_point_iv).visibility =
                    if (mPayChannelInfo?.hasActivityPop == true) View.VISIBLE else View.GONE
        }
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.channelListView).adapter = mAdapter;
        findViewById<RecyclerView>(R.id.channelListView).layoutManager = LinearLayoutManager(context);
        // Adds a 12dp top gap above every item except the first.
        findViewById<RecyclerView>(R.id.channelListView).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                if (parent.getChildLayoutPosition(view) != 0) {
                    outRect.top = dpToPx(context, 12f)
                }
            }
        })
        (findViewById<RecyclerView>(R.id.channelListView).getItemAnimator() as SimpleItemAnimator?)?.supportsChangeAnimations = false;
        mAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
            val payType = mAdapter.data[position]
            // A balance channel whose balance isBalanceEnough rejects is ignored entirely: the
            // selection and the sign row stay unchanged.
            if (payType.channelCode == PayTypeEnum.BALANCE_PAY.channelCode) {// balance pay needs enough balance
                if (!PayTypeHelper.isBalanceEnough(
                                mPayParams?.amount ?: "0",
                                payType.accountBalance ?: "0"
                        )) {
                    return@OnItemClickListener;
                }
            }
            adapter.getItem(position)
            // Only a different channel swaps the isCheck flags. Clicking the selected one skips
            // this, but still refreshes the sign row.
            if (curSelectType?.channelCode != payType.channelCode) {
                payType.isCheck = true
                curSelectType?.isCheck = false
                mAdapter.notifyDataSetChanged()
                curSelectType = payType
            }
            checkSignContentWithSelectChannel()
        }
    }

    /** Refreshes the sign row for the selected channel */
    private fun checkSignContentWithSelectChannel() {
        // Fills the sign row's content for the selected channel, but leaves the row's visibility
        // to setSignState(). With an agreement, the logo and switch are shown, the text is blue
        // and the switch image follows switchStates. Without one, both are hidden, the text is
        // gray and the background depends on whether agreementText is empty.
        curSelectType?.let { channel ->
            if (channel.supportAgreement) {
                findViewById<ImageView>(R.id.sign_logo).let {
                    it.visibility = View.VISIBLE
                    getItemIcon(channel, it)
                }
                findViewById<TextView>(R.id.auth_tv).let {
                    it.text = channel.agreementText
                    it.setTextColor(it.resources.getColor(R.color.color_0b88ff))
                }
                findViewById<ImageView>(R.id.iv_switch).let {
                    it.visibility = View.VISIBLE
                    setSwitchState(channel.switchStates)
                }
                if (findViewById<RelativeLayout>(R.id.sign_layout) != null) {
                    findViewById<RelativeLayout>(R.id.sign_layout).setBackgroundDrawable(resources.getDrawable(R.drawable.all_pay_shape_new_bg_bottom_radius_6))
                }
            } else {
                findViewById<ImageView>(R.id.sign_logo).let {
                    it.visibility = View.GONE
                }
                findViewById<TextView>(R.id.auth_tv).let {
                    it.text = channel.agreementText
                    it.setTextColor(it.resources.getColor(R.color.color_5e6266))
                }
                findViewById<ImageView>(R.id.iv_switch).let {
                    it.visibility = View.GONE
                }
                if (TextUtils.isEmpty(channel.agreementText)) {
                    if (findViewById<RelativeLayout>(R.id.sign_layout) != null) {
                        findViewById<RelativeLayout>(R.id.sign_layout).setBackgroundDrawable(resources.getDrawable(R.drawable.pay_shape_bg_bottom_white_radius_6))
                    }
                } else if (findViewById<RelativeLayout>(R.id.sign_layout) != null) {
                    findViewById<RelativeLayout>(R.id.sign_layout).setBackgroundDrawable(resources.getDrawable(R.drawable.all_pay_shape_bg_bottom_new_gray_radius_6))
                }

            }
        }
    }

    private fun getItemIcon(payTypeBean: PayTypeBean, imageView: ImageView) {
        // A null balance counts as "0". The icon is picked by channel code and by whether that
        // balance covers the amount, and a resId of 0 or less leaves the image unchanged.
        val balance = if (payTypeBean.accountBalance == null) "0" else payTypeBean.accountBalance
        val resId = ChannelIconMap.instance.getChannelIconRes(payTypeBean.channelCode
                ?: "",
                PayTypeHelper.isBalanceEnough(mPayParams?.amount
                        ?: "0", balance!!))
        if (resId > 0) {
            imageView.setImageResource(resId)
        }
    }

    // Sets the switch state on every checked item in the adapter.
    private fun setCurPayStates(isOpen: Boolean) {
        mAdapter.data.forEach {
            if (it.isCheck) {
                it.switchStates = isOpen
            }
        }
    }

    private fun setSignState(data: PayTypeData) {
        // The row is shown only when the user is not yet signed, signing is not on by default,
        // some channel supports signing and the caller has not forced it closed. Either way the
        // row content is refreshed afterwards.
        if (!data.signState && !data.isDefaultOpenSign && data.hasSupportSignChannel() && !isForceClosePayWithSignUI) {
            findViewById<RelativeLayout>(R.id.sign_layout).visibility = View.VISIBLE
            if (data.defaultAutoPaySwitch) {
                signSwitchState = "ON"
            }
        } else {
            findViewById<RelativeLayout>(R.id.sign_layout).visibility = View.GONE
        }
        checkSignContentWithSelectChannel()
    }

    /** Keeps the pay-with-sign row hidden */
    fun forceClosePayWithSignUI(isClose: Boolean) {
        // Read by setSignState() on the next successful load, and by getCurrentChannel() right
        // away.
        this.isForceClosePayWithSignUI = isClose
    }

    private fun setSwitchState(isOpen: Boolean) {
        findViewById<ImageView>(R.id.iv_switch).setImageResource(
                if (isOpen)
                    R.drawable.all_pay_sign_witch_open
                else R.drawable.all_pay_sign_switch_close)
    }

    /** Called with the "more" label when the folded channels are expanded */
    var onMoreBtnClick: ((String?) -> Unit)? = null

    /** Currently selected channel */
    fun getCurrentChannel(): ChannelInfo? {
        // Returns null until a channel is selected; the result also carries the last channel
        // reply.
        curSelectType ?: return null
        val info = ChannelInfo()
        info.channelInfo = mPayChannelInfo
        info.selectChannel = curSelectType
        curSelectType?.let {
            // pay with sign only when not signed yet and the channel supports an agreement
            val payWithSign = mPayChannelInfo?.signState != true
            && (it.supportAgreement
                    && (mPayChannelInfo?.isDefaultOpenSign ?: false
                    || (it.switchStates && isForceClosePayWithSignUI == false)))
            info.payWithSign = payWithSign
            // If signState is false, the channel supports an agreement, isDefaultOpenSign is
            // false, its switch is on and nothing forces the row closed, then payWithSign is true
            // and agreementChannelCode is sent. Turning the switch off gives channelCode instead.
            val payChannelCode = if (payWithSign) it.agreementChannelCode else it.channelCode
            info.channelCode = payChannelCode
        }
        return info
    }

    /** Sets the default channel sent with the channel request */
    fun setDefaultChannelSetting(defaultChannelSetting: String?):PayChannelView {
        // Used on the next realLoad(); returns this so calls can be chained before load().
        this.defaultChannelSetting = defaultChannelSetting
        return this
    }

    // mPayChannelInfo keeps its previous value, so the "more" label and red dot may come from an
    // earlier reply.
    private fun showDefaultChannel() {
        resetData()
        showChannel(null)
    }
}
