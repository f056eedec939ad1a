package com.cytavel.android.component.logger;

public final class R {
/**
 * Generated resource id for app_name; the environment package's R$string holds the same value.
 */
public static final class string {
    public static final int app_name = 2131755038;
}
}
