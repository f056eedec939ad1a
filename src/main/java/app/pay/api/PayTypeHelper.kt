/*
 * Turns the channel list returned by the backend into the cashier's shown and folded pay-type
 * lists, and decides which channel starts checked. buildPayTypeList parses the default channel and
 * instalment scheme from extraInfos. It then either adds a fixed fallback set or hands off to
 * selectDefaultPayType, which tries an explicitly requested bean, then the configured default
 * channel, then a balance-aware first-or-second pick, before calling distributePayTypes. Selection
 * works by setting isCheck and hasSelected on the passed-in beans themselves. Results are appended
 * to the caller's lists, which are never cleared first.
 */
package app.pay.api

import android.app.Activity
import c.p.a.util.AmountUtils
import c.p.a.util.JsonUtils
import c.p.a.util.StringUtils
import com.cytavel.allpay.paycomponent.model.entity.OrderInfoBean
import com.cytavel.allpay.paycomponent.model.entity.PayTypeBean
import com.cytavel.allpay.paycomponent.model.entity.PayTypeData
import com.cytavel.allpay.paycomponent.model.entity.PayTypeEnum
import org.json.JSONException
import org.json.JSONObject
import java.math.BigDecimal

/**
 * 支付类型处理工具类
 * 封装后台返回数据中"支付类型选择分层"的默认选中逻辑、花呗分期默认选中、列表构建等方法
 */
object PayTypeHelper {

    /**
     * 校验入参合法性
     *
     * @param context       当前页面 context
     * @param businessType  业务类型
     * @param businessScene 业务场景
     * @param payMoney      支付金额
     * @param balance       账户余额
     * @param payList       订单信息列表
     * @return true 表示入参不合法（应终止流程），false 表示入参合法
     */
    @JvmStatic
    fun isInvalidPayRequest(
        context: Activity,
        businessType: String,
        businessScene: String,
        payMoney: String,
        balance: String,
        payList: List<OrderInfoBean>
    ): Boolean {
        // Short-circuits on the first hit; only empty strings count as missing, so a blank value
        // such as " " passes.
        return context.isFinishing
                || context.isDestroyed
                || businessType.isEmpty()
                || businessScene.isEmpty()
                || payMoney.isEmpty()
                || balance.isEmpty()
                || payList.isEmpty()
    }

    /**
     * 获取当前选中的支付类型
     *
     * @param showPayTypeList 显示常用支付列表
     * @param foldPayTypeList 折叠支付列表
     * @return 当前选中的支付类型
     */
    @JvmStatic
    fun findCheckedPayType(
        showPayTypeList: List<PayTypeBean>,
        foldPayTypeList: List<PayTypeBean>
    ): PayTypeBean? {
        // The shown list is searched first, so a checked bean there wins over one in the folded
        // list; the result is null when neither list has a checked bean.
        return showPayTypeList.firstOrNull { it.isCheck }
            ?: foldPayTypeList.firstOrNull { it.isCheck }
    }

    /**
     * 构建支付类型列表，处理默认选中逻辑
     *
     * @param data            支付类型数据
     * @param showPayType     显示的支付类型列表（输出参数）
     * @param foldPayTypeList 折叠的支付类型列表（输出参数）
     * @param payMoney        支付金额
     * @param balance         账户余额
     * @param showAll         是否显示所有支付方式
     * @param bean            待选中的支付类型（可选）
     */
    @JvmStatic
    @JvmOverloads
    fun buildPayTypeList(
        data: PayTypeData,
        showPayType: MutableList<PayTypeBean>,
        foldPayTypeList: MutableList<PayTypeBean>,
        payMoney: String,
        balance: String,
        showAll: Boolean = false,
        bean: PayTypeBean? = null
    ) {
        // Parsed before the empty-list check; a missing or malformed defaultChannelSetting
        // yields empty defaults.
        val (defaultChannel, defaultScheme) = parseDefaultChannel(data.extraInfos)

        val payTypeBeans = data.channelList
        // A null or empty channel list falls back to the fixed three-channel set, and the parsed
        // defaults, payMoney, balance, showAll and bean go unused.
        if (payTypeBeans.isNullOrEmpty()) {
            addDefaultPayTypes(showPayType, foldPayTypeList)
        } else {
            selectDefaultPayType(
                payTypeBeans,
                showPayType,
                foldPayTypeList,
                payMoney,
                balance,
                defaultChannel,
                defaultScheme,
                data.defaultAutoPaySwitch,
                showAll,
                bean
            )
        }
    }

