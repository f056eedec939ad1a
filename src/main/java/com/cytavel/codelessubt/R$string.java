package com.cytavel.codelessubt;

/**
 * Same value as com.cytavel.authtype.R.string.app_name, so both refer to one resource.
 */
public final class R$string {
    public static final int app_name = 2131755038;
}
