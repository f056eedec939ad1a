/*
 * Drives one payment from the aggregate data set on it. submitPayment builds a CCbPayConfigRequest
 * from that data. If the channel is the mini-program code, the request goes as JSON straight to
 * handler 205. Otherwise PayApi is asked for a ComponentData config on an io thread, and back on
 * the main thread the payment is either settled as a balance payment or sent to a launcher chosen
 * by the returned channel code. The activity, callback, payType, extraParams and aggregateData
 * fields are shared by every step, so setAggregateData, and usually setCallback, must be called
 * before submitPayment. Results go to the ResultCallback and are tracked as page-view events.
 */
package pay.cashier;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.api.callback.ApiObserver;
import c.p.a.alipay.PayUrls;
import app.pay.api.PayApi;
import c.p.a.g.callback.ComponentCallback;
import c.p.a.g.callback.ResultCallback;
import pay.core.PayHandler;
import pay.core.PayHandlerFactory;
import pay.core.callback.PayCallback;
import pay.core.callback.PayResultListener;
import app.pay.webbank.WebBankPay;
import app.pay.service.ServiceLocator;
import app.pay.state.PayState;
import app.pay.state.PayStateHolder;
import c.p.a.util.JsonUtils;
import app.ubt.log.NetworkMonitor;
import c.p.a.util.StringUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.ubt2.UbtManager;

import com.cytavel.allpay.paycomponent.model.api.CCbPayConfigRequest;
import com.cytavel.allpay.paycomponent.model.entity.AggregateData;
import com.cytavel.allpay.paycomponent.model.entity.ComponentData;
import com.cytavel.allpay.paycomponent.model.entity.CredentialData;
import com.cytavel.allpay.paycomponent.model.entity.OrderInfoBean;
import com.cytavel.allpay.paycomponent.model.entity.PayTypeBean;
import com.cytavel.allpay.paycomponent.model.entity.PayTypeEnum;
import com.cytavel.allpay.sign.SignAndGrantActivity;
import com.cytavel.hiubt.event.BaseUbtEvent;
import com.cytavel.hiubt.event.PageViewEvent;

import java.util.HashMap;
import java.util.List;

/**
 * 支付处理器
 */
public class PayProcessor {
    
    /**
     * Host activity used to create handlers, check for the sign activity and build WebBankPay; it
     * is set once, in the constructor.
     */
    private Activity activity;
    /**
     * Extra entries merged last into the request extension in buildPayRequest, so on a duplicate
     * key they override the BEST_PAY presets; null means nothing is merged.
     */
    private HashMap<String, Object> extraParams;

    //支付结果回调
    private ResultCallback callback = null;
    //支付组件数据回调
    private ComponentCallback componentListener = null;
    //支付信息
    private AggregateData aggregateData = null;
    //是否走的标准收银台
    private boolean standardCashierNew = false;

    /**
     * Passed to every PayHandler. On the mini-program path its extension replaces the one built by
     * buildPayRequest.
     */
    private PayTypeBean payType = null;

    public PayProcessor(Activity activity) {
        this.activity = activity;
    }

    public void setPayType(PayTypeBean payType) {
        this.payType = payType;
    }

    /**
     * 处理支付请求（主入口）
     */
    public void submitPayment() {
        // Without aggregate data no request can be built, so the call does nothing and no callback
        // fires.
        if (aggregateData == null) {
            return;
        }

        // 步骤1：构建请求参数
        CCbPayConfigRequest request = buildPayRequest();
        
        // 步骤2：判断支付流程类型，选择不同的处理方式
        if (isWechatMiniProgram()) {
            // The mini-program path skips the config request; the built request is reshaped and
            // handed to a handler directly.
            handleWechatMiniProgramPay(request);
            return;
        }
        
        // 步骤3：标准支付流程
        executeStandardPay(request);
    }

    /**
     * 处理微信小程序支付（特殊流程）
     */
    private void handleWechatMiniProgramPay(CCbPayConfigRequest request) {
        HashMap<String, Object> extension = new HashMap<>();
        PayTypeBean payTypeBean = this.payType;
        // Overwrites the extension from buildPayRequest, dropping extraParams and the BEST_PAY
        // presets; with no payType an empty map is sent instead.
        request.setExtension(payTypeBean != null ? payTypeBean.getExtension() : extension);
        sendEncryptedRequest(request);
    }

