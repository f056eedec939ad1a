package com.talrelia.ckubt;

public final class R$style {
    public static final int AppTheme = 2131820552;
}
