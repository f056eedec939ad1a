/*
 * Shared chunk that stands for no stored logs: it reports zero logs and null text, and delete
 * reports failure.
 */
package com.talrelia.ckubt;

public class EmptyLogChunk implements UbtLogChunk {
    private static EmptyLogChunk sEmptyLogChunk = new EmptyLogChunk();

    private EmptyLogChunk(){
        //nothing
    }

    public static UbtLogChunk get() {
        return sEmptyLogChunk;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public int getLogCounts() {
        return 0;
    }

    @Override
    public String getLogText() {
        // TextUtils.isEmpty treats null as empty, so this text ends an upload loop.
        return null;
    }
}
