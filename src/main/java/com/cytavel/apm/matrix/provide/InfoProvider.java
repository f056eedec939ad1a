package com.cytavel.apm.matrix.provide;

/**
 * The user and channel that APM records and uploads carry.
 */
public interface InfoProvider {
    String userId();

    String channelId();
}
