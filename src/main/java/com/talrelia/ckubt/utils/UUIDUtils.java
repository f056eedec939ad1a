/*
 * Produces random version-4 UUIDs in the standard 36-character hyphenated text form.
 */
package com.talrelia.ckubt.utils;

import java.util.UUID;

/**
 * UUID 工具类
 *
 */
public class UUIDUtils {
	
	/**
     * 获取随机UUID字符串
     * @return 返回UUID
     */
    public static String getUUID() {
        UUID uuid = UUID.randomUUID();
        return uuid.toString();
    }
}
