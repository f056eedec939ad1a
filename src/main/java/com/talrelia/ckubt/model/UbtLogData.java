package com.talrelia.ckubt.model;

import android.text.TextUtils;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 日志的数据Bean等
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UbtLogData implements Serializable {

    public LogCondition logCondition;

    public EntityMata entityMata;

    public String message;

    private String pendingStackTrace;

    public void applyMata(EntityMata mata) {
        this.entityMata = mata;
    }

    public void setEntityMata(EntityMata mata) {
        applyMata(mata);
    }

    public void noteMessage(String message) {
        this.message = message;
    }

    public void setMessage(String message) {
        noteMessage(message);
    }

    /**
     * An empty trace is ignored. A trace given before the condition is set is kept and added when
     * the condition is set. A new trace replaces any earlier "stackTrace" entry.
     */
    public void addStackTrace(String stackTrace) {
        if (TextUtils.isEmpty(stackTrace)) {
            return;
        }
        if (logCondition == null) {
            pendingStackTrace = stackTrace;
            return;
        }
        logCondition.put("stackTrace", stackTrace);
    }

    public void setException(String stackTrace) {
        addStackTrace(stackTrace);
    }

    public void setLogCondition(LogCondition logCondition) {
        this.logCondition = logCondition;
        if (pendingStackTrace != null) {
            addStackTrace(pendingStackTrace);
            pendingStackTrace = null;
        }
    }

    public void setCondition(LogCondition condition) {
        setLogCondition(condition);
    }
}
