/*
 * Holds a session id, a status, tips text, a flag for whether certification is needed and an app
 * id, with getters and setters that pass values through unchanged.
 */
package com.dravarix.lib.dorbelix.net.entity.res;

import java.io.Serializable;

public class AddictionRes implements Serializable {
    public String csjAdAppId;
    /**
     * needCert and status are boxed, so either stays null until set, and unboxing a null into
     * boolean or int throws NullPointerException.
     */
    public Boolean needCert;
    public String sessionId;
    public Integer status;
    public String tips;


    public String getCsjAdAppId() {
        return csjAdAppId;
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