    /**
     * 执行标准支付流程
     */
    private void executeStandardPay(CCbPayConfigRequest request) {
        // 请求支付配置
        ServiceLocator.INSTANCE.getService(PayApi.class)
                .requestCcbPayConfig(request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ComponentData>() {
                    @Override
                    public void onApiSuccess(ComponentData result) {
                        super.onApiSuccess(result);
                        // A null body ends the flow here, so the caller gets neither success nor
                        // failure.
                        if (result == null) {
                            return;
                        }

                        // 通知外部组件监听器
                        if (componentListener != null) {
                            // The listener sees the raw config before any payment starts, for
                            // balance and third-party channels alike.
                            componentListener.onComponentData(result);
                        }

                        // 根据不同的渠道执行不同的支付流程
                        String channelCode = result.getChannel();
                        // Balance needs no external SDK: the status in the response is already the
                        // final result.
                        if (isBalancePayment(channelCode)) {
                            // 余额支付，不用调起SDK，直接回调结果
                            handleBalancePaymentResult(result);
                        } else {
                            // 需调起SDK，请求落地第三方支付
                            launchThirdPartyPay(result, channelCode);
                        }
                    }

                    @Override
                    public void notLoginOrTokenInvalid() {
                        super.notLoginOrTokenInvalid();
                        if (PayProcessor.this.callback != null) {
                            // Login problems map to the fixed code -1002 and, unlike other API
                            // failures, are not tracked as an error event.
                            PayProcessor.this.callback.onFailure(-1002, "用户未登录");
                        }
                    }

                    @Override
                    public void onApiFailed(int errorCode, String errorMsg) {
                        super.onApiFailed(errorCode, errorMsg);
                        
                        // 上报支付错误
                        reportPayError(errorCode, errorMsg);
                        
                        // 回调错误信息
                        if (PayProcessor.this.callback != null) {
                            // The server's code and message are passed on unchanged, after the
                            // error event has been tracked.
                            PayProcessor.this.callback.onFailure(errorCode, errorMsg);
                        }
                    }
                });
    }

    /**
     * 判断是否为余额支付
     */
    private boolean isBalancePayment(String channelCode) {
        // channelCode is the argument to equals, so a null code from the response gives false
        // rather than an exception.
        return PayTypeEnum.BALANCE_PAY.getChannelCode().equals(channelCode);
    }

    /**
     * 处理余额支付结果
     */
    private void handleBalancePaymentResult(ComponentData componentData) {
        // With no callback nothing is tracked either, because this return comes before
        // reportResult.
        if (callback == null) {
            return;
        }
        
        // Status is compared ignoring case, so "SUCCESS" and "success" both count as success; a
        // null or any other status fails with -1001 and is tracked as -1.
        if (componentData.getStatus() != null 
            && componentData.getStatus().equalsIgnoreCase("success")) {
            callback.onSuccess();
            reportResult("SUCCESS");
        } else {
            callback.onFailure(-1001, "支付失败");
            reportResult("-1");
        }
    }

    /**
     * 启动第三方支付
     */
    private void launchThirdPartyPay(ComponentData result, String channelCode) {
        // A missing credential turns method, params and url into empty strings, so handlers
        // receive "" and never null from here.
        CredentialData credentialData = result.getCredential();
        String method;
        String param;
        String url;
        if (credentialData != null) {
            param = credentialData.getParams();
            url = credentialData.getUrl();
            method = credentialData.getMethod();
        } else {
            method = "";
            param = "";
            url = "";
        }
        
        // 根据不同渠道类型分发支付
        if (isAlipayChannel(channelCode)) {
            // Checks run in this order and the first match wins; a code that matches none starts
            // nothing and fires no callback.
            handleAlipayPay(method, param);
        } else if (isWechatPayChannel(channelCode)) {
            handleWechatPayPay(result.getExtra());
        } else if (isCcbPayChannel(channelCode)) {
            handleCcbPay(param);
        } else if (isCmbcPayChannel(channelCode)) {
            handleCmbcPay(param, url, result.getOriginUrl());
        } else if (isBocPayChannel(channelCode)) {
            handleBocPay(param, result.getOrders());
        } else if (isBestPayChannel(channelCode)) {
            handleBestPay(method, param);
        } else if (isCmbPayChannel(channelCode)) {
            handleCmbPay(result.getExtra());
        }
    }

