/*
 * Request model, tagged with a pay action name, that carries an amount as a double, a channel,
 * systemCode, clientIP, an extension map and a set of optional string fields. Jackson 1
 * annotations let deserialization skip JSON keys this class does not declare. equals and hashCode
 * cover the same eighteen declared fields plus the inherited state. The amount goes through
 * Double.compare and doubleToLongBits, and the other fields go through the sameValue and valueHash
 * helpers.
 */
package com.cytavel.allpay.paycomponent.model.api;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import app.net.sign.ActionName;

import java.util.HashMap;

/**
 * Because ignoreUnknown is set, JSON with extra keys still maps onto this class instead of
 * failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@ActionName("com.alphapay.paymentOrder.pay")
public class CCbPayConfigRequest extends BaseAllPayApiModel {

    /**
     * 支付金额
     */
    public double amount;

    public String channel;

    /**
     * 系统编码
     */
    public String systemCode;

    /**
     * 发起支付的手机ip
     */
    public String clientIP;

    /**
     * 扩展字段信息
     */

    public HashMap<String, Object> extension;
    public String orders;

    public String combinedWith;
    public String returnUrl;

    public String requestFromUrl;

    public String adCode;

    public String cityCode;

    public String fqNum;

    public String fqSellerPercent;

    public String marketingActivityId;

    public String signChannel;

    public String creditModel;

    public String actionOrigin;

    public String businessType;

    /**
     * A subclass adding fields can override this to reject plain instances, so equals stays
     * symmetric.
     */
    public boolean canEqual(Object o) {
        return o instanceof CCbPayConfigRequest;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CCbPayConfigRequest)) {
            return false;
        }
        CCbPayConfigRequest other = (CCbPayConfigRequest) o;
        // Checking from the other side keeps equality symmetric when o is a subclass with its own
        // canEqual rule.
        if (!other.canEqual(this)) {
            return false;
        }
        // State inherited from the parent chain must also match, as judged by the inherited
        // equals.
        if (!super.equals(o)) {
            return false;
        }
        // Double.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0.
        // This matches the bit pattern that hashCode hashes, so amounts of 0.0 and -0.0 make two
        // requests unequal.
        if (Double.compare(getAmount(), other.getAmount()) != 0) {
            return false;
        }
        if (!sameValue(getChannel(), other.getChannel())) {
            return false;
        }
        if (!sameValue(getSystemCode(), other.getSystemCode())) {
            return false;
        }
        if (!sameValue(getClientIP(), other.getClientIP())) {
            return false;
        }
        // HashMap equality compares entries, so two extension maps with the same keys and equal
        // values match whatever order they were filled in. Nested values are compared with their
        // own equals.
        if (!sameValue(getExtension(), other.getExtension())) {
            return false;
        }
        // The remaining fields are compared in declaration order, and the first mismatch returns
        // false.
        if (!sameValue(getOrders(), other.getOrders())) {
            return false;
        }
        if (!sameValue(getCombinedWith(), other.getCombinedWith())) {
            return false;
        }
        if (!sameValue(getReturnUrl(), other.getReturnUrl())) {
            return false;
        }
        if (!sameValue(getRequestFromUrl(), other.getRequestFromUrl())) {
            return false;
        }
        if (!sameValue(getAdCode(), other.getAdCode())) {
            return false;
        }
        if (!sameValue(getCityCode(), other.getCityCode())) {
            return false;
        }
        if (!sameValue(getFqNum(), other.getFqNum())) {
            return false;
        }
        if (!sameValue(getFqSellerPercent(), other.getFqSellerPercent())) {
            return false;
        }
        if (!sameValue(getMarketingActivityId(), other.getMarketingActivityId())) {
            return false;
        }
        if (!sameValue(getSignChannel(), other.getSignChannel())) {
            return false;
        }
        if (!sameValue(getCreditModel(), other.getCreditModel())) {
            return false;
        }
        if (!sameValue(getActionOrigin(), other.getActionOrigin())) {
            return false;
        }
        if (!sameValue(getBusinessType(), other.getBusinessType())) {
            return false;
        }
        return true;
    }

    // null-safe equality of two field values
    private static boolean sameValue(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    // hash of a field value, 0 for null
    private static int valueHash(Object value) {
        // Returning 0 for null pairs with sameValue treating two nulls as equal, so null fields
        // never give equal objects different hashes.
        return value == null ? 0 : value.hashCode();
    }

    public String getActionOrigin() {
        return actionOrigin;
    }

    public String getAdCode() {
        return adCode;
    }

    public double getAmount() {
        return amount;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getChannel() {
        return channel;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getClientIP() {
        return clientIP;
    }

    public String getCombinedWith() {
        return combinedWith;
    }

    public String getCreditModel() {
        return creditModel;
    }

    public HashMap<String, Object> getExtension() {
        return extension;
    }

    public String getFqNum() {
        return fqNum;
    }

    public String getFqSellerPercent() {
        return fqSellerPercent;
    }

    public String getMarketingActivityId() {
        return marketingActivityId;
    }

    public String getOrders() {
        return orders;
    }

    public String getRequestFromUrl() {
        return requestFromUrl;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public String getSignChannel() {
        return signChannel;
    }

    /**
     * These accessors override the inherited ones, so systemCode is read from and written to this
     * class's own field.
     */
    @Override
    public String getSystemCode() {
        return systemCode;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 59 and adds the next field's hash, so the
        // field order shapes the result and int overflow simply wraps.
        int result = super.hashCode() + 59;
        long amountBits = Double.doubleToLongBits(getAmount());
        // Folds the 64-bit pattern of amount into 32 bits by XOR-ing its high half into its low
        // half. For 1.0 the bits are 0x3FF0000000000000, the XOR gives 0x3FF000003FF00000, and the
        // int cast keeps 0x3FF00000.
        result = result * 59 + (int) (amountBits ^ amountBits >>> 32);
        result = result * 59 + valueHash(getChannel());
        result = result * 59 + valueHash(getSystemCode());
        result = result * 59 + valueHash(getClientIP());
        // A map's hash is the sum of its entries' hashes, so insertion order does not change it,
        // which is consistent with the map equality used in equals.
        result = result * 59 + valueHash(getExtension());
        result = result * 59 + valueHash(getOrders());
        result = result * 59 + valueHash(getCombinedWith());
        result = result * 59 + valueHash(getReturnUrl());
        result = result * 59 + valueHash(getRequestFromUrl());
        result = result * 59 + valueHash(getAdCode());
        result = result * 59 + valueHash(getCityCode());
        result = result * 59 + valueHash(getFqNum());
        result = result * 59 + valueHash(getFqSellerPercent());
        result = result * 59 + valueHash(getMarketingActivityId());
        result = result * 59 + valueHash(getSignChannel());
        result = result * 59 + valueHash(getCreditModel());
        result = result * 59 + valueHash(getActionOrigin());
        return result * 59 + valueHash(getBusinessType());
    }

    public void setActionOrigin(String actionOrigin) {
        this.actionOrigin = actionOrigin;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    /**
     * There is no range check, so negative, zero, NaN or infinite amounts are stored as given and
     * compared bit for bit.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setClientIP(String clientIP) {
        this.clientIP = clientIP;
    }

    public void setCombinedWith(String combinedWith) {
        this.combinedWith = combinedWith;
    }

    public void setCreditModel(String creditModel) {
        this.creditModel = creditModel;
    }

    /**
     * Stores the caller's map itself, so later changes to that map show up in this request and in
     * its equals and hashCode.
     */
    public void setExtension(HashMap<String, Object> extension) {
        this.extension = extension;
    }

    public void setFqNum(String fqNum) {
        this.fqNum = fqNum;
    }

    public void setFqSellerPercent(String fqSellerPercent) {
        this.fqSellerPercent = fqSellerPercent;
    }

    public void setMarketingActivityId(String marketingActivityId) {
        this.marketingActivityId = marketingActivityId;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public void setRequestFromUrl(String requestFromUrl) {
        this.requestFromUrl = requestFromUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public void setSignChannel(String signChannel) {
        this.signChannel = signChannel;
    }

    @Override
    public void setSystemCode(String systemCode) {
        this.systemCode = systemCode;
    }

    @Override
    public String toString() {
        // Writes every declared field, including clientIP and the extension map through the map's
        // own toString. The amount uses Double formatting, so 10 prints as 10.0.
        return "CCbPayConfigRequest(amount=" + getAmount() + ", channel=" + getChannel() + ", systemCode="
                + getSystemCode() + ", clientIP=" + getClientIP() + ", extension=" + getExtension() + ", orders="
                + getOrders() + ", combinedWith=" + getCombinedWith() + ", returnUrl=" + getReturnUrl()
                + ", requestFromUrl=" + getRequestFromUrl() + ", adCode=" + getAdCode() + ", cityCode=" + getCityCode()
                + ", fqNum=" + getFqNum() + ", fqSellerPercent=" + getFqSellerPercent() + ", marketingActivityId="
                + getMarketingActivityId() + ", signChannel=" + getSignChannel() + ", creditModel=" + getCreditModel()
                + ", actionOrigin=" + getActionOrigin() + ", businessType=" + getBusinessType() + ")";
    }

}
