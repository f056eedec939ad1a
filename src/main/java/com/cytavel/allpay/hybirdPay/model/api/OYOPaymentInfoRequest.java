/*
 * Request model, tagged with a getPaymentInfo action name, that carries businessType, tradeNo,
 * thirdCode, payType and money as strings. equals, hashCode and toString all read the five fields
 * through their getters, so equality and hashing use the same values. A subclass that overrides a
 * getter therefore changes all three.
 */
package com.cytavel.allpay.hybirdPay.model.api;

import app.net.sign.ActionName;
import app.net.sign.BaseRequest;

@ActionName("com.alphapay.paymentOrder.getPaymentInfo")
public class OYOPaymentInfoRequest extends BaseRequest {

    /**
     * 业务类型
     */
    public String businessType;

    public String tradeNo;

    public String thirdCode;

    //支付方式
    public String payType;

    //支付金额
    public String money;

    /**
     * A subclass that adds fields can override this to reject plain instances, which keeps equals
     * symmetric across the type hierarchy.
     */
    public boolean canEqual(Object o) {
        return o instanceof OYOPaymentInfoRequest;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OYOPaymentInfoRequest)) {
            return false;
        }
        OYOPaymentInfoRequest other = (OYOPaymentInfoRequest) o;
        // Asking the other object as well keeps equality symmetric when that object is a subclass
        // with its own canEqual rule.
        if (!other.canEqual(this)) {
            return false;
        }
        // State inherited from BaseRequest must also match, as judged by its equals.
        if (!super.equals(o)) {
            return false;
        }
        String thisBusinessType = getBusinessType();
        String otherBusinessType = other.getBusinessType();
        // Two nulls count as equal and a null never equals a non-null value. Otherwise
        // String.equals compares contents exactly, so case and whitespace matter. The same rule is
        // repeated for each field below.
        if (thisBusinessType == null ? otherBusinessType != null : !thisBusinessType.equals(otherBusinessType)) {
            return false;
        }
        String thisTradeNo = getTradeNo();
        String otherTradeNo = other.getTradeNo();
        if (thisTradeNo == null ? otherTradeNo != null : !thisTradeNo.equals(otherTradeNo)) {
            return false;
        }
        String thisThirdCode = getThirdCode();
        String otherThirdCode = other.getThirdCode();
        if (thisThirdCode == null ? otherThirdCode != null : !thisThirdCode.equals(otherThirdCode)) {
            return false;
        }
        String thisPayType = getPayType();
        String otherPayType = other.getPayType();
        if (thisPayType == null ? otherPayType != null : !thisPayType.equals(otherPayType)) {
            return false;
        }
        String thisMoney = getMoney();
        String otherMoney = other.getMoney();
        if (thisMoney == null ? otherMoney != null : !thisMoney.equals(otherMoney)) {
            return false;
        }
        return true;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getMoney() {
        return money;
    }

    public String getPayType() {
        return payType;
    }

    public String getThirdCode() {
        return thirdCode;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    @Override
    public int hashCode() {
        // Starts from the inherited hash plus 59 and folds in each field by multiplying by 59 and
        // adding the field's hash, with 0 for null. With all five fields null, the result is
        // (super.hashCode() + 59) * 59^5, wrapped by int overflow.
        int result = super.hashCode() + 59;
        String thisBusinessType = getBusinessType();
        result = result * 59 + (thisBusinessType == null ? 0 : thisBusinessType.hashCode());
        String thisTradeNo = getTradeNo();
        result = result * 59 + (thisTradeNo == null ? 0 : thisTradeNo.hashCode());
        String thisThirdCode = getThirdCode();
        result = result * 59 + (thisThirdCode == null ? 0 : thisThirdCode.hashCode());
        String thisPayType = getPayType();
        result = result * 59 + (thisPayType == null ? 0 : thisPayType.hashCode());
        String thisMoney = getMoney();
        return result * 59 + (thisMoney == null ? 0 : thisMoney.hashCode());
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setThirdCode(String thirdCode) {
        this.thirdCode = thirdCode;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    @Override
    public String toString() {
        // Null fields appear as the text null. Values are printed unmasked.
        return "OYOPaymentInfoRequest(businessType=" + getBusinessType() + ", tradeNo=" + getTradeNo() + ", thirdCode="
                + getThirdCode() + ", payType=" + getPayType() + ", money=" + getMoney() + ")";
    }

}