    /**
     * 构建支付请求参数
     * 
     * @return 支付请求对象
     */
    private CCbPayConfigRequest buildPayRequest() {
        // The pay token from the shared state becomes systemCode; when there is no state, an empty
        // string is sent.
        PayState instance = PayStateHolder.INSTANCE.getPayState();
        String systemCode = instance != null ? instance.getPayToken() : "";
        
        CCbPayConfigRequest payRequest = new CCbPayConfigRequest();
        payRequest.setAmount(aggregateData.getAmount());
        payRequest.setAdCode(aggregateData.getAdCode());
        payRequest.setCityCode(aggregateData.getCityCode());
        payRequest.setChannel(aggregateData.getChannel());
        payRequest.setBusinessType(aggregateData.getBusinessType());
        payRequest.setSystemCode(systemCode);
        // Order and combined-with lists are sent as JSON strings, not as nested objects.
        payRequest.setOrders(JsonUtils.toJson(aggregateData.getOrdersData()));
        payRequest.setCombinedWith(JsonUtils.toJson(aggregateData.getCombinedWithData()));
        payRequest.setClientIP(NetworkMonitor.getClientIp());
        payRequest.setMarketingActivityId(aggregateData.getMarketId());
        
        // 支付并授权时的回调地址
        if (aggregateData.isPayAndGranted()) {
            // Only pay-and-grant requests carry the success and fail URLs; other requests leave
            // them unset.
            payRequest.setReturnUrl(PayUrls.successUrl());
            payRequest.setRequestFromUrl(PayUrls.failUrl());
        }
        
        // 设置分期信息
        if (!TextUtils.isEmpty(aggregateData.getFqNum())) {
            // Installment number and seller percent are set together, and only when an installment
            // number is present.
            payRequest.setFqNum(aggregateData.getFqNum());
            payRequest.setFqSellerPercent(aggregateData.getFqSellerPercent());
        }
        
        // 设置来源信息
        if (!StringUtils.isStringEmpty(aggregateData.getActionOrigin())) {
            payRequest.setActionOrigin(aggregateData.getActionOrigin());
        } else {
            // An empty origin defaults to StandardCashier; on the mini-program path this field is
            // blanked again later.
            payRequest.setActionOrigin("StandardCashier");
        }
        
        if (!StringUtils.isStringEmpty(aggregateData.getCreditModel())) {
            payRequest.setCreditModel(aggregateData.getCreditModel());
        }
        if (!StringUtils.isStringEmpty(aggregateData.getSignChannel())) {
            payRequest.setSignChannel(aggregateData.getSignChannel());
        }
        
        // 设置扩展参数
        HashMap<String, Object> extension = new HashMap<>();
        // Only the BEST_PAY channel, matched ignoring case, gets three fixed preset entries.
        if (PayTypeEnum.BEST_PAY.getChannelCode().equalsIgnoreCase(aggregateData.getChannel())) {
            extension.put("institutionType", "MERCHANT");
            extension.put("platform", "android_4.0");
            extension.put("tradeType", "acquiring");
        }
        if (extraParams != null) {
            // putAll runs after the presets, so an extraParams entry keyed tradeType, for example,
            // replaces "acquiring".
            extension.putAll(extraParams);
        }
        payRequest.setExtension(extension);
        
        return payRequest;
    }

    // 渠道判断方法
    private boolean isAlipayChannel(String channelCode) {
        return PayTypeEnum.ALI_PAY.getChannelCode().equals(channelCode) 
            || PayTypeEnum.HUABEI_PAY.getChannelCode().equals(channelCode)
            || PayTypeEnum.HUABEIPRE_PAY.getChannelCode().equals(channelCode)
            || PayTypeEnum.ALI_NO_PWD_PAY.getChannelCode().equals(channelCode)
            || PayTypeEnum.HUABEI_AUTO_PAY.getChannelCode().equals(channelCode);
    }

    private boolean isWechatPayChannel(String channelCode) {
        return PayTypeEnum.WECHAT_PAY.getChannelCode().equals(channelCode)
            || PayTypeEnum.WECHAT_NO_PWD_PAY.getChannelCode().equals(channelCode);
    }

    private boolean isCcbPayChannel(String channelCode) {
        return PayTypeEnum.CCB_BANK_PAY.getChannelCode().equals(channelCode);
    }

    private boolean isCmbcPayChannel(String channelCode) {
        return PayTypeEnum.CMBC_BANK_PAY.getChannelCode().equals(channelCode)
            || PayTypeEnum.CMBC_BANK_INSTALLMENT_PAY.getChannelCode().equals(channelCode);
    }

    private boolean isBocPayChannel(String channelCode) {
        return PayTypeEnum.BOC_BANK_PAY.getChannelCode().equals(channelCode);
    }

    private boolean isBestPayChannel(String channelCode) {
        return PayTypeEnum.BEST_PAY.getChannelCode().equals(channelCode);
    }

    private boolean isCmbPayChannel(String channelCode) {
        return PayTypeEnum.CMB_PAY.getChannelCode().equals(channelCode);
    }

