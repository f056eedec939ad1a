/*
 * Serializable row for one payment channel, read by Jackson with unknown JSON fields ignored. Its
 * itemType tells an adapter whether the row is an ordinary channel (PAY_TYPE_ITEM, the default) or
 * a discount row (PAY_TYPE_DISCOUNT). isBalanceEnough checks an amount against accountBalance, and
 * isBalanceChannel matches channelCode against the balance entry of PayTypeEnum.
 */
package com.cytavel.allpay.paycomponent.model.entity

import com.recycler.adapter.base.model.entity.ItemTypeEntity
import org.codehaus.jackson.annotate.JsonIgnoreProperties
import c.p.a.util.AmountUtils
import java.io.Serializable
import java.math.BigDecimal

@JsonIgnoreProperties(ignoreUnknown = true)
class PayTypeBean : Serializable, ItemTypeEntity {

    companion object {
        var PAY_TYPE_DISCOUNT = 2
        var PAY_TYPE_ITEM = 1
    }

    var payChannel: String? = ""
    var channelCode: String? = ""
    var agreementText: String? = ""
    var agreementChannelCode: String? = ""
    var promptTag: String? = ""
    var supportAgreement = false
    var switchStates = false
    var fqInfos: List<HuaBeiInfoBean>? = null
    var userName: String? = ""
    var path: String? = ""
    var extension: HashMap<String, Any>? = null
    var accountBalance: String? = "0.00" // 适用于余额
    var isCheck = false
    var checkFold = false

    var number = 0
    var position = 0
    override var itemType = PAY_TYPE_ITEM

    constructor()

    constructor(itemType: Int) {
        this.itemType = itemType
    }

    /**
     * Returns false when AmountUtils.isValidAmount rejects payMoney. Otherwise it parses both
     * strings as BigDecimal and compares them with >=, which ignores scale, so equal sums pass: a
     * balance of "10.00" against "10" gives true. Any parse failure is printed and gives false.
     */
    fun isBalanceEnough(payMoney: String): Boolean {
        if (!AmountUtils.isValidAmount(payMoney)) {
            return false
        }
        try {
            var payAmount = BigDecimal(payMoney)
            // a missing balance counts as zero
            var balance = BigDecimal(accountBalance ?: "0")
            return balance >= payAmount
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun isBalanceChannel(): Boolean {
        return channelCode == PayTypeEnum.BALANCE_PAY.channelCode
    }

}
