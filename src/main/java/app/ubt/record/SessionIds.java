/*
 * Supplies the ids stamped on each event: a session id, a per-session sequence number and random
 * log ids. getSessionId creates the session id lazily and swaps in a new one, resetting the
 * sequence, after a long idle gap.
 */
package app.ubt.record;

import android.os.SystemClock;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public class SessionIds {
    public static final SessionIds INSTANCE = new SessionIds();

    public String sessionId;
    public long sessionStartTime;
    public AtomicLong sequence = new AtomicLong();

    public static String newUuid() {
        return UUID.randomUUID().toString();
    }

    public String newId() {
        return UUID.randomUUID().toString();
    }

    public String nextSequenceId() {
        return Long.toString(sequence.incrementAndGet());
    }

    public String getSessionId() {
        if (sessionId == null) {
            synchronized (SessionIds.class) {
                if (sessionId == null) {
                    sessionId = newUuid();
                }
            }
        }

        long currentTimeMillis = System.currentTimeMillis();
        // Elapsed realtime ignores wall-clock changes; while sessionStartTime is still 0, the idle
        // check is skipped.
        long duration = SystemClock.elapsedRealtime() - sessionStartTime;
        // a new session starts after 40 minutes without activity
        if (sessionStartTime != 0L && duration > 2400000) {

            synchronized (SessionIds.class) {
                sessionId = newUuid();
                sequence.set(0);
            }
        }
        // Every call refreshes the start time, so idle time counts from the latest event.
        sessionStartTime = SystemClock.elapsedRealtime();
        return this.sessionId;
    }

}