    // 支付处理方法
    private void handleAlipayPay(String method, String param) {
        // Method HERF means a sign-and-grant flow through SignAndGrantActivity. Any other method,
        // including the empty one from a missing credential, goes to handler 2 with the params.
        if ("HERF".equals(method)) {
            // 处理签约授权支付
            processSignAndGrant(param);
        } else {
            // 普通支付，走支付宝
            launchChannelPay(activity, 2, param, callback);
        }
    }

    /**
     * Sends the response's extra object serialized to JSON to handler 1, not the credential
     * params.
     */
    private void handleWechatPayPay(Object extra) {
        // 微信支付
        launchChannelPay(activity, 1, 
                        JsonUtils.toJson(extra), callback);
    }

    private void handleCcbPay(String param) {
        // 建行支付 CCB_BANK_PAY
        launchChannelPay(activity, 7, param, callback);
    }

    /**
     * The only channel routed through WebBankPay, which also needs the credential url and the
     * response's origin url.
     */
    private void handleCmbcPay(String param, String url, String originUrl) {
        // 民生支付 CMBC_BANK_PAY
        launchWebPay(activity, param, url, originUrl, callback);
    }

    private void handleBocPay(String param, List<OrderInfoBean> orders) {
        // 中行支付 BOC_BANK_PAY
        if (!StringUtils.isListEmpty(orders)) {
            // Stores the first order in the shared PayState before the handler starts; a null or
            // empty list skips this, but the payment still starts.
            app.pay.api.PayState.getInstance().setOrderInfo(orders.get(0));
        }
        launchChannelPay(activity, 5, param, callback);
    }

    private void handleBestPay(String method, String param) {
        // 翼支付 BEST_PAY
        if ("HERF".equals(method)) {
            // A HERF method ends the BEST_PAY flow here, with no handler started and no callback.
            return;
        }
        launchChannelPay(activity, 8, param, callback);
    }

    /**
     * Like the WECHAT branch, it serializes the extra object to JSON, here for handler 4.
     */
    private void handleCmbPay(Object extra) {
        // 招行支付 CMB_PAY
        String json = JsonUtils.toJson(extra);
        launchChannelPay(activity, 4, json, callback);
    }

