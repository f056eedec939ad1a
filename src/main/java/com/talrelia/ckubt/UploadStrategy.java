/*
 * Names two upload strategies, normal and immediate, with no behavior of their own.
 */
package com.talrelia.ckubt;

public enum UploadStrategy {

    /**
     * 正常上传策略
     */
    NORMAL,

    /**
     * 立即上传策略
     */
    IMMEDIATELY,

}
