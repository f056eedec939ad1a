package com.cytavel.android.component.environment;

/**
 * Generated resource id for app_name; the logger package's R$string holds the same value.
 */
public final class R$string {
    public static final int app_name = 2131755038;
}