    /**
     * 处理签约授权支付
     */
    private void processSignAndGrant(String param) {
        try {
            Intent intent = new Intent(activity, SignAndGrantActivity.class);
            // Checks the activity is declared before starting it, so an undeclared one fails with
            // -1005 instead of throwing.
            if (activity.getPackageManager()
                    .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
                if (callback != null) {
                    callback.onFailure(-1005, "请在注册清单文件中注册免密支付Activity");
                }
                return;
            }
            
            SignAndGrantActivity.start(activity, param,
                    new SignAndGrantActivity.SignResultCallback() {
                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            if (callback != null) {
                                callback.onFailure(errorCode, errorMsg);
                                // The result is tracked only when a callback is set; in
                                // launchChannelPay tracking runs through a separate listener
                                // instead.
                                reportResult("-1");
                            }
                        }

                        @Override
                        public void onSuccess() {
                            if (callback != null) {
                                callback.onSuccess();
                                reportResult("SUCCESS");
                            }
                        }
                    });
        } catch (ActivityNotFoundException exception) {
            // If starting still throws ActivityNotFoundException, the trace is only printed and no
            // callback fires.
            exception.printStackTrace();
        }
    }

    /**
     * 调起普通第三方渠道支付接口
     */
    private void launchChannelPay(Activity activity, int channel, String payParam, 
                                  final ResultCallback callback) {
        // A channel number the factory doesn't handle yields null; the method then returns with no
        // callback.
        PayHandler payHandler = PayHandlerFactory.createHandler(channel, activity);
        if (payHandler == null) {
            return;
        }
        
        // Params, pay type, callback and result listener must all be set before pay() starts the
        // handler.
        payHandler.setPayParams(payParam);
        payHandler.setPayType(payType);
        payHandler.setCallback(new PayCallback() {
            @Override
            public void onError(int code, String msg) {
                if (callback != null) {
                    // The handler's error code is replaced by -1999; only its message reaches the
                    // caller.
                    callback.onFailure(-1999, msg);
                }
            }

            @Override
            public void onSuccess(String code) {
                if (callback != null) {
                    // The success code string from the handler is dropped.
                    callback.onSuccess();
                }
            }
        });
        payHandler.setResultListener(new PayResultListener() {
            @Override
            public void onResult(String result) {
                // Each raw result string from the handler is tracked, apart from the success or
                // failure callback.
                reportResult(result);
            }
        });
        payHandler.pay();
    }

    /**
     * 调起网页银行支付接口
     */
    private void launchWebPay(Activity activity, String params, String url, 
                             String origin, final ResultCallback callback) {
        WebBankPay webBankPay = new WebBankPay(activity);
        // Arguments go in the order url, params, origin here, while this method takes params
        // before url.
        webBankPay.setPayParams(url, params, origin);
        webBankPay.setCallback(new PayCallback() {
            @Override
            public void onError(int code, String msg) {
                if (callback != null) {
                    callback.onFailure(-1999, msg);
                }
            }

            @Override
            public void onSuccess(String code) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
        webBankPay.setResultListener(new PayResultListener() {
            @Override
            public void onResult(String result) {
                reportResult(result);
            }
        });
        webBankPay.pay();
    }

    /**
     * 是否微信小程序类型订单
     */
    private boolean isWechatMiniProgram() {
        // Matches the aggregate channel ignoring case; aggregateData is non-null here because
        // submitPayment checks it first.
        if (PayTypeEnum.WECHAT_MINI_PROGRAM.getChannelCode().equalsIgnoreCase(aggregateData.getChannel())) {
            return true;
        }
        return false;
    }

    /**
     * 上报支付错误
     */
    private void reportPayError(int errorCode, String errorMsg) {
        // Any exception while building or tracking the event is swallowed, so reporting never
        // interrupts the payment flow.
        try {
            BaseUbtEvent failEvent = new PageViewEvent("platform", "PaymentError");
            // standardCashierNew is sent as the string True or False.
            failEvent.putBusinessInfo("isStandardCashierNew",
                    standardCashierNew ? "True" : "False");
            failEvent.putBusinessInfo("ApiName", "com.alphapay.paymentOrder.pay");
            failEvent.putBusinessInfo("ErrorCode", String.valueOf(errorCode));
            failEvent.putBusinessInfo("ErrorMsg", errorMsg);
            // Only the first order's ids are attached; with no orders the event is sent without
            // them.
            if (aggregateData.getOrdersData() != null && !aggregateData.getOrdersData().isEmpty()) {
                failEvent.putBusinessInfo("business_trade_no", aggregateData.getOrdersData().get(0).getOrderId());
                failEvent.putBusinessInfo("order_voucher_no", aggregateData.getOrdersData().get(0).getGuid());
            }
            UbtManager.getInstance().track(failEvent);
        } catch (Exception e) {

        }
    }

    /**
     * 上报支付结果
     */
    private void reportResult(String resultCode) {
        try {
            BaseUbtEvent event = new PageViewEvent("platform", "PaymentResult");
            // The channel comes from the submitted aggregate data, not from the channel the server
            // returned.
            event.putBusinessInfo("fund_channels", aggregateData.getChannel());
            // Codes arriving here include SUCCESS and -1 from this class, plus whatever strings
            // the handlers report.
            event.putBusinessInfo("PayStatusCode", String.valueOf(resultCode));
            if (aggregateData.getOrdersData() != null && !aggregateData.getOrdersData().isEmpty()) {
                event.putBusinessInfo("business_trade_no", aggregateData.getOrdersData().get(0).getOrderId());
                event.putBusinessInfo("order_voucher_no", aggregateData.getOrdersData().get(0).getGuid());
            }
            UbtManager.getInstance().track(event);
        } catch (Exception e) {

        }
    }

    /**
     * 清空请求中的部分字段后，以小程序渠道调起支付
     */
    private void sendEncryptedRequest(CCbPayConfigRequest request) {
        // Blanks these request fields before the whole request is serialized to JSON for handler
        // 205.
        request.setActionOrigin("");
        request.setCurrentSdkOS("");
        request.setAction("");
        request.setToken("");
        request.setTicket("");
        request.setVersion("");
        String data = JsonUtils.toJson(request);
        launchChannelPay(activity, 205, data, callback);
    }

    public void setExtraParams(HashMap<String, Object> extraParams) {
        // Read only by buildPayRequest, so it must be set before submitPayment to take effect.
        this.extraParams = extraParams;
    }

    public void setCallback(ResultCallback callback) {
        // Read when each outcome arrives, so a callback set after submitPayment still receives
        // later results.
        this.callback = callback;
    }

    public void setComponentListener(ComponentCallback componentCallback) {
        componentListener = componentCallback;
    }

    /**
     * Must be set before submitPayment; reporting reads it again later, after the async responses
     * arrive.
     */
    public void setAggregateData(AggregateData data) {
        aggregateData = data;
    }
}
