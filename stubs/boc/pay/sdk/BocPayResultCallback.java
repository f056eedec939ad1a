// Stand-in for the Bank of China pay SDK's result callback (not served): onResult(scheme, info).
package boc.pay.sdk;

public interface BocPayResultCallback {
    void onResult(String scheme, String info);
}
