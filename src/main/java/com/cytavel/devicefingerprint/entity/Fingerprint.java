package com.cytavel.devicefingerprint.entity;

/**
 * The device fingerprint that the session-secret request sends.
 */
public class Fingerprint {

    private String fingerPrint;

    public String getFingerPrint() {
        return fingerPrint;
    }

    public void setFingerPrint(String fingerPrint) {
        this.fingerPrint = fingerPrint;
    }
}
