/*
 * Enables a LegacyLogger with errors written to a temporary log path, logs one debug line and one
 * error with an exception, then polls the file until the stack trace shows up. The test then
 * checks the entry's format, that the exception text is present, and that the debug line is
 * absent.
 */
package app.logger;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertTrue;

/** Error lines go to the log file with a timestamp and the exception's stack trace. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LegacyLoggerTest {

    @Rule public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void errorWithExceptionIsWrittenToFile() throws Exception {
        // The test does not create the CKNetworking folder beforehand.
        File file = new File(dir.getRoot(), "CKNetworking/log.txt");
        LegacyLogger logger = new LegacyLogger();
        logger.setEnabled(true);
        logger.setWriteErrorsToFile(true);
        logger.setLogDir(file.getAbsolutePath());

        logger.d("Net", "not an error");
        logger.logError("Net", "request failed", new IllegalStateException("socket closed"));

        String text = "";
        // Up to 200 rounds of 10 ms. The test class name appears only in a stack-trace frame, so
        // finding it marks a complete error entry.
        for (int i = 0; i < 200 && !text.contains("LegacyLoggerTest"); i++) {
            Thread.sleep(10);
            text = file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
        }
        // A timestamp with milliseconds, then tag and message separated by spaces, a newline, and
        // anything after it.
        assertTrue(text, text.matches("(?s)\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3} +Net +request failed\n.*"));
        assertTrue(text, text.contains("socket closed") && text.contains("at app.logger.LegacyLoggerTest"));
        // Debug lines must not reach the file, even with logging enabled.
        assertTrue(text, !text.contains("not an error"));
    }
}
