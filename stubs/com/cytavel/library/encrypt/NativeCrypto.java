/*
 * Stand-in for the native library "native-lib" behind com.cytavel.library.encrypt.l (JNI; no .so for
 * this JVM, so it can't load here). Takes the place of NativeCrypto, the name the signing code
 * (SecureParams, AssetSigner) uses for l. When the library loads it hands on to l; otherwise it says so
 * once and answers a fixed stand-in key, which is NOT the app's key (that lives in the native code).
 */
package com.cytavel.library.encrypt;

import android.content.res.AssetManager;
import android.util.Log;

import java.nio.charset.StandardCharsets;

public final class NativeCrypto {

    /** 16 bytes, an AES-128 key; the loopback backend stand-in uses the same one. */
    public static final String STAND_IN_KEY = "standin-key-0000";

    private static Boolean loaded;

    private NativeCrypto() {
    }

    public static byte[] encryptKey(byte[] bytes, int mode) {
        return loaded() ? l.Companion.encrypt(bytes, mode) : standInKey();
    }

    public static byte[] decryptKey(byte[] bytes, int mode) {
        return loaded() ? l.Companion.decrypt(bytes, mode) : standInKey();
    }

    public static byte[] encryptAsset(byte[] bytes, AssetManager assetManager) {
        return loaded() ? l.Companion.decryptAsset(bytes, assetManager) : standInKey();
    }

    private static byte[] standInKey() {
        return STAND_IN_KEY.getBytes(StandardCharsets.US_ASCII);
    }

    private static synchronized boolean loaded() {
        if (loaded == null) {
            try {
                System.loadLibrary("native-lib");
                loaded = true;
            } catch (UnsatisfiedLinkError e) {
                loaded = false;
                Log.w("NativeCrypto", "stand-in: native-lib can't load here, signing and encryption use a stand-in key");
            }
        }
        return loaded;
    }
}
