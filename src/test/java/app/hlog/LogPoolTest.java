package app.hlog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** HLog pools: records written to a pool come back from its closed .hl files in order, across a file rotation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LogPoolTest {

    @Rule public TemporaryFolder dir = new TemporaryFolder();

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    @Test
    public void writtenRecordsReadBack() {
        HLogRegistry.setWorkDir(dir.getRoot().getAbsolutePath());
        LogPool pool = HLogRegistry.getPool("test_pool");
        pool.write(bytes("first"), 0, 5);
        pool.write(bytes("second"), 0, 6);
        // bigger than the room left in the 4 KB file: it starts a second file
        pool.write(new byte[5000], 0, 5000);
        assertEquals(1, pool.listLogFiles().size());

        pool.closeCurrent();
        List<LogFile> files = pool.listLogFiles();
        assertEquals(2, files.size());
        List<byte[]> records = files.get(0).read();
        assertEquals(2, records.size());
        assertEquals("first", new String(records.get(0), StandardCharsets.UTF_8));
        assertEquals("second", new String(records.get(1), StandardCharsets.UTF_8));
        assertEquals(5000, files.get(1).read().get(0).length);
    }
}
