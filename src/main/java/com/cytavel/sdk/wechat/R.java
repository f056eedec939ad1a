package com.cytavel.sdk.wechat;

public final class R {
public static final class string {
    /**
     * Same value as app_name in com.cytavel.thirdpartyauth.R, so both name one resource.
     */
    public static final int app_name = 2131755038;
}
}
