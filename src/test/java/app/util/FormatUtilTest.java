package app.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** File sizes as the download dialogs show them, with two decimals. */
public class FormatUtilTest {

    @Test
    public void fileSizesKeepTheirHundredths() {
        assertEquals("1.50MB", FormatUtil.formatFileSize(1536L * 1024));
        assertEquals("1.05GB", FormatUtil.formatFileSize(1076L * 1024 * 1024));
    }
}
