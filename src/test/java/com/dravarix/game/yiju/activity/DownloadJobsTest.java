/*
 * Exercises the download paths against files served from the test's data root, which url()
 * addresses. The update prompt runs from MainActivity into HelloVersionUpdateActivity, and
 * DefaultUpdateDownloader goes through the system DownloadManager. A page's JS bridge command
 * downloads an APK, DownloadGameListActivity resumes a partial game APK, and an H5 game package is
 * fetched and unzipped. Before each test, files() sets up device-like download storage and writes
 * a 3000-byte patterned APK to files/game.apk. Queued system downloads are moved along by calling
 * SystemDownloads.run, either directly or inside startedIntent's polling.
 */
package com.dravarix.game.yiju.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.WebView;

import app.download.storage.LocalGameRepository;
import app.game.launch.GameLauncher;
import app.util.ApkDownloadManager;

import com.cytavel.versionupdate.entity.UpdateInfo;
import com.cytavel.versionupdate.listener.OnDownloadUpdateListener;
import com.cytavel.versionupdate.module.downloader.DefaultUpdateDownloader;
import com.cytavel.versionupdate.view.activity.HelloVersionUpdateActivity;
import com.dalbelio.hybrid.control.HybridControl;
import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.SystemDownloads;
import com.dravarix.game.yiju.net.GameInfo;
import com.dravarix.lib.dorbelix.web.HBWebActivity;
import com.dravarix.lib.dorbelix.web.WebGameActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The download jobs, each fetching a plain file the backend stand-in serves: the app update, a page's
 * download command, a paused download continued in the download manager, an H5 game's package.
 */
public class DownloadJobsTest extends ScreensTestBase {
    /**
     * files() fills this with (byte)(i*7), so a truncated or shifted copy fails assertArrayEquals,
     * and 3000 is the size assertInstalls expects from the provider.
     */
    private final byte[] apk = new byte[3000];

