/*
 * Three brand constants with no fields or methods, UNKNOWN first.
 */
package com.dravarix.game.yiju.util;

/**
 * 品牌枚举类
 */
public enum BrandUtil$Brand {
    UNKNOWN, SAMSUNG, HUAWEI
}
