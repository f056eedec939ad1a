/*
 * Maps each payment method to a display name and a three-digit channel code. Codes are unique, but
 * some display names repeat (205 shares 204's name, 009 shares 005's), so only channelCode
 * identifies an entry.
 */
package com.cytavel.allpay.paycomponent.model.entity

enum class PayTypeEnum(val payTypeName: String, val channelCode: String) {
    ALI_PAY("支付宝", "001"),
    ALI_NO_PWD_PAY("支付并免密", "102"),
    HUABEI_PAY("花呗", "103"),
    HUABEIPRE_PAY("花呗支付", "104"),
    HUABEI_AUTO_PAY("花呗免密支付", "105"),
    ALI_PRE_AUTH("支付宝预授权", "106"),
    WECHAT_PAY("微信", "002"),
    WECHAT_NO_PWD_PAY("微信免密并支付", "204"),
    WECHAT_MINI_PROGRAM("微信免密并支付", "205"),
    BALANCE_PAY("余额", "003"),
    CCB_BANK_PAY("建设银行", "004"),
    CMBC_BANK_PAY("民生银行", "005"),
    CMBC_BANK_INSTALLMENT_PAY("民生银行", "009"),
    BOC_BANK_PAY("中国银行", "006"),
    CMB_PAY("招商银行", "007"),
    BEST_PAY("天翼支付", "008");
}
