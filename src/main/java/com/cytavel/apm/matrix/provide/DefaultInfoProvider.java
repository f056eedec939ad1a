package com.cytavel.apm.matrix.provide;

/**
 * Used when the host gives no provider: no user, no channel.
 */
public class DefaultInfoProvider implements InfoProvider {
    @Override
    public String userId() {
        return "";
    }

    @Override
    public String channelId() {
        return "";
    }
}
