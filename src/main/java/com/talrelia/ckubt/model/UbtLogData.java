package com.talrelia.ckubt.model;

import android.text.TextUtils;

import json.bean.meta.annotation.IgnoreUnknown;

import java.io.Serializable;

/**
 * 日志的数据Bean等
 */
@IgnoreUnknown(ignoreUnknown = true)
public class UbtLogData implements Serializable {

    public LogCondition logCondition;


    public void applyMata(EntityMata mata) {
    }

    public void noteMessage(String message) {
    }

    /**
     * Does nothing until a condition is set or when the trace is empty. A new trace replaces any
     * earlier "stackTrace" entry.
     */
    public void addStackTrace(String stackTrace) {
        if (logCondition == null||TextUtils.isEmpty(stackTrace)){
            return;
        }
        logCondition.put("stackTrace", stackTrace);
    }

    /**
     * Passing null makes addStackTrace a no-op.
     */
    public void setLogCondition(LogCondition logCondition) {
        this.logCondition = logCondition;
    }
}
