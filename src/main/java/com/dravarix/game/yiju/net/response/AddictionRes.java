/*
 * Serializable response holding two pairs of ad app id and scale, a needCert flag, a session id, a
 * status and tips text, each behind a plain getter and setter. Apart from the strings, every field
 * is a boxed type and stays null until it is set.
 */
package com.dravarix.game.yiju.net.response;

import java.io.Serializable;

public class AddictionRes implements Serializable {

    public String csjAdAppId;
    /**
     * Boxed, so unboxing a null getCsjScale() into an int throws NullPointerException; the same
     * holds for gdtScale, needCert and status.
     */
    public Integer csjScale;
    public String gdtAdAppId;
    public Integer gdtScale;
    public Boolean needCert;
    public String sessionId;
    public Integer status;
    public String tips;

    public String getCsjAdAppId() {
        return csjAdAppId;
    }

    public Integer getCsjScale() {
        return csjScale;
    }

    public String getGdtAdAppId() {
        return gdtAdAppId;
    }

    public Integer getGdtScale() {
        return gdtScale;
    }

    public Boolean getNeedCert() {
        return needCert;
    }

    public String getSessionId() {
        return sessionId;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTips() {
        return tips;
    }

    public void setCsjAdAppId(String csjAdAppId) {
        this.csjAdAppId = csjAdAppId;
    }

    public void setCsjScale(Integer csjScale) {
        this.csjScale = csjScale;
    }

    public void setGdtAdAppId(String gdtAdAppId) {
        this.gdtAdAppId = gdtAdAppId;
    }

    public void setGdtScale(Integer gdtScale) {
        this.gdtScale = gdtScale;
    }

    public void setNeedCert(Boolean needCert) {
        this.needCert = needCert;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
