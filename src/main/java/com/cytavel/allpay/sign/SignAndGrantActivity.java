/*
 * Activity that runs an Alipay sign flow through one of three presenters and reports the outcome
 * through a static SignResultCallback. Static mode flags choose both the presenter and the intent
 * extra passed to it. start clears both flags, so a flow opened through start uses the app
 * presenter with signData. When the activity is relaunched with a return URI, handleSchemeResult
 * maps that URI to success or error, and the activity finishes without starting a new flow.
 */
package com.cytavel.allpay.sign;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import c.p.a.alipay.AlipayAppPresenter;
import c.p.a.alipay.AlipayPayContract;
import app.allpay.component.alipay.AlipayStringPresenter;
import c.p.a.alipay.AlipayWebPresenter;
import c.p.a.alipay.PayUrls;

import com.cytavel.allpay.base.AllPayBaseActivity;

import java.text.MessageFormat;

/**
 * 类描述:支付并签约
 */
public class SignAndGrantActivity extends AllPayBaseActivity implements AlipayPayContract.AlipayPayView {

    public static boolean uriMode;

    public static boolean stringMode;

    /**
     * Static, so a later launch through the return URI, which doesn't pass through start, still
     * reaches the callback that start last set.
     */
    public static SignResultCallback callback;

    public AlipayPayContract signHandler;

    public static void start(Context context, String signData, SignResultCallback callback) {
        uriMode = false;
        stringMode = false;
        SignAndGrantActivity.callback = callback;
        Intent intent = new Intent(context, SignAndGrantActivity.class);
        intent.putExtra("signData", signData);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViews() {
        super.initViews();
        if (uriMode) {
            signHandler = new AlipayWebPresenter(this, this);
        } else if (stringMode) {
            signHandler = new AlipayStringPresenter(this, this);
        } else {
            signHandler = new AlipayAppPresenter(this, this);
        }

        setLifecycleListener(signHandler);

        // 由回调地址打开时只处理结果
        if (handleSchemeResult()) {
            finish();
            return;
        }

        if (uriMode) {
            String signUri = getIntent().getStringExtra("signUri");
            signHandler.onOpenAlipayUrl(signUri);
        } else if (stringMode) {
            String signStr = getIntent().getStringExtra("signStr");
            signHandler.onOpenAlipaySign(signStr);
        } else {
            String data = getIntent().getStringExtra("signData");
            signHandler.onOpenAlipayApp(data);
        }
    }

    public final boolean handleSchemeResult() {
        Uri data = getIntent().getData();
        if (data == null) {
            return false;
        }
        String url = MessageFormat.format("{0}://{1}{2}", data.getScheme(), data.getHost(), data.getPath());
        if (PayUrls.webSignUrl().equalsIgnoreCase(url)) {
            String status = data.getQueryParameter("status");
            String code = data.getQueryParameter("code");
            // Only status NORMAL together with code 10000 counts as success; any other pair,
            // including missing parameters, reports error -1001.
            if ("NORMAL".equalsIgnoreCase(status) && "10000".equalsIgnoreCase(code)) {
                if (callback != null)
                    callback.onSuccess();
            } else {
                if (callback != null)
                    callback.onError(-1001, "支付并签约失败");
            }
            return true;
        }
        // The success and sign URLs both report success without checking any query parameters.
        if (PayUrls.successUrl().equalsIgnoreCase(url) || PayUrls.signUrl().equalsIgnoreCase(url)) {
            if (callback != null)
                callback.onSuccess();
            return true;
        }

        if (PayUrls.failUrl().equalsIgnoreCase(url)) {
            if (callback != null)
                callback.onError(-1001, "");
            return true;
        }

        // An unrecognized URI returns false, so initViews goes on to start a new sign flow.
        return false;
    }

    /**
     * onError gets -1001 from URI handling, with an empty message when the fail URL is matched.
     */
    public interface SignResultCallback {

        void onSuccess();

        void onError(int code, String message);
    }
}
