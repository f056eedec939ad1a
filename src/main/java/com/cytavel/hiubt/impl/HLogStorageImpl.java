/*
 * Persists serialized tracking records in a chunked log store under the name "ubtLog" and hands
 * them back for upload. Writes append raw bytes, and flush pushes buffered data out. readChunks
 * takes the store's current chunk list and wraps it in a LogChunks reader, or returns the shared
 * empty reader when the list is null or empty. The reader concatenates, counts and deletes
 * messages across exactly those chunks.
 */
package com.cytavel.hiubt.impl;

import logchunk.store.core.ChunkLogStore;
import logchunk.store.core.LogChunk;

import android.content.Context;

import com.cytavel.hiubt.storage.LogChunkReader;
import com.cytavel.hiubt.storage.LogStorage;

import java.util.ArrayList;
import java.util.List;

public class HLogStorageImpl implements LogStorage {

    public HLogStorageImpl(Context context) {
        // ChunkLogStore is initialised here, before any method looks up the "ubtLog" log.
        ChunkLogStore.init(context);
    }

    @Override
    public void write(byte[] data) {
        ChunkLogStore.get("ubtLog").write(data, 0, data.length);
    }

    @Override
    public void flush() {
        ChunkLogStore.get("ubtLog").flush();
    }

    @Override
    public LogChunkReader readChunks(int count) {
        List<LogChunk> chunks = ChunkLogStore.get("ubtLog").chunks();
        if (chunks != null && chunks.size() > 0) {
            return new LogChunks(chunks);
        }
        return EmptyLogChunkReader.INSTANCE;
    }

    private static class LogChunks implements LogChunkReader {

        private List<LogChunk> chunks;
        /**
         * -1 marks "not yet counted", since a real count is never negative.
         */
        private int cachedLogCount = -1;

        public LogChunks(List<LogChunk> chunks) {
            this.chunks = chunks;
        }

        @Override
        public List<byte[]> readAll() {
            // Messages come out chunk by chunk in list order; a chunk returning null adds nothing.
            ArrayList<byte[]> allMsg = new ArrayList<>();
            for (int i = 0; i < this.chunks.size(); i++) {
                List<byte[]> msgs = this.chunks.get(i).readMessages();
                if (msgs != null)
                    allMsg.addAll(msgs);
            }
            return allMsg;
        }

        @Override
        public boolean delete() {
            for (int i = 0; i < this.chunks.size(); i++) {
                this.chunks.get(i).delete();
            }
            // Reports true without checking the individual chunk deletions.
            return true;
        }

        @Override
        public int getLogCounts() {
            // counted once, then served from the cache
            if (this.cachedLogCount != -1)
                return this.cachedLogCount;
            int count = 0;
            for (int i = 0; i < this.chunks.size(); i++) {
                List<byte[]> msgs = this.chunks.get(i).readMessages();
                count += msgs == null ? 0 : msgs.size();
            }
            this.cachedLogCount = count;
            return count;
        }
    }
}
