package com.dravarix.game.yiju;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's download service, which Robolectric's DownloadManager leaves out (it only queues the
 * requests): fetches each queued request to its destination, marks it done (or failed), tells the
 * download observers and sends ACTION_DOWNLOAD_COMPLETE, as the system does.
 */
public final class SystemDownloads {
    private SystemDownloads() {
    }

    /**
     * Puts the public folders (Download, ...) under the external storage, as on a device; Robolectric
     * keeps the two apart, so FileProvider's external-path roots would miss the system's downloads.
     */
    public static void storageAsOnADevice() {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    }

    /** Runs every download still queued; returns how many ran. */
    public static int run(Context context) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        java.util.List<Long> ids = new java.util.ArrayList<>();
        try (android.database.Cursor c = manager.query(new DownloadManager.Query())) {
            while (c.moveToNext()) ids.add(c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID)));
        }
        int ran = 0;
        for (long id : ids) {
            ShadowDownloadManager.ShadowRequest queued = shadowOf(shadowOf(manager).getRequest(id));
            if (queued.getStatus() == DownloadManager.STATUS_SUCCESSFUL || queued.getStatus() == DownloadManager.STATUS_FAILED) continue;
            File target = new File(queued.getDestination().getPath());
            try (InputStream in = new URL(queued.getUri().toString()).openStream()) {
                target.getParentFile().mkdirs();
                Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                queued.setTotalSize(target.length());
                queued.setBytesSoFar(target.length());
                queued.setStatus(DownloadManager.STATUS_SUCCESSFUL);
            } catch (Exception e) {
                queued.setStatus(DownloadManager.STATUS_FAILED);
            }
            System.out.println("system download " + queued.getUri() + " -> " + target + (queued.getStatus() == DownloadManager.STATUS_SUCCESSFUL ? "" : " failed"));
            context.getContentResolver().notifyChange(Uri.parse("content://downloads/my_downloads"), null);
            context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id),
                    "android.permission.ACCESS_DOWNLOAD_MANAGER");
            ran++;
        }
        return ran;
    }
}
