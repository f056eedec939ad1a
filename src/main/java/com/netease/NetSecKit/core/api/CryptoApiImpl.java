/*
 * Implements CryptoApi by passing every call unchanged to one NativeCryptoImpl built in the
 * constructor with the same context. It adds no checks or conversions, so results, nulls and
 * exceptions are whatever NativeCryptoImpl produces. The methods are final, so subclasses cannot
 * change the forwarding.
 */
package com.netease.NetSecKit.core.api;

import android.content.Context;

import com.netease.NetSecKit.factory.NativeCryptoImpl;

/**
 * 加密接口的api实现类
 */
public class CryptoApiImpl implements CryptoApi {

    public NativeCryptoImpl nativeCrypto;

    public Context context;

    public CryptoApiImpl(Context ctx) {
        context = ctx;
        // If this constructor throws, the error leaves ServiceRegistry's initialization, and
        // NetSecKitProvider.getInstance catches it, logs it and returns null.
        nativeCrypto = new NativeCryptoImpl(ctx);
    }

    @Override
    public final int store(String str, byte[] s) {
        // The int result comes back from the native implementation without any check.
        return nativeCrypto.store(str, s);

    }

    @Override
    public final String getVersion() {
        return nativeCrypto.getVersion();
    }

    @Override
    public final String getValue(String str) {
        return nativeCrypto.getValue(str);
    }

    @Override
    public final String getDeviceId() {
        return nativeCrypto.getDeviceId();
    }

    @Override
    public final String decryptString(String str) {
        return nativeCrypto.decryptString(str);
    }

    @Override
    public final String getSignature() {
        return nativeCrypto.getSignature();
    }

    @Override
    public final byte[] getBytes(String str) {
        return nativeCrypto.getBytes(str);
    }

    @Override
    public final int getStatus(String str) {
        return nativeCrypto.getStatus(str);
    }

    @Override
    public final String encryptString(String str) {
        return nativeCrypto.encryptString(str);
    }

    @Override
    public final String hash(String str) {
        return nativeCrypto.hash(str);
    }

    @Override
    public final String sign(String str) {
        return nativeCrypto.sign(str);
    }

    @Override
    public final String encode(String str) {
        return nativeCrypto.encode(str);
    }

    @Override
    public final String decode(String str) {
        return nativeCrypto.decode(str);
    }

    @Override
    public final String md5(String str) {
        return nativeCrypto.md5(str);
    }

}