    /**
     * 解析默认渠道配置
     */
    private fun parseDefaultChannel(map: Map<String, String>?): Pair<String, String> {
        // Empty strings are returned when map is null, when the defaultChannelSetting key is
        // absent (JSONObject of "" throws and is replaced by an empty object), or when the JSON
        // lacks either key, since optString yields "" for missing names.
        var defaultChannel = ""
        var defaultScheme = ""
        if (map != null) {
            val channelJson = try {
                JSONObject(map["defaultChannelSetting"] ?: "")
            } catch (e: JSONException) {
                JSONObject()
            }
            defaultChannel = channelJson.optString(KEY_DEFAULT_CHANNEL)
            defaultScheme = channelJson.optString(KEY_DEFAULT_SCHEME)
        }
        return defaultChannel to defaultScheme
    }

    /**
     * 选择默认支付类型，按优先级处理：
     * 1. 匹配传入的待选中支付类型
     * 2. 尝试匹配默认渠道（花呗、余额等）
     * 3. 回退到余额/付款方式选择
     */
    @JvmStatic
    fun selectDefaultPayType(
        payTypeList: List<PayTypeBean>,
        showPayTypeList: MutableList<PayTypeBean>,
        foldPayTypeList: MutableList<PayTypeBean>,
        payMoney: String,
        balance: String,
        defaultChannel: String?,
        defaultScheme: String?,
        autoPaySwitch: Boolean,
        showAll: Boolean,
        payTypeBean: PayTypeBean?
    ) {
        // Switched on below when the checked bean is itself a folded one, so that it stays
        // visible.
        var showAllFolds = showAll
        // Shallow copy: the beans are the caller's objects, so isCheck and the fields set in
        // distributePayTypes change them in place.
        val tempList = arrayListOf<PayTypeBean>().apply {
            addAll(payTypeList)
        }
        // Returning here keeps the later tempList[0] access in range; the output lists are left
        // untouched.
        if (StringUtils.isListEmpty(tempList)) return

        // Matched by channelCode alone; with a null payTypeBean, only a bean whose channelCode is
        // also null could match.
        val targetBean = tempList.firstOrNull { it.channelCode == payTypeBean?.channelCode }

        if (targetBean == null) {
            val (checked, checkFold) = checkHuabeiPayType(defaultChannel, tempList, defaultScheme, payMoney, balance)

            if (checked) {
                // Example: the default channel is a folded instalment channel with checkFold true,
                // so every channel goes to the shown list and the folded list stays empty.
                showAllFolds = checkFold || showAllFolds
                distributePayTypes(tempList, showPayTypeList, foldPayTypeList, autoPaySwitch, balance, showAllFolds)
            } else {
                // Reached when no default channel is configured or it is not in the list.
                val checkFold = checkBalancePayType(tempList, payMoney, balance)
                distributePayTypes(tempList, showPayTypeList, foldPayTypeList, autoPaySwitch, balance, checkFold || showAllFolds)
            }
        } else {
            checkPayType(targetBean, payMoney, tempList)
            distributePayTypes(tempList, showPayTypeList, foldPayTypeList, autoPaySwitch, balance, showAllFolds)
        }
    }

