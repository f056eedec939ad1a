/*
 * Maps a payment channel code to its drawable resource id for the channel list, with a separate
 * unavailable icon for the balance channel when free proof pay is not allowed.
 */
package app.pay.api

import com.cytavel.allpay.R
import com.cytavel.allpay.paycomponent.model.entity.PayTypeEnum

/**
 * @description 支付渠道图标映射工具类
 */
object ChannelIconMap {
    /**
     * Lets Java callers reach the object as ChannelIconMap.instance.
     */
    @JvmField
    val instance = this

    /**
     * Several channels share one icon, such as the two WeChat codes.
     */
    private val channelIcons = mapOf(
        "000" to R.drawable.channel_000,
        PayTypeEnum.ALI_PAY.channelCode to R.drawable.channel_001,
        PayTypeEnum.HUABEI_PAY.channelCode to R.drawable.channel_10x,
        PayTypeEnum.HUABEIPRE_PAY.channelCode to R.drawable.channel_10x,
        PayTypeEnum.WECHAT_PAY.channelCode to R.drawable.channel_002,
        PayTypeEnum.WECHAT_MINI_PROGRAM.channelCode to R.drawable.channel_002,
        PayTypeEnum.BALANCE_PAY.channelCode to R.drawable.channel_003,
        "003_unable" to R.drawable.channel_unable_003,
        PayTypeEnum.CCB_BANK_PAY.channelCode to R.drawable.channel_004,
        PayTypeEnum.CMBC_BANK_PAY.channelCode to R.drawable.channel_005,
        PayTypeEnum.CMBC_BANK_INSTALLMENT_PAY.channelCode to R.drawable.channel_005,
        PayTypeEnum.BOC_BANK_PAY.channelCode to R.drawable.channel_006,
        PayTypeEnum.CMB_PAY.channelCode to R.drawable.channel_007,
        PayTypeEnum.BEST_PAY.channelCode to R.drawable.channel_008
    )

    @JvmStatic
    fun getChannelIconRes(channelCode: String, canFreeProofPay: Boolean): Int {
        var res = channelIcons[channelCode]
        if (PayTypeEnum.BALANCE_PAY.channelCode == channelCode && !canFreeProofPay) {
            // Finds an entry only if the balance code plus the suffix matches "003_unable";
            // otherwise res becomes null.
            res = channelIcons["${channelCode}_unable"]
        }
        // Unknown codes give -1, which is not a resource id.
        return res ?: -1
    }
}
