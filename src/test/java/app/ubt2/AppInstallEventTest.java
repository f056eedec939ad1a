/*
 * Checks that UBT init writes an "appInstall" event once per install and not again on a later
 * init. recordedEvents waits on the recorder's executor, closes the current file of the "ubtLog"
 * HLog pool, then parses each stored record as a LoggerModel and collects the event ids from its
 * TrackModel. The test clears earlier files, resets the UbtManager singleton, inits twice, and
 * compares the ids after each init.
 */
package app.ubt2;

import android.app.Application;
import android.content.Context;

import app.hlog.HLogRegistry;
import app.hlog.LogFile;
import app.hlog.LogPool;

import com.cytavel.hiubt.proto.JYUbtPb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.ubt.record.UbtRecorder;

import static org.junit.Assert.assertEquals;

/** UBT init records "appInstall" once per install; the event lands in the ubtLog HLog pool as a LoggerModel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppInstallEventTest {

    /**
     * A config with no provider, a non-debug flag and an empty user guid.
     */
    private static UbtConfig config(final Context context) {
        return new UbtConfig() {
            @Override public Context getContext() { return context; }
            @Override public InfoProvider getProvider() { return null; }
            @Override public boolean isDebug() { return false; }
            @Override public String getUserGuid() { return ""; }
            @Override public String getUploadUrl() { return "http://127.0.0.1:9/"; }
        };
    }

    private static List<String> recordedEvents() throws Exception {
        // Blocks until an empty task submitted to UbtRecorder.EXECUTOR has run, so recording
        // queued before it has had its turn.
        UbtRecorder.EXECUTOR.submit(() -> { }).get();
        LogPool pool = HLogRegistry.getPool("ubtLog");
        // The current file is closed before listing, and every listed file is then read.
        pool.closeCurrent();
        List<String> ids = new ArrayList<>();
        for (LogFile file : pool.listLogFiles()) {
            for (byte[] record : file.read()) {
                // Each record is a LoggerModel whose info field is unpacked as a TrackModel to
                // reach its event id.
                ids.add(JYUbtPb.LoggerModel.parseFrom(record).getInfo().unpack(JYUbtPb.TrackModel.class).getEventId());
            }
        }
        return ids;
    }

    @Test
    public void installIsRecordedOnlyOnFirstInit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HLogRegistry.init(app);
        // Drains and closes anything pending first, so the delete below also covers records still
        // in flight.
        recordedEvents();
        for (LogFile file : HLogRegistry.getPool("ubtLog").listLogFiles()) {
            file.delete(); // records left by earlier tests in this process
        }
        // Clearing the singleton makes init build a new manager, as a fresh process start would.
        UbtManager.instance = null;
        UbtManager.init(config(app));
        List<String> first = recordedEvents();
        assertEquals(1, first.size());
        assertEquals("appInstall", first.get(0));

        UbtManager.instance = null;
        UbtManager.init(config(app));
        // The second init adds no record, so the full id list equals the one after the first init.
        assertEquals(first, recordedEvents());
    }
}