    /**
     * 分配支付类型到显示列表或折叠列表
     */
    private fun distributePayTypes(
        list: MutableList<PayTypeBean>,
        showPayTypeList: MutableList<PayTypeBean>,
        foldPayTypeList: MutableList<PayTypeBean>,
        switchOn: Boolean,
        balance: String,
        showAll: Boolean
    ) {
        // position is the index in the full list, so folded beans keep their overall order numbers
        // rather than restarting at zero.
        list.forEachIndexed { index, bean ->
            bean.position = index
            bean.switchStates = switchOn
            bean.accountBalance = balance

            if (showAll) {
                showPayTypeList.add(bean)
            } else {
                // With showAll false, a bean with checkFold true lands only in the folded list,
                // and every other bean only in the shown list.
                val foldPayType = bean.takeIf { it.checkFold }
                if (foldPayType != null) {
                    foldPayTypeList.add(bean)
                    showPayTypeList.takeIf { foldPayType == null }?.add(bean)
                } else {
                    showPayTypeList.add(bean)
                }
            }
        }
    }

    /**
     * 检查并处理默认渠道（含花呗分期）
     *
     * @return Pair<是否已处理, 是否需要展开折叠>
     */
    private fun checkHuabeiPayType(
        defaultChannel: String?,
        list: MutableList<PayTypeBean>,
        fqNum: String?,
        payMoney: String,
        balance: String
    ): Pair<Boolean, Boolean> {
        var checked = false
        var checkFold = false

        // A null or blank default channel skips matching and returns false to false, which sends
        // the caller to the balance fallback.
        if (!defaultChannel.isNullOrBlank()) {
            val payType = list.firstOrNull { channel -> channel.channelCode == defaultChannel }
            if (payType != null) {
                // For the balance channel the choice goes through checkBalancePayType, which may
                // check the second bean instead when the balance is short.
                if (payType.channelCode == PayTypeEnum.BALANCE_PAY.channelCode) {
                    checkFold = checkBalancePayType(list, payMoney, balance)
                } else {
                    payType.isCheck = true
                    checkFold = payType.checkFold
                    // Side effect: checkHuabeiPayFqNum marks the instalment whose fqNum equals the
                    // scheme as selected.
                    checked = fqNum.isNullOrBlank() || checkHuabeiPayFqNum(payType, fqNum)
                }
                // Any default channel found in the list counts as handled, so the caller skips
                // checkBalancePayType.
                checked = true
            }
        }
        return checked to checkFold
    }

    /**
     * 设置默认支付方式（添加到列表）
     */
    @JvmStatic
    fun addDefaultPayTypes(
        showPayTypeList: MutableList<PayTypeBean>,
        foldPayTypeList: MutableList<PayTypeBean>
    ) {
        // Only Alipay starts checked; positions 0 to 2 are fixed here because these beans never go
        // through distributePayTypes.
        PayTypeBean().apply {
            isCheck = true
            channelCode = PayTypeEnum.ALI_PAY.channelCode
            checkFold = false
            payChannel = PayTypeEnum.ALI_PAY.payTypeName
            position = 0
        }.also { showPayTypeList.add(it) }

        PayTypeBean().apply {
            channelCode = PayTypeEnum.BALANCE_PAY.channelCode
            checkFold = false
            payChannel = PayTypeEnum.BALANCE_PAY.payTypeName
            position = 1
        }.also { showPayTypeList.add(it) }

        // WeChat is the one fallback placed in the folded list.
        PayTypeBean().apply {
            channelCode = PayTypeEnum.WECHAT_PAY.channelCode
            checkFold = true
            payChannel = PayTypeEnum.WECHAT_PAY.payTypeName
            position = 2
        }.also { foldPayTypeList.add(it) }
    }

    /**
     * 选中目标支付方式，余额不足时改选其他支付方式
     */
    private fun checkPayType(
        targetBean: PayTypeBean,
        payMoney: String,
        list: MutableList<PayTypeBean>
    ) {
        // list is non-empty here because targetBean was found in it.
        if (targetBean.isBalanceChannel() && !targetBean.isBalanceEnough(payMoney)) {
            // 余额不足，第一个为非余额方式时选中第一个，否则选中第二个
            if (!list[0].isBalanceChannel()) {
                list[0].isCheck = true
            } else if (list.size > 1) {
                // When the short-balance target is the only bean, nothing is checked.
                list[1].isCheck = true
            }
        } else {
            targetBean.isCheck = true
        }
    }

