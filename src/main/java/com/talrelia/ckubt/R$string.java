package com.talrelia.ckubt;

public final class R$string {
    public static final int app_name = 2131755038;
}