    @Before
    public void files() throws IOException {
        SystemDownloads.storageAsOnADevice();
        // The cast keeps the low eight bits: i = 40 gives 280, which is stored as 24.
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) (i * 7);
        // The files directory must exist first, because Files.write does not create parent
        // directories.
        new File(data.getRoot(), "files").mkdir();
        Files.write(new File(data.getRoot(), "files/game.apk").toPath(), apk);
    }

    private String url(String file) {
        // For example, url("game.apk") is standIn.url() followed by files/game.apk, the file
        // written in files().
        return standIn.url() + "files/" + file;
    }

    /** Waits for the next activity started with an action (not a screen of this app). */
    private Intent startedIntent(String action) throws InterruptedException {
        // A one-element array lets the lambda, which can only capture effectively final locals,
        // hand the intent back.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Each poll first advances queued system downloads, since the intent waited for is
            // started only after a download finishes.
            SystemDownloads.run(app());
            // getNextStartedActivity removes the intent it returns, so started intents with other
            // actions are consumed and skipped on the way.
            Intent next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && action.equals(next.getAction())) found[0] = next;
            return found[0] != null;
        });
        return found[0];
    }

    /** The installer was asked for the APK through the app's DownFileProvider, which knows the file. */
    private void assertInstalls(Intent install) throws IOException {
        Uri uri = install.getData();
        // The authority and MIME type show the installer was given a content URI from the app's
        // provider, not a file path.
        assertEquals("com.dravarix.game.yiju.DownFileProvider", uri.getAuthority());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Querying the URI through the resolver shows the provider maps it to the downloaded file:
        // its SIZE column must equal the 3000 bytes written.
        try (Cursor file = app().getContentResolver().query(uri, null, null, null, null)) {
            file.moveToFirst();
            assertEquals(apk.length, file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void updateDialogDownloadsAndInstallsTheNewVersion() throws Exception {
        // The update check answers updateType 1 with a URL to the served game.apk.
        answer("user.mobileconfig.checkAppUpdate", "{\"updateType\":1,\"desc\":\"新版本\",\"url\":\"" + url("game.apk") + "\"}");
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent[] prompt = new Intent[1];
        // Polls until a started intent names HelloVersionUpdateActivity; any other intents popped
        // on the way are dropped.
        waitFor(() -> {
            Intent next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals(HelloVersionUpdateActivity.class.getName())) prompt[0] = next;
            return prompt[0] != null;
        });
        // Built from the captured intent, so the screen gets exactly the extras MainActivity put
        // in.
        HelloVersionUpdateActivity update = Robolectric.buildActivity(HelloVersionUpdateActivity.class, prompt[0]).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.versionUpdateTv).performClick(); // 立即更新

        assertInstalls(startedIntent(Intent.ACTION_VIEW));
        // After the install intent, the fragment tagged update_dialog must still be attached to
        // the update screen.
        assertTrue(update.getSupportFragmentManager().findFragmentByTag("update_dialog").isAdded());
    }

    @Test
    public void recreatedUpdateScreenShowsOneDialog() {
        UpdateInfo info = new UpdateInfo();
        info.setUrl(url("game.apk"));
        HelloVersionUpdateActivity update = Robolectric.buildActivity(HelloVersionUpdateActivity.class,
                new Intent(app(), HelloVersionUpdateActivity.class).putExtra("key_update_entity", info)).setup().recreate().get();
        assertEquals(1, update.getSupportFragmentManager().getFragments().size());
    }

    /** Starts the system download of the update through DefaultUpdateDownloader; done[0] gets the file it reports. */
    private DefaultUpdateDownloader systemUpdateDownload(File[] done) {
        UpdateInfo info = new UpdateInfo();
        info.setUrl(url("game.apk"));
        // done[0] is set only from onDownloadSuccess, so if it is still null afterwards, success
        // was never reported.
        DefaultUpdateDownloader downloader = new DefaultUpdateDownloader(app());
        downloader.startDownload(info, new OnDownloadUpdateListener() {
            @Override public void onStartDownload() { }
            @Override public void onDownloadFailed() { }
            @Override public void onDownloadSuccess(File file) { done[0] = file; }
            @Override public void onProgress(int progress) { }
        });
        return downloader;
    }

    @Test
    public void cancelledUpdateDownloadReportsNothing() throws Exception {
        File[] done = new File[1];
        // Cancelled right after being queued, before any download work has been run.
        systemUpdateDownload(done).cancelDownload();
        // Advancing the downloads and the looper afterwards gives a late success callback every
        // chance to fire; done[0] must stay null.
        SystemDownloads.run(app());
        ShadowLooper.idleMainLooper();
        assertNull(done[0]);
    }

    @Test
    public void updateDownloadClosedAtFullProgressStillFinishes() throws Exception {
        File[] done = new File[1];
        DefaultUpdateDownloader downloader = systemUpdateDownload(done);
        DownloadManager manager = (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
        // Takes the first queued request and marks all 3000 bytes received without completing it.
        try (Cursor c = manager.query(new DownloadManager.Query())) {
            c.moveToFirst();
            ShadowDownloadManager.ShadowRequest queued = shadowOf(shadowOf(manager).getRequest(c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID))));
            queued.setTotalSize(apk.length);
            queued.setBytesSoFar(apk.length); // all bytes in, not yet marked done: the progress screen closes at 100
        }
        // Cancelling once bytesSoFar equals totalSize must still deliver the file. The test waits
        // for onDownloadSuccess and compares the bytes.
        downloader.cancelDownload();
        SystemDownloads.run(app());
        waitFor(() -> done[0] != null);
        assertArrayEquals(apk, Files.readAllBytes(done[0].toPath()));
    }

    @Test
    public void pageDownloadCommandInstallsTheApk() throws Exception {
        HBWebActivity page = Robolectric.buildActivity(HBWebActivity.class,
                new Intent(app(), HBWebActivity.class).putExtra("extra_web_url", url("page.html"))).setup().get();
        WebView web = page.webFragment.getWebView();
        ((HybridControl) shadowOf(web).getJavascriptInterface("AppFunctions")).callNative(
                "{\"classMap\":\"SystemUtil\",\"method\":\"downloadApk\",\"params\":\"{\\\"downloadUrl\\\":\\\""
                        + url("game.apk") + "\\\",\\\"fileName\\\":\\\"game\\\"}\",\"callbackId\":\"1\"}");

        assertInstalls(startedIntent(Intent.ACTION_VIEW));
    }

    @Test
    public void pausedDownloadContinuesInTheDownloadManager() throws Exception {
        GameInfo game = new GameInfo();
        game.guid = "d1";
        game.gameName = "仙剑传奇";
        game.gameLink = url("game.apk");
        game.packageVolume = apk.length;
        // Saves the game under its link so the download list has an entry for it before any bytes
        // are fetched.
        LocalGameRepository.getInstance(app()).saveGame(game.gameLink, game.gameName, "", "", game, 0);
        // getTargetFile derives the APK path from the link and guid; the partial file written
        // there is what the list offers to continue.
        File target = ApkDownloadManager.getInstance().getTargetFile(game.gameLink, game.guid);
        Files.write(target.toPath(), Arrays.copyOf(apk, 1000)); // listed: a third is there

        DownloadGameListActivity manager = Robolectric.buildActivity(DownloadGameListActivity.class).setup().get();
        // Two items: this game and the list footer.
        waitFor(() -> manager.downloadAdapter.getItemCount() == 2);
        // Nothing lays the list out in a unit test, so it is measured and laid out by hand; that
        // creates the view holders findViewHolderForAdapterPosition returns.
        manager.binding.rvDownload.measure(0, 0);
        manager.binding.rvDownload.layout(0, 0, 360, 640);
        android.widget.TextView button = ((app.game.adapter.GameListAdapter2.GameViewHolder)
                manager.binding.rvDownload.findViewHolderForAdapterPosition(0)).binding.sizeText;
        assertEquals("继续下载", button.getText().toString());

        button.performClick(); // 继续下载
        Dialog mobileData = ShadowDialog.getLatestDialog();
        // The dialog's gameVideo view is the button that goes ahead on mobile data.
        mobileData.findViewById(R.id.gameVideo).performClick(); // on mobile data
        // Right after confirming, the download is pending. The next click on the same button
        // pauses it, and the wait makes sure the job has stopped before the file is checked to be
        // still short of 3000 bytes.
        assertTrue(ApkDownloadManager.getInstance().isPending(game.gameLink));
        button.performClick(); // pause
        waitFor(() -> !ApkDownloadManager.getInstance().isPending(game.gameLink));
        assertTrue(target.length() < apk.length);

        // The second continue must end with exactly the 3000 served bytes, not a doubled or
        // shifted copy of the part already there, and the button must show the install label.
        button.performClick(); // 继续下载
        ShadowDialog.getLatestDialog().findViewById(R.id.gameVideo).performClick();
        waitFor(() -> "安装".contentEquals(button.getText()));
        assertEquals("安装", button.getText().toString());
        assertArrayEquals(apk, Files.readAllBytes(target.toPath()));
    }

    @Test
    public void h5GameLoadsFromItsUnzippedPackage() throws Exception {
        // Writes g1-1.0.zip into the served files with one entry, jump/index.html; the name pairs
        // guid g1 with packageVersion 1.0.
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(
                Files.newOutputStream(new File(data.getRoot(), "files/g1-1.0.zip").toPath()))) {
            zip.putNextEntry(new java.util.zip.ZipEntry("jump/index.html"));
            zip.write("<html><body>星际跳跃</body></html>".getBytes("UTF-8"));
        }
        // The session reply and the stored token and user are in place before launchGame runs.
        answer("gaia.game.platform.gameinfo.startSmallGame", "{\"sessionId\":\"s1\"}");
        app().getSharedPreferences("sp_user_data", Context.MODE_PRIVATE).edit().putString("token", "t1")
                .putString("user_info", "{\"age\":30,\"newUser\":false,\"invitationCode\":\"A1\"}").commit();
        GameInfo game = new GameInfo();
        game.guid = "g1";
        game.gameName = "星际跳跃";
        game.gameLink = url("g1.html");
        game.packageVersion = "1.0";
        game.packageZipUrl = url("g1-1.0.zip");
        GameLauncher.getInstance().launchGame(app(), game, null);
        Intent[] launch = new Intent[1];
        // The first intent started after launchGame is captured and reused for both
        // WebGameActivity instances below.
        waitFor(() -> (launch[0] = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);

        // The package is expected unzipped under the external cache as game/<guid>/<version>/ with
        // its inner path kept; here that is game/g1/1.0/jump/index.html.
        String index = "file:///" + app().getExternalCacheDir().getAbsolutePath() + "/game/g1/1.0/jump/index.html";
        WebView first = Robolectric.buildActivity(WebGameActivity.class, launch[0]).setup().get().findViewById(com.dravarix.lib.dorbelix.R.id.webview);
        waitFor(() -> index.equals(shadowOf(first).getLastLoadedUrl()));
        assertEquals(index, shadowOf(first).getLastLoadedUrl()); // after the download

        // Built from the same intent after the first screen has loaded the file; it must load the
        // same URL at once, without waiting.
        WebView next = Robolectric.buildActivity(WebGameActivity.class, launch[0]).setup().get().findViewById(com.dravarix.lib.dorbelix.R.id.webview);
        assertEquals(index, shadowOf(next).getLastLoadedUrl()); // from the cache
    }
}
