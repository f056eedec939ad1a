/*
 * Checks the download-state store DataBase: a saved DownloadModel reads back through getFromDB
 * keyed by cache id, and a second save of the same model replaces it. Saves run on DBFlow's
 * transaction queue, so waitFor polls until the expected progress is visible. nullMapIsIgnored
 * only requires that saving a null map does not throw.
 */
package com.cytavel.versionupdate.module.downloader.db;

import com.cytavel.versionupdate.module.downloader.plug.DownloadConfig;
import com.cytavel.versionupdate.module.downloader.plug.DownloadModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The update module's download-state store: saves run on DBFlow's transaction queue. */
@RunWith(com.dravarix.game.yiju.ProcessStartRunner.class) // App relies on the providers made at process start
public class DataBaseTest {

    /**
     * Polls up to 100 times, 50 ms apart (about 5 seconds), for the entry with this id to show the
     * given progress, and returns null if it never does.
     */
    private static DownloadModel waitFor(DataBase db, DownloadConfig config, String id, int progress)
            throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            DownloadModel saved = db.getFromDB(config).get(id);
            // Progress is the marker that the latest save has landed; the other fields are checked
            // only after it matches.
            if (saved != null && saved.getProgress() == progress) {
                return saved;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void savedStateReadsBackAndIsUpdatedInPlace() throws Exception {
        // Registers the DBFlow databases for this application before any save.
        DBRegisterHelper.INSTANCE.register(RuntimeEnvironment.getApplication());
        DataBase db = new DataBase();
        DownloadConfig config = new DownloadConfig.Builder().setDownloadDb(db).builder();

        DownloadModel model = new DownloadModel();
        model.setCacheId("apk-1");
        model.setDownloadUrl("http://127.0.0.1/app.apk");
        model.setTotalLength(2048L);
        model.setDownloadLength(512L);
        model.setState(DownloadModel.STATE_PAUSED);
        model.setProgress(25);
        // The save is queued, not done, when this returns; hence the wait.
        db.saveToDb(model);

        DownloadModel saved = waitFor(db, config, "apk-1", 25);
        assertNotNull(saved);
        assertEquals("http://127.0.0.1/app.apk", saved.getDownloadUrl());
        assertEquals(2048L, saved.getTotalLength());
        assertEquals(512L, saved.getDownloadLength());
        assertEquals(DownloadModel.STATE_PAUSED, saved.getState());

        model.setDownloadLength(2048L);
        model.setState(DownloadModel.STATE_DONE);
        model.setProgress(100);
        // Same cache id, so this save must update the existing row, not add one.
        db.saveToDb(model);

        saved = waitFor(db, config, "apk-1", 100);
        assertNotNull(saved);
        assertEquals(DownloadModel.STATE_DONE, saved.getState());
        // One entry after two saves proves the second was an update.
        assertEquals(1, db.getFromDB(config).size());
    }

    @Test
    public void nullMapIsIgnored() {
        // The cast picks the map overload of saveToDb.
        new DataBase().saveToDb((java.util.HashMap<String, DownloadModel>) null);
    }
}
