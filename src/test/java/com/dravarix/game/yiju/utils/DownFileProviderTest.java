/*
 * Writes a small file at the download manager's target path for an APK and builds the install
 * intent for it. It checks that the intent carries a content URI from the app's FileProvider with
 * the package-archive type. The resolver must then map that URI back to the file's name and size.
 */
package com.dravarix.game.yiju.utils;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import app.util.ApkDownloadManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;

/** J28: a downloaded APK is handed to the installer through the app's FileProvider. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownFileProviderTest {

    @Test
    public void apkIsSharedThroughTheProvider() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getTargetFile gives the file for this URL and the "42" argument, and writing to it makes
        // the file exist for the provider to describe.
        File apk = ApkDownloadManager.getInstance().getTargetFile("http://127.0.0.1/files/game.apk", "42");
        byte[] bytes = {1, 2, 3, 4};
        Files.write(apk.toPath(), bytes);

        Intent install = ApkDownloadManager.buildInstallIntent(context, apk);
        Uri uri = install.getData();
        assertEquals("content", uri.getScheme());
        assertEquals("com.dravarix.game.yiju.DownFileProvider", uri.getAuthority());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // the provider maps the URI back to the file
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            // A null projection returns every column the provider offers, and the size read must
            // equal the four bytes written.
            cursor.moveToFirst();
            assertEquals(apk.getName(), cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(4, cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        }
    }
}
