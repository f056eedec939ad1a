/*
 * Runs the game download against a local com.sun HttpServer that serves a 100 KiB patterned APK on
 * a free port, started before and stopped after each test. The first test follows the detail
 * screen from loading, through the mobile-data dialog, to the install intent and the download
 * list. The second calls DownloadTask directly over a partial earlier file and checks that the
 * result is whole.
 */
package com.dravarix.game.yiju.activity;

import android.app.Dialog;
import android.content.Intent;

import app.download.DownloadTask;
import app.util.ApkDownloadManager;

import com.dravarix.game.yiju.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J21 + J17: the game detail downloads the APK (after the mobile-data question) and hands it to the
 * installer; the download manager then lists it ready to install.
 */
public class GameDownloadTest extends ScreensTestBase {
    private HttpServer files;
    /**
     * 100 * 1024 = 102400 bytes, filled with (byte) i so the pattern repeats every 256 bytes; a
     * truncated or appended copy fails the array comparison.
     */
    private final byte[] apk = new byte[100 * 1024];

    @Before
    public void startFileServer() throws Exception {
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) i;
        // Port 0 lets the system pick a free port, read back through getAddress().getPort() when
        // the URLs are built; backlog 0 means the system default.
        files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/files/xianjian.apk", exchange -> {
            // Every request gets status 200, the full length and the whole body, with no Range
            // handling, so a client resuming a partial file must cope with a full reply.
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        files.start();
    }

    @After
    public void stopFileServer() {
        // Stopped with no delay so the port is freed before the next test.
        files.stop(0);
    }

    @Test
    public void detailDownloadsTheApkForTheInstaller() throws Exception {
        String url = "http://127.0.0.1:" + files.getAddress().getPort() + "/files/xianjian.apk";
        // The detail reply carries the local server's URL as gameDownloadUrl and the APK's byte
        // count as gamePackSize.
        answer("gaia.find.game.detail", "{\"guid\":\"d1\",\"gameName\":\"仙剑传奇\",\"iconUrl\":\"\",\"note\":\"国风\","
                + "\"gameDetail\":\"一段旅程\",\"images\":[],\"videos\":[],\"gameDownloadUrl\":\"" + url + "\","
                + "\"gameCpName\":\"示例\",\"score\":4.5,\"gamePackSize\":" + apk.length + "}");
        answer("gaia.nine.game.pack.report", "\"ok\"");

        BigGameDetailActivity detail = Robolectric.buildActivity(BigGameDetailActivity.class,
                new Intent().putExtra("extra_data", "d1")).setup().get();
        // Waits until the detail reply has reached the header before checking the labels.
        waitFor(() -> "仙剑传奇".contentEquals(detail.binding.headerBinding.nameText.getText()));
        assertEquals("仙剑传奇", detail.binding.headerBinding.nameText.getText().toString());
        assertEquals("立即下载", detail.binding.priceText.getText().toString());

        detail.binding.priceText.performClick();
        Dialog mobileData = ShadowDialog.getLatestDialog();
        mobileData.findViewById(R.id.gameVideo).performClick(); // download on mobile data
        waitFor(() -> "安装".contentEquals(detail.binding.priceText.getText()));

        assertEquals("安装", detail.binding.priceText.getText().toString());
        // The same URL and guid d1 the detail used locate the downloaded file.
        File file = ApkDownloadManager.getInstance().getTargetFile(url, "d1");
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        // The install intent was started by the detail activity itself.
        Intent install = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());

        DownloadGameListActivity manager = Robolectric.buildActivity(DownloadGameListActivity.class).setup().get();
        waitFor(() -> manager.downloadAdapter.getItemCount() == 2); // the game and the footer
        assertEquals(2, manager.downloadAdapter.getItemCount());
        assertEquals("仙剑传奇", manager.downloadAdapter.mInfos.get(0).gameName);
        // The entry's progress must have reached at least 100 once the download is done.
        assertTrue(manager.downloadAdapter.mInfos.get(0).progress >= 100);
    }

    @Test
    public void gamePackageFetchedOverABrokenOffOneIsWhole() throws Exception {
        File dir = new File(app().getExternalCacheDir(), "game/g1/1.0"); // named without the closing slash
        dir.mkdirs();
        File saved = new File(dir, "xianjian.apk");
        Files.write(saved.toPath(), Arrays.copyOf(apk, 1000)); // an earlier download broken off
        String url = "http://127.0.0.1:" + files.getAddress().getPort() + "/files/xianjian.apk";
        new DownloadTask(url, dir.getPath(), app(), null).download(); // this server always sends it all
        // The result must be exactly the 102400 served bytes, not the 1000 old bytes followed by
        // the full body.
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
    }
}
