/*
 * Accumulates a logical OR across calls: once the result is true, later or calls cannot clear it;
 * only setResult can reset it.
 */
package com.talrelia.ckubt.utils;

/**
 * 布尔运算工具
 *
 */
public class BooleanOperation {

    private boolean result = false;

    public boolean getResult() {
        return result;
    }

    public void or(boolean v) {
        if (result) {
            return;
        }
        if (v) {
            result = true;
        }
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
