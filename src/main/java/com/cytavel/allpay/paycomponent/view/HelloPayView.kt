/*
 * Renders a payment-method chooser. It has a RecyclerView of PayTypeBean rows, an optional footer
 * that expands folded methods, a price and title header, a promotion line and a bottom area with
 * an agreement switch. The host calls setPayTypeData to build the adapter and derive the shared
 * state, and must set a listener with setOnPaySubmitListener before paying. Row taps arrive in
 * onItemClick, which moves the check mark using lastCheckIndex and restyles the bottom area. The
 * isCheck and switchStates flags on the adapter's beans are the state that curPayStates and
 * onPaySubmit read and write.
 */
package com.cytavel.allpay.paycomponent.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import c.i.a.a.a.b_2
import c.p.a.g.paytype.PayTypeAdapter
import app.pay.state.PayStateHolder
import app.pay.api.ChannelIconMap
import app.ubt2.UbtManager

import com.cytavel.allpay.R
import com.cytavel.allpay.paycomponent.model.entity.HuaBeiInfoBean
import com.cytavel.allpay.paycomponent.model.entity.PayTypeBean
import com.cytavel.allpay.paycomponent.model.entity.PayTypeData
import com.cytavel.allpay.paycomponent.model.entity.PayTypeEnum
import com.cytavel.hiubt.event.ClickButtonEvent

class HelloPayView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), b_2.j_2 {
    /**
     * Holds the defaultOpen flag from setPayTypeData. When it is set, resetBottomNotice hides the
     * bottom area and onPaySubmit uses the agreement channel whenever the checked method supports
     * it, ignoring the user's switch.
     */
    private var defaultOpen: Boolean = false
    private lateinit var mContext: Context
    private var mPayTypeData: PayTypeData? = null
    private var mAdapter: PayTypeAdapter? = null
    private var mFoldPayTypeList: List<PayTypeBean>? = null
    private var mOnPaySubmitListener: OnPaySubmitListener? = null
    /**
     * Adapter index of the checked row, or -1 when no visible row is checked. It must be
     * recomputed whenever rows are inserted, because insertions shift the indices.
     */
    private var lastCheckIndex = -1
    /**
     * True when any shown or folded method supports an agreement. It is set only by handleConfig
     * in the unsigned case.
     */
    private var mHasMianmi = false
    private var checkBalanceEnough = false
    private var hasSign: Boolean = false;

    var onCancelListener: (() -> Unit)? = null

    interface OnPaySubmitListener {
        fun onChange(channelCode: String, isAgreement: Boolean, huaBei: HuaBeiInfoBean?, payType: PayTypeBean)
    }

    init {
        init(context)
    }

