/*
 * Wraps one session of the native "keyboardGuard" library for guarded password entry. The
 * constructor gets a session handle from initNativeSession and stores it in m_handler. Each
 * instance wrapper passes that handle as the first argument of its private native counterpart.
 * Callers configure the session (lengths, regex, dictionary filter, nonce, public key, license,
 * algorithm mode), then feed characters with pushPwdChar, popPwdChar and setPwdEidtextClear. They
 * read results such as getEncResult, getLength or verify, and finally call dispose. checkRoot is
 * static and needs no session.
 */
package com.galtaria.secsuite.keyboardguard;

import android.content.Context;

import java.io.DataOutputStream;

public class KbGuardJNILib {
    public long m_handler = -1L;
    public String m_name = null;
    /**
     * Java copy of the last value given to setAlgorithmMode; it starts at 0, so getEncResult takes
     * the plain native path until mode 2 is set.
     */
    public int m_mode;

    static {
        // Runs when the class is initialized and binds the native methods below; if the library
        // cannot be found, loadLibrary throws UnsatisfiedLinkError and the class cannot be used.
        System.loadLibrary("keyboardGuard");
    }

    public void dispose() {
        disposeNativeSession(m_handler);
    }

    public String getChecksum(int idx) {
        return getNativeChecksum(m_handler, idx);
    }

    public int getComplexLevel() {
        return getNativeComplexLevel(m_handler);
    }

    public String getDeviceInfo() {
        return getNativeDeviceInfo(m_handler);
    }

    public String getEncResult() {
        // Mode 2 uses the three-argument native call with hmacLen and policy both 0. For example,
        // setAlgorithmMode(2) followed by getEncResult() calls getNativeEncResultSM(m_handler, 0,
        // 0); every other mode calls getNativeEncResult.
        if (m_mode == 2) {
            return getEncResult(0, 0);
        }
        return getNativeEncResult(m_handler);
    }

    private String getEncResult(int hmacLen, int policy) {
        return getNativeEncResultSM(m_handler, hmacLen, policy);
    }

    public String getKbProtocol() {
        return getNativeKBProtocol(m_handler);
    }

    public String getLastErrorCode() {
        return getNativeLastErrorCode(m_handler);
    }

    public int getLength() {
        return getNativeLength(m_handler);
    }

    public String getName() {
        return this.m_name;
    }

    public long getVersion() {
        return getNativeVersion(m_handler);
    }

    public static boolean isRoot() {
        return checkRoot();
    }

    public void popPwdChar() {
        delNativeLastChar(m_handler);
    }

    public void pushPwdChar(String ch) {
        putNativeChar(m_handler, ch);
    }

    public void setAlgorithmMode(int mode) {
        m_mode = mode;
        // The Java copy is updated along with the native setting so that getEncResult branches on
        // the same mode.
        setNativeAlgorithmMode(m_handler, mode);
    }

    public void setDictFilter(String pattern) {
        setNativeDictFilter(m_handler, pattern);
    }

    public boolean setLicense(String cert) {
        return setNativeLicense(m_handler, cert);
    }

    public void setMaxLength(int maxLen) {
        setNativeMaxLength(m_handler, maxLen);
    }

    public void setMinLength(int minLen) {
        setNativeMinLength(m_handler, minLen);
    }

    public void setNonce(String nonce) {
        setNativeNonce(m_handler, nonce);
    }

    public void setPwdEidtextClear() {
        clearNativeAllChar(m_handler);
    }

    public void setRegex(String pattern) {
        setNativeRegex(m_handler, pattern);
    }

    public boolean setpublicKeyDER(String cert) {
        return setNativePublicKeyDER(m_handler, cert);
    }

    public boolean syncKBProtocol(String data) {
        return syncNativeKBProtocol(m_handler, data);
    }

    public int verify() {
        return getNativeVerify(m_handler);
    }

    public KbGuardJNILib(Context context, String name) {
        // The name is kept only on the Java side, for getName; the Context goes to native code.
        m_handler = initNativeSession(context, name);
        m_name = name;
    }

    private native void clearNativeAllChar(long handle);

    private native int delNativeLastChar(long handle);

    private native void disposeNativeSession(long handle);

    private native String getNativeChecksum(long handle, int idx);

    private native int getNativeComplexLevel(long handle);

    private native String getNativeDeviceInfo(long handle);

    private native String getNativeEncResult(long handle);

    private native String getNativeEncResultSM(long handle, int hmacLen, int policy);

    private native String getNativeKBProtocol(long handle);

    private native String getNativeLastErrorCode(long handle);

    private native int getNativeLength(long handle);

    private native long getNativeVersion(long handle);

    private native int getNativeVerify(long handle);

    private native long initNativeSession(Context context, String name);

    private native int putNativeChar(long handle, String ch);

    private native void setNativeAlgorithmMode(long handle, int mode);

    private native void setNativeDictFilter(long handle, String pattern);

    private native boolean setNativeLicense(long handle, String cert);

    private native void setNativeMaxLength(long handle, int maxLen);

    private native void setNativeMinLength(long handle, int minLen);

    private native void setNativeNonce(long handle, String nonce);

    private native boolean setNativePublicKeyDER(long handle, String cert);

    private native void setNativeRegex(long handle, String pattern);

    private native boolean syncNativeKBProtocol(long handle, String data);

    // Runs "su" and treats a zero exit code as root access
    public static synchronized boolean checkRoot() {
        // Both start as null so the catch blocks close the stream only if it was opened.
        Process process = null;
        DataOutputStream os = null;
        boolean rooted = false;
        try {
            // If no su binary can be run, exec throws and the first catch returns false.
            process = Runtime.getRuntime().exec("su");
            os = new DataOutputStream(process.getOutputStream());
            // Sending exit ends the su shell at once, so waitFor returns instead of blocking on an
            // open stdin.
            os.writeBytes("exit\n");
            os.flush();
            // A non-zero exit status, such as a refused su, leaves rooted false.
            if (process.waitFor() == 0) {
                rooted = true;
            }
        } catch (Exception e) {
            try {
                if (os != null) {
                    os.close();
                }
                process.destroy();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            return false;
        } catch (Throwable th) {
            try {
                if (os != null) {
                    os.close();
                }
                process.destroy();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            throw th;
        }
        try {
            os.close();
            process.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rooted;
    }

}