    /**
     * 判断余额是否足够支付
     */
    @JvmStatic
    fun isBalanceEnough(payMoney: String, balance: String): Boolean {
        // AmountUtils validates only payMoney; an unparsable balance makes BigDecimal throw, which
        // is caught below and gives false.
        if (!AmountUtils.isValidAmount(payMoney)) {
            return false
        }
        return try {
            val payAmount = BigDecimal(payMoney)
            val accountBalance = BigDecimal(balance)
            // compareTo ignores scale: balance "10.00" against payMoney "10" gives 0, so the
            // balance is enough; "9.99" against "10" gives -1, so it is not.
            accountBalance.compareTo(payAmount) >= 0
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 检查并处理余额支付
     *
     * @param tempList  支付方式列表（ArrayList）
     * @param payMoney  支付金额
     * @param balance   账户余额
     * @return 选中支付方式的 checkFold 值
     */
    private fun checkBalancePayType(
        tempList: MutableList<PayTypeBean>,
        payMoney: String,
        balance: String
    ): Boolean {
        // 检测余额是否足够
        return if (tempList[0].isBalanceChannel()) {
            // Example: with the list [balance, Alipay], payMoney "50" and balance "20", the
            // balance is short, so Alipay is checked and its checkFold is returned.
            if (isBalanceEnough(payMoney, balance)) {
                // 选中第一个
                tempList[0].isCheck = true
                tempList[0].checkFold
            } else if (tempList.size >= 2) {
                // 选中第二个
                tempList[1].isCheck = true
                tempList[1].checkFold
            } else {
                // A lone balance bean with too little money stays unchecked, and false is
                // returned.
                false
            }
        } else {
            // 第一个非余额方式，选中第一个
            tempList[0].isCheck = true
            tempList[0].checkFold
        }
    }

    /**
     * 检查花呗分期
     */
    private fun checkHuabeiPayFqNum(channelBeans: PayTypeBean, fqNum: String): Boolean {
        // Null or empty fqInfos, or no exact fqNum match, returns false and selects nothing; only
        // the first match is marked.
        var isCheckFqNum = false
        val fqInfos = channelBeans.fqInfos
        if (!fqInfos.isNullOrEmpty()) {
            fqInfos.find { it.fqNum == fqNum }?.let {
                it.hasSelected = true
                isCheckFqNum = true
            }
        }
        return isCheckFqNum
    }

    /**
     * 标记折扣类型
     */
    @JvmStatic
    fun markDiscountTypes(datas: List<PayTypeBean>): List<PayTypeBean> {
        if (datas.isEmpty()) return datas

        // Mutates the beans in place and returns the same list; beans without a promptTag keep
        // whatever itemType they had.
        datas.forEachIndexed { index, channelBean ->
            if (!channelBean.promptTag.isNullOrEmpty()) {
                datas[index].itemType = PayTypeBean.PAY_TYPE_DISCOUNT
            }
        }
        return datas
    }

    /**
     * 重新编码默认渠道 JSON
     */
    @JvmStatic
    fun encodeDefaultChannel(defaultChannelSetting: String): Map<String, String> {
        // A malformed defaultChannelSetting makes the JSONObject constructor throw JSONException,
        // which is not caught here.
        val extraInfoJson = JSONObject(defaultChannelSetting)
        val params = hashMapOf<String, String>()
        val extraInfos = hashMapOf<String, String>()
        extraInfos[KEY_DEFAULT_CHANNEL] = extraInfoJson.optString(KEY_DEFAULT_CHANNEL)
        extraInfos[KEY_DEFAULT_SCHEME] = extraInfoJson.optString(KEY_DEFAULT_SCHEME)
        // Only the two keys survive. The result has the defaultChannelSetting shape that
        // parseDefaultChannel reads back, with a missing key re-encoded as an empty string.
        params["defaultChannelSetting"] = JsonUtils.toJson(extraInfos)
        return params
    }

    /**
     * Both parseDefaultChannel and encodeDefaultChannel read these names, so the two stay in step.
     */
    private const val KEY_DEFAULT_CHANNEL = "defaultChannel"
    private const val KEY_DEFAULT_SCHEME = "defaultScheme"
}