    private fun init(context: Context) {
        mContext = context
        LayoutInflater.from(mContext).inflate(R.layout.pay_view_hellopay_dialog, this)
        // Pay button presses go to onPaySubmit.
        findViewById<RelativeLayout>(R.id.pay_btn).setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                onPaySubmit()
            }
        })
        findViewById<View>(R.id.cancelView).setOnClickListener { onCancelListener?.invoke() }
        initRvAdapter()
        initListener()
    }

    /**
     * 设置免密开关点击事件
     */

    private fun initListener() {
        // Toggles the switch on the checked row through curPayStates. If no row is checked, the
        // getter returns false, so the open image is shown but no bean changes.
        findViewById<RelativeLayout>(R.id.auth_layout).setOnClickListener {
            if (curPayStates) {
                findViewById<ImageView>(R.id.switch_auth_logo).setImageResource(R.drawable.auth_closestatus_btn)
                curPayStates = false
            } else {
                findViewById<ImageView>(R.id.switch_auth_logo).setImageResource(R.drawable.auth_openstatus_btn)
                curPayStates = true
            }
        }
    }


    /**
     *初始化列表
     */
    private fun initRvAdapter() {
        findViewById<RecyclerView>(R.id.mRv).layoutManager = LinearLayoutManager(mContext)
        (findViewById<RecyclerView>(R.id.mRv).itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
    }

    /**
     * 初始化优惠活动文案
     */
    private fun initYouhuiView() {
        // With no activity id, both promotion views are hidden. Otherwise the title shows
        // activityDisplayText, and the tag is visible only when payButtonText is non-empty (the
        // next line's VISIBLE is then overridden).
        if (mPayTypeData?.marketingActivityId.isNullOrEmpty()) {
            findViewById<TextView>(R.id.youhui_title).visibility = GONE
            findViewById<TextView>(R.id.youhui_tag).visibility = GONE
        } else {
            findViewById<TextView>(R.id.youhui_title).visibility = VISIBLE
            findViewById<TextView>(R.id.youhui_tag).visibility = VISIBLE
            findViewById<TextView>(R.id.youhui_title).text = mPayTypeData?.activityDisplayText
            findViewById<TextView>(R.id.youhui_tag).visibility = if (mPayTypeData?.payButtonText.isNullOrEmpty()) GONE else VISIBLE
            findViewById<TextView>(R.id.youhui_tag).text = mPayTypeData?.payButtonText
        }
    }

    /**
     *
     * 获取当前选择的支付方式
     */
    private fun getCurrentCheckData(): PayTypeBean? {

        // Returns the first checked bean in adapter order, or null when nothing is checked or no
        // adapter exists yet.
        mAdapter?.data?.forEach {
            if ((it as PayTypeBean).isCheck) return it
        }

        return null
    }

    fun setPayTypeData(showTypeDatas: MutableList<PayTypeBean>, foldPayTypeList: MutableList<PayTypeBean>, balance: String, checkBalanceEnough: Boolean, hasSign: Boolean, defaultOpen: Boolean, payTypeData: PayTypeData?) {
        // The data is stored before the empty check, but an empty shown list leaves the adapter,
        // footer and bottom area untouched.
        mPayTypeData = payTypeData
        if (showTypeDatas.isEmpty()) return
        payTypeData?.channelList?.forEach {
            // Every channel's switch starts from defaultAutoPaySwitch, and falls back to off when
            // the data or flag is null.
            it.switchStates = mPayTypeData?.defaultAutoPaySwitch ?: false
        }
        this.checkBalanceEnough = checkBalanceEnough
        mAdapter = PayTypeAdapter(context, showTypeDatas, balance, checkBalanceEnough)
        lastCheckIndex = findLastCheckIndex(showTypeDatas)
        mFoldPayTypeList = foldPayTypeList
        mAdapter?.setOnItemClickListener(this)
        val foldList = mFoldPayTypeList
        // The footer is added only when there are folded methods, and it is wired to merge them
        // into the list on the first tap.
        if (foldList != null && foldList.isNotEmpty()) {
            val moreText = mPayTypeData?.moreChannelTip ?: ""
            val moreView = getMoreView(mContext, mPayTypeData?.hasActivityPop ?: false, moreText)
            if (moreView != null) {
                mAdapter?.addFooterView(moreView)
                moreView.setOnClickListener {
                    onMoreViewClick(moreView, foldList, moreText)
                }
            }
        }
        findViewById<RecyclerView>(R.id.mRv).adapter = mAdapter
        // These flags must be stored before handleConfig and handleNotice run. handleConfig sets
        // mHasMianmi, which resetBottomNotice (called from handleNotice) reads, so this order is
        // required.
        this.defaultOpen = defaultOpen
        this.hasSign = hasSign


        initYouhuiView()
        handleConfig(hasSign, showTypeDatas, foldPayTypeList)
        handleNotice(showTypeDatas)
    }

    fun setPayPrice(payPrice: String) {
        // An empty price becomes "0" before it is formatted into the string resource.
        var price = if (payPrice.isEmpty()) "0" else payPrice
        findViewById<TextView>(R.id.payPriceTv).text = mContext.getString(R.string.pay_dialog_pay_price, price)
    }

    /**
     * 设置标题
     * @param mainTitle 标题主文字
     * @param subTitle 标题副文字
     */
    fun setTitle(mainTitle: String?, subTitle: String?) {
        // A null or empty main title leaves the title area as it was. A null subtitle keeps
        // whatever text tvSubTitle already had.
        if (mainTitle.isNullOrEmpty()) {
            return
        }
        findViewById<LinearLayout>(R.id.llTitleContainer).visibility = VISIBLE
        findViewById<View>(R.id.titleDivider).visibility = VISIBLE
        findViewById<View>(R.id.linView).visibility = GONE
        findViewById<TextView>(R.id.tvTitle).text = mainTitle
        if (subTitle != null) {
            findViewById<TextView>(R.id.tvSubTitle).text = subTitle
        }
    }

    /**
     * Receives taps on rows because setPayTypeData registers this view as the adapter's item click
     * listener.
     */
    override fun onItemClick(adapter: b_2<*, *>, view: View, position: Int) {
        val payTypeAdapter = adapter as PayTypeAdapter
        val payType = adapter.data[position]
        // Balance pay cannot be selected when the balance was reported as insufficient.
        if (payType.channelCode == PayTypeEnum.BALANCE_PAY.channelCode && !checkBalanceEnough) {
            return
        }
        // Tapping the already checked row does nothing, so a selection cannot be cleared. Example:
        // lastCheckIndex 0 and a tap on row 2 checks row 2, unchecks row 0, refreshes both rows
        // and stores 2.
        if (lastCheckIndex != position) {
            payTypeAdapter.data[position].isCheck = true
            payTypeAdapter.notifyItemChanged(position)
            if (hasLastCheck()) {
                payTypeAdapter.data[lastCheckIndex].isCheck = false
                payTypeAdapter.notifyItemChanged(lastCheckIndex)
            } else {
                // No visible row was checked, so any check carried by a still-hidden folded method
                // is cleared. This leaves the tapped row as the only checked one.
                resetFoldListCheckStatus(payTypeAdapter)
            }
            //设置底部样式
            resetBottomNotice(payTypeAdapter.data[position].supportAgreement, payTypeAdapter.data[position])
            lastCheckIndex = position
        }
    }

    private fun hasLastCheck(): Boolean {
        return lastCheckIndex != -1
    }

    private fun getMoreView(context: Context, hasActivity: Boolean, moreText: String?) = LayoutInflater.from(context)
            .inflate(R.layout.pay_view_hello_pay_more_item_view, null).apply {
                // Falls back to a default string resource when the tip is null or empty. The red
                // dot shows only when an activity popup flag is set.
                findViewById<TextView>(R.id.pay_type_more_tv).text = if (moreText != null && moreText.isNotEmpty()) moreText else context.getString(R.string.pay_type_defalut_more)
                findViewById<ImageView>(R.id.pay_type_more_red_point_iv).visibility = if (hasActivity) VISIBLE else GONE
            }

    internal fun onMoreViewClick(view: View, foldPayTypeList: List<PayTypeBean>, moreText: String?) {
        mAdapter?.let {
            // The footer count guard makes the expansion happen once. After the footer is removed,
            // later calls do nothing.
            if (it.footerLayoutCount > 0) {
                it.removeFooterView(view)
                // Each folded bean is inserted at its own position field, so the adapter order
                // follows those positions.
                foldPayTypeList.forEach { payTypeBean ->
                    it.addData(payTypeBean.position, payTypeBean)
                }
                // Recomputed because the insertions move the checked row. For example, a check at
                // index 1 moves to index 2 after a bean is inserted at position 0.
                lastCheckIndex = findLastCheckIndex(it.data)
                UbtManager.getInstance().track(ClickButtonEvent("platform", "StandardCashier", "StandardCashier_More").apply {
                    putBusinessInfo("text", moreText)
                })
            }
        }
    }

    /**
     * Returns -1 when no bean is checked.
     */
    private fun findLastCheckIndex(payTypeBeans: MutableList<PayTypeBean>) = payTypeBeans.indexOfFirst { it.isCheck }

    private fun resetFoldListCheckStatus(adapter: PayTypeAdapter) {
        // Acts only while the footer is still present, meaning the folded beans are not yet in the
        // adapter.
        if (adapter.footerLayoutCount > 0) {
            mFoldPayTypeList?.let {
                it.forEach { payTypeBean ->
                    if (payTypeBean.isCheck) {
                        payTypeBean.isCheck = false;
                    }
                }
            }
        }
    }

    fun resetBottomNotice(supportAgreement: Boolean, payTypeBean: PayTypeBean) {
        // Branches run in priority order: a signed user, then the default-open case, then the case
        // where no method supports an agreement. Each of these hides the bottom area. Only the
        // last branch shows and styles it.
        if (hasSign) {
            findViewById<RelativeLayout>(R.id.auth_layout)?.visibility = View.GONE // 已签约不展示

        } else if (defaultOpen && isDefaultPayWithSign()) {
            findViewById<RelativeLayout>(R.id.auth_layout)?.visibility = View.GONE

        } else if (!mHasMianmi) {
            findViewById<RelativeLayout>(R.id.auth_layout)?.visibility = View.GONE // 全部支付方式无 免密

        } else {
            findViewById<RelativeLayout>(R.id.auth_layout)?.visibility = View.VISIBLE


            // A row that supports agreements shows its channel icon, blue agreement text and a
            // switch reflecting that row's switchStates.
            if (supportAgreement) {
                findViewById<ImageView>(R.id.auth_logo)?.let {
                    it.visibility = View.VISIBLE
                    getItemIcon(payTypeBean, it)
                    //加载图标
                }
                findViewById<TextView>(R.id.auth_tv).let {
                    it.text = payTypeBean.agreementText
                    it.setTextColor(it.resources.getColor(R.color.color_blue))
                }
                findViewById<ImageView>(R.id.switch_auth_logo).visibility = View.VISIBLE
                // Writes the same value back through curPayStates and updates the switch image to
                // match.
                setSwitchState(payTypeBean.switchStates)
                findViewById<RelativeLayout>(R.id.auth_layout)?.background = resources.getDrawable(R.drawable.pay_shape_bg_bottom_radius_6)
            } else {
                findViewById<ImageView>(R.id.auth_logo).visibility = View.GONE
                findViewById<TextView>(R.id.auth_tv).let {
                    it.text = payTypeBean.agreementText
                    it.setTextColor(it.resources.getColor(R.color.color_P1))
                }
                findViewById<ImageView>(R.id.switch_auth_logo).visibility = View.GONE

                // Without agreement text the background is white, otherwise gray.
                if (TextUtils.isEmpty(payTypeBean.agreementText)) {
                    findViewById<RelativeLayout>(R.id.auth_layout)?.background = resources.getDrawable(R.drawable.pay_shape_bg_bottom_white_radius_6)

                } else {
                    findViewById<RelativeLayout>(R.id.auth_layout)?.background = resources.getDrawable(R.drawable.pay_shape_bg_bottom_gray_radius_6)

                }
                // In this branch the logo and switch were just set to GONE, so the area is hidden
                // exactly when the agreement text is blank.
                if ((findViewById<ImageView>(R.id.auth_logo)).visibility == View.GONE && findViewById<TextView>(R.id.auth_tv).text.toString().isNullOrBlank() && (findViewById<ImageView>(R.id.switch_auth_logo)).visibility == View.GONE) {
                    findViewById<RelativeLayout>(R.id.auth_layout).visibility = View.GONE
                } else {
                    findViewById<RelativeLayout>(R.id.auth_layout).visibility = View.VISIBLE

                }

            }

        }

    }

    private fun isDefaultPayWithSign(): Boolean {
        PayStateHolder.instance.payState?.routerDetail?.isTaxi()
        return true
    }

    /**
     * Restyles the bottom area for each checked shown row.
     */
    private fun handleNotice(showTypeDatas: MutableList<PayTypeBean>) {
        showTypeDatas.forEach {
            if (it.isCheck) {
                //设置底部样式
                resetBottomNotice(it.supportAgreement, it)
            }
        }
    }

    /**
     * 根据签约状态和全部支付方式设置底部免密支付区域
     */
    private fun handleConfig(hasSign: Boolean, showTypeDatas: MutableList<PayTypeBean>, foldPayTypeList: MutableList<PayTypeBean>) {
        if (hasSign) {
            findViewById<RelativeLayout>(R.id.auth_layout).visibility = View.GONE
        } else {
            //拼接更多支付方式列表
            val channelList = mutableListOf<PayTypeBean>().apply {
                addAll(foldPayTypeList)
                addAll(showTypeDatas)
            }

            //有免密支付数据时展示免密支付协议
            val canSwitchAgreement = checkData(channelList)
            if (canSwitchAgreement) {
                mHasMianmi = true
                findViewById<RelativeLayout>(R.id.auth_layout).visibility = View.VISIBLE
            } else {
                mHasMianmi = false
                findViewById<RelativeLayout>(R.id.auth_layout).visibility = View.GONE
            }

            //默认选中的就设
            showTypeDatas.forEach {
                if (it.isCheck) {
                    findViewById<TextView>(R.id.auth_tv).text = it.agreementText
                    findViewById<ImageView>(R.id.auth_logo).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.switch_auth_logo).visibility = View.GONE
                }

            }


        }
    }

    /**
     * Meaningful only after setPayTypeData has run with an unsigned user, since only that path
     * sets mHasMianmi.
     */
    val isShowNoPwdPay: Boolean
        get() = this.mHasMianmi

    fun setSubmitBtnEnable(isEnable: Boolean) {
        findViewById<RelativeLayout>(R.id.pay_btn).isEnabled = isEnable
    }

    /**
     * Returns true as soon as any bean supports an agreement. An empty list returns false.
     */
    fun checkData(allType: List<PayTypeBean>): Boolean {
        for (it in allType) {
            if (it.supportAgreement) {
                return true
            }
        }
        return false
    }

    fun setOnPaySubmitListener(mOnPaySubmitListener: OnPaySubmitListener) {
        this.mOnPaySubmitListener = mOnPaySubmitListener
    }

    private fun onPaySubmit() {
        mAdapter?.let {
            // Nothing is submitted without a listener, an adapter or rows.
            if (mOnPaySubmitListener == null) return
            val data = it.data
            if (data.isEmpty()) {
                return
            }

            it.data.forEach payType@{ payType ->
                if (!payType.isCheck) {
                    return@payType
                } else {
                    // Fetched before the branches so every path passes the same instalment choice.
                    val needHuabei = getNeedHuabei(payType.fqInfos)
                    //已签约直接走普通支付渠道
                    if (hasSign) {
                        // A signed user always pays through the plain channel code, with
                        // isAgreement false.
                        gotoPay(payType.channelCode, needHuabei, false, payType)
                        return
                    }
                    //默认开启时支持签约的走签约渠道
                    else if (defaultOpen && isDefaultPayWithSign()) {
                        if (payType.supportAgreement) {
                            gotoPay(payType.agreementChannelCode, needHuabei, true, payType)
                            return
                        } else {
                            gotoPay(payType.channelCode, needHuabei, false, payType)
                            return
                        }
                    }
                    //无签约其他场景走用户设置
                    else {
                        // Without a signature or default-open, the agreement channel is used only
                        // when the row supports it and its switch is on.
                        if (payType.switchStates && payType.supportAgreement) {
                            gotoPay(payType.agreementChannelCode, needHuabei, true, payType)
                        } else {
                            gotoPay(payType.channelCode, needHuabei, false, payType)
                        }
                    }

                }
            }
        }
    }

    private fun gotoPay(code: String?, huabei: HuaBeiInfoBean?, isAgreement: Boolean, payType: PayTypeBean) {
        // A null channel code produces no callback.
        code?.let {
            mOnPaySubmitListener?.onChange(it, isAgreement, huabei, payType)
        }

    }

    private fun getNeedHuabei(fqInfos: List<HuaBeiInfoBean>?): HuaBeiInfoBean? {
        if (fqInfos.isNullOrEmpty()) return null
        fqInfos.forEach {
            // The first entry whose hasSelected is exactly true wins. Null or false entries are
            // skipped, and null is returned when none match.
            if (it.hasSelected == true) {
                return it
            }
        }
        return null
    }

    private fun getItemIcon(item: PayTypeBean, ivIcon: ImageView) {
        val channelCode = item.channelCode
        // A null channel code is looked up as an empty string. A result of 0 or less leaves the
        // view's existing image unchanged.
        val imgRes = ChannelIconMap.instance.getChannelIconRes(channelCode
                ?: "", checkBalanceEnough)
        if (imgRes > 0) {
            ivIcon.setImageResource(imgRes)
        }
    }


    /**
     * Reads the switch state of the first checked row, or false if none is checked. The setter
     * writes the value to every checked row.
     */
    var curPayStates: Boolean
        get() {
            val currentCheckData = getCurrentCheckData() ?: return false
            return currentCheckData.switchStates
        }
        set(isOpen) {
            mAdapter?.data?.forEach {
                val bean = it as PayTypeBean
                if (bean.isCheck) {
                    bean.switchStates = isOpen
                }
            }
        }


    /**
     * Keeps the checked row's switchStates and the switch image in step.
     */
    private fun setSwitchState(isOpen: Boolean) {
        if (isOpen) {
            curPayStates = true
            findViewById<ImageView>(R.id.switch_auth_logo).setImageResource(R.drawable.auth_openstatus_btn)
        } else {
            curPayStates = false
            findViewById<ImageView>(R.id.switch_auth_logo).setImageResource(R.drawable.auth_closestatus_btn)

        }
    }


}
