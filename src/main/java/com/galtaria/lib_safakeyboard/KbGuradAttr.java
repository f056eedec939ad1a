/*
 * Holds the settings a PwdDialog is initialized with, as public mutable fields with defaults,
 * together with numeric constants for keyboard layouts, finish-button behavior, key-down behavior,
 * checksum hash types and algorithm modes. createKeyBoard in CwebPopPwdInputManager builds one
 * instance per keyboard and sets only name and kbdRandom, so every other field keeps its default.
 * The nested enums list mode and algorithm names with no numeric values attached.
 */
package com.galtaria.lib_safakeyboard;

public class KbGuradAttr {

    /**
     * The four QWERTY layouts below use 0 to 3, so this layout takes the next value, 4.
     */
    public static final short SOFT_KBD_NUMBER = 4;
    public static final short SOFT_KBD_QWERTY_ALPHA_LOWER = 0;
    public static final short SOFT_KBD_QWERTY_ALPHA_UPPER = 1;
    public static final short SOFT_KBD_QWERTY_SYMBOL_1 = 2;
    public static final short SOFT_KBD_QWERTY_SYMBOL_2 = 3;

    // 完成按钮风格
    public static final short SOFT_KBD_FINISH_MODE_CLOSE = 0;
    public static final short SOFT_KBD_FINISH_MODE_NOT_CLOSE = 1;

    // 密码键盘按键散落风格
    public static final short SOFT_KBD_MODE_KDOWN_CHANGE = 0;
    public static final short SOFT_KBD_MODE_KDOWN_NOCHANGE = 1;
    /**
     * Hash-type codes run without gaps from 0 to 5.
     */
    public static final int CHECKTYPE_MD5 = 0;
    public static final int CHECKTYPE_SHA1 = 1;
    public static final int CHECKTYPE_SHA224 = 2;
    public static final int CHECKTYPE_SHA256 = 3;
    public static final int CHECKTYPE_SHA384 = 4;
    public static final int CHECKTYPE_SHA512 = 5;
    /**
     * Algorithm modes fall into groups by value: 0 to 2, 10, and 20 to 22.
     */
    public static final int AlgorithmMode_SIMPLE_0 =  10;
    public static final int AlgorithmMode_WT_0 =  0;
    public static final int AlgorithmMode_WT_1 =  1;
    public static final int AlgorithmMode_WT_2 =  2;
    public static final int AlgorithmMode_DOUBLE_0 =  20;
    public static final int AlgorithmMode_DOUBLE_1 =  21;
    public static final int AlgorithmMode_DOUBLE_2 =  22;

    /**
     * 键盘名称
     */
    public String name = "demo keyboard guard";
    /**
     * 键盘类型
     */
    public short softkbdType=SOFT_KBD_QWERTY_ALPHA_LOWER;
    /**
     * 键盘样式
     */
    public short softkbdStype = SOFT_KBD_QWERTY_ALPHA_LOWER;
    /**
     * 键盘模式
     */
    public short softkbdMode=SOFT_KBD_MODE_KDOWN_CHANGE;
    /**
     * 遮罩字符
     */
    public String maskChar = "*";
    /**
     * 输入限制（可以输入的字符）
     */
    public String accepts = "[:print:]+";
    /**
     * 输入字符长度上限
     */
    public short maxLength = 20;
    /**
     * 输入字符长度下限
     */
    public short minLength = 6;
    /**
     * 随机键盘 为真随机，false为不随机键盘
     */
    public boolean kbdRandom = true;
    /**
     * Leaves every field at its initializer; callers change fields directly afterwards.
     */
    public KbGuradAttr(){
    }

    public enum TypeMode {
        CBC, // cbc mode
        CFB, // cfb mode
        OFB // ofb mode
    }
    public enum AlgorithmType {
        SM4,
        RC4,
        SM4_WHITE, // 白盒
        SM4_WHITE_ED,
        AES128,
        AES256,
        RSA1024,
        SA2048,
        CC256,
        M2,
    }
}
