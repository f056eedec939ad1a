/*
 * Compound view that inflates the cashier layout into itself and exposes setters for its texts,
 * the discount widgets and the pay button. Channel loading, the default channel, load callbacks,
 * the more-methods click and the current-channel query are forwarded to the embedded
 * PayChannelView. Every method looks its child up by id on each call, so they all depend on the
 * layout that init has already inflated.
 */
package com.cytavel.allpay.paycomponent.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import core.pay.channel.load.callback.ChannelLoadCallback
import com.cytavel.allpay.R
import com.cytavel.allpay.paycomponent.model.entity.PayModel
import com.cytavel.allpay.view.PayChannelView

class StandardCashierView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    init {
        // Inflating with this view as the root attaches the layout's views as children, which
        // every findViewById below relies on.
        LayoutInflater.from(context).inflate(R.layout.allpay_standard_cashier_container, this)
    }


    fun setTitleText(title: String?) {
        findViewById<TextView>(R.id.titleTv).apply {
            // A null or blank title falls back to the pay-money string resource; for example, "  "
            // shows that default.
            text = if (title.isNullOrBlank()) {
                this@StandardCashierView.context.getString(R.string.pay_dialog_pay_money)
            } else {
                title
            }
        }
    }

    fun setSubTitleText(subTitle: String?) {
        findViewById<TextView>(R.id.subTitleTv).apply {
            // The subtitle is hidden when null or blank, but its text is still set, with null
            // becoming an empty string.
            isVisible = !subTitle.isNullOrBlank()
        }
        findViewById<TextView>(R.id.subTitleTv).text = subTitle ?: ""
    }

    fun setTotalAmountText(totalAmount: String) {
        findViewById<TextView>(R.id.tvTotalAmount).apply {
            text = totalAmount
        }
    }


    /**
     * The default null is passed straight through to PayChannelView.
     */
    fun setLoadActivityFinishListener(listener: (() -> Unit)? = null) {
        findViewById<PayChannelView>(R.id.payChannelView)
            .setOnLoadActivityFinishListener(listener)
    }

    fun setPayBtnEnable(enable: Boolean) {
        findViewById<RelativeLayout>(R.id.rlPayContainer).apply {
            // A disabled container no longer performs the click listener set in
            // setOnPayBtnClickListener.
            isEnabled = enable
        }
    }

    fun setOnCloseBtnClickListener(listener: OnClickListener) {
        findViewById<ImageView>(R.id.ivClose).apply {
            setOnClickListener(listener)
        }
    }

    /**
     * 加载支付渠道配置
     */
    fun load(payParams: PayModel) {
        findViewById<PayChannelView>(R.id.payChannelView).load(payParams)
    }

    fun setDiscountBannerText(text: String) {
        findViewById<TextView>(R.id.tvDiscountBanner).apply {
            setText(text)
        }
    }

    fun setDiscountBannerVisible(visible: Boolean) {
        findViewById<TextView>(R.id.tvDiscountBanner).apply {
            // GONE rather than INVISIBLE, so the hidden banner takes no layout space.
            this.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    fun setDiscountLabelVisible(visible: Boolean) {
        findViewById<TextView>(R.id.tvDiscountLabel).apply {
            // GONE also collapses the label's space when it is hidden.
            this.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    fun setDiscountLabelText(text: String) {
        findViewById<TextView>(R.id.tvDiscountLabel).apply {
            setText(text)

        }
    }

    /**
     * 设置 -- 更多支付方式点击事件
     */
    fun setOnMoreBtnClickListener(listener: ((channelId: String) -> Unit)? = null) {
        findViewById<PayChannelView>(R.id.payChannelView).setOnMoreBtnClick(listener)
    }

    fun isOneStepPaymentVisible() =
        findViewById<PayChannelView>(R.id.payChannelView).isOneStepPaymentVisible()

    fun setOnPayBtnClickListener(listener: OnClickListener) {
        findViewById<RelativeLayout>(R.id.rlPayContainer).apply {
            setOnClickListener(listener)
        }
    }

    /**
     * 获取当前选中渠道
     */
    fun getCurrentChannel() =
        findViewById<PayChannelView>(R.id.payChannelView).currentChannel

    /**
     * A null channelId is forwarded unchanged to PayChannelView.
     */
    fun setDefaultChannelSetting(channelId: String?) {
        findViewById<PayChannelView>(R.id.payChannelView)
            .setDefaultChannelSetting(channelId)
    }

    fun setOnChannelLoadListener(listener: ChannelLoadCallback?) {
        findViewById<PayChannelView>(R.id.payChannelView)
            .setOnChannelLoadCallback(listener)
    }

    fun setPayBtnText(text: String) {
        // The text goes on tvBtnPay, while clicks and the enabled state are handled on
        // rlPayContainer.
        findViewById<TextView>(R.id.tvBtnPay).apply {
            setText(text)
        }
    }

}
