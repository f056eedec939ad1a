/*
 * Tracks APK downloads in one shared instance and maps each download to a file under the public
 * Downloads folder. The file is named from the URL's last path segment plus a guid. startDownload
 * builds at most one task per URL and keeps it in the tasks map. getDownloadProgress judges a
 * download by the file on disk, not by the task, and reports installed, complete or a percentage.
 * The static helpers build ACTION_VIEW intents whose URI comes from a FileProvider on Android N
 * and above, with the MIME type taken from the file extension.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.dravarix.game.yiju.App;
import app.download.DownloadListener2;
import app.download.DownloadRequestBuilder;
import app.download.DownloadTask;
import app.download.storage.LocalGameRepository;
import app.game.cache.GameInfoStore;

import com.dravarix.game.yiju.net.GameInfo;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ApkDownloadManager {
    /**
     * Created lazily by getInstance with double-checked locking; volatile so other threads see a
     * fully built instance.
     */
    public volatile static ApkDownloadManager instance;

    public DownloadTask currentTask;

    /**
     * Keyed by URL only, so the same URL with a different guid reuses the first task.
     */
    public HashMap<String, DownloadTask> tasks = new HashMap<>();
    /**
     * A list, not a set: adding a URL twice stores it twice, and each removePending call drops one
     * occurrence.
     */
    public List<String> pendingUrls = new ArrayList<>();

    public static ApkDownloadManager getInstance() {
        if (instance == null) {
            synchronized (ApkDownloadManager.class) {
                if (instance == null) {
                    instance = new ApkDownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns true only when a new task is built; a URL already in tasks returns false and keeps
     * its old listener. The file name matches getTargetFile, but the directory is not created
     * here.
     */
    public boolean startDownload(String url, String guid, DownloadListener2 listener) {
        final String downloadDir = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS;
        File directory = new File(downloadDir, AppConstants.downloadDirName);

        Uri uri = Uri.parse(url);
        String name = uri.getPath().substring(uri.getPath().lastIndexOf('/') + 1);
        // The guid goes after the whole segment, extension included: path /files/game.apk with
        // guid 42 gives game.apk42, which then becomes game.apk42.apk.
        String fName = name + guid;
        if (!fName.endsWith(".apk")) {
            fName += ".apk";
        }
        // Set even when the task already exists, so it refers to the task for the last URL passed
        // in.
        currentTask = tasks.get(url);
        if (currentTask == null) {

            DownloadRequestBuilder builder = new DownloadRequestBuilder();
            builder.setType(1);
            builder.setUrl(url);
            builder.setDownloadDir(directory);
            builder.setFileName(fName);
            builder.setListener(listener);
            currentTask = builder.build(App.getInstance());
            tasks.put(url, currentTask);
            return true;
        }

        return false;

    }


    /**
     * Returns 101 when the APK's package already has a launch intent, and 100 when the file holds
     * at least size bytes. Otherwise it returns the downloaded percentage, or 0 when the file is
     * missing or size is not positive. size is unboxed, so it must not be null.
     */
    public long getDownloadProgress(Context context, String url, String guid, Long size) {
        File file = getTargetFile(url, guid);
        if (file == null) {
            return 0;
        }

        // A null or empty package name, for example when the file cannot be parsed as an archive,
        // skips the installed check.
        String packageName = getPackageNameFromApk(context, file.getAbsolutePath());

        // 101: the apk's package is already installed
        if (!TextUtils.isEmpty(packageName)) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                return 101;
            }
        }

        // Completion is judged by the byte count against the expected size, not by the task's
        // state.
        if (file.exists() && size > 0) {
            long availableBytes = getFileAvailableBytes(file);
            if (availableBytes >= size) {
                if (buildInstallIntent(context, file) != null) {
                    return 100;
                } else {
                    return 0;
                }
            }
        }

        if (file.exists() && size > 0) {
            // The percentage is truncated: 5,000,000 of 20,000,000 bytes gives 25. Multiplying
            // first keeps the division from truncating to zero.
            return file.length() * 100 / size;
        }

        return 0;
    }

    public static Uri getFileProviderUri(Context context, File file) {
        // The authority is the app's package name plus .DownFileProvider and must match a
        // FileProvider the app declares, or FileProvider throws.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".DownFileProvider", file);
    }

    public void addPending(String url) {
        pendingUrls.add(url);
    }

    public void removePending(String url) {
        pendingUrls.remove(url);
    }

    public int pendingCount() {
        return pendingUrls.size();
    }

    public int getPendingCount() {
        return pendingCount();
    }

    public Boolean isPending(String url) {
        return pendingUrls.contains(url);
    }

    /**
     * Builds the same name as startDownload and creates the download folder if needed. Returns
     * null when the URL yields no usable path.
     */
    public File getTargetFile(String url, String guid) {
        final String downloadDir = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS;
        File directory = new File(downloadDir, AppConstants.downloadDirName);

        try {
            // A failure here is ignored, so the returned File may point into a folder that does
            // not exist.
            if (!directory.exists()) {
                directory.mkdirs();
            }
        } catch (Throwable ex) {

        }

        try {
            Uri uri = Uri.parse(url);
            String name = uri.getPath().substring(uri.getPath().lastIndexOf('/') + 1);
            String fName = name + guid;
            if (!fName.endsWith(".apk")) {
                fName += ".apk";
            }
            return new File(directory.getAbsolutePath(), fName);
        } catch (Exception e) {

        }

        return null;

    }

    /**
     * Returns null when the file cannot be read as an APK, and on any exception.
     */
    public String getPackageNameFromApk(Context context, String path) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);

            if (info != null) {
                return info.applicationInfo.packageName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * available() on a freshly opened file stream gives the bytes readable from the start, as an
     * int. Returns 0 when the file is missing or cannot be opened.
     */
    static public long getFileAvailableBytes(File file) {
        long bytes = 0;
        if (file.exists()) {
            try {
                try (FileInputStream in = new FileInputStream(file)) {
                    bytes = in.available();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return bytes;
    }

    public static Intent buildInstallIntent(Context context, File file) {
        Intent intent = new Intent().setAction(Intent.ACTION_VIEW);
        setIntentDataAndType(context,
                intent, getMimeType(file), file, false);
        return intent;
    }

    /**
     * Counts entries from both the local repository and the game cache whose progress is above 0.
     * That includes finished files (100) and installed packages (101). A game present in both
     * lists is counted twice. Each entry costs a file check and an archive parse.
     */
    public static long countGamesDownloading() {
        List<GameInfo> games = new ArrayList<>();
        List<GameInfo> gameInStore = LocalGameRepository.getInstance(App.getInstance()).getLocalGames();
        List<GameInfo> gameDownloading = GameInfoStore.getInstance(App.getInstance()).getGames();

        if (!StringUtils.isListEmpty(gameInStore)) {
            games.addAll(gameInStore);
        }

        if (!StringUtils.isListEmpty(gameDownloading)) {
            games.addAll(gameDownloading);
        }

        List<GameInfo> gamesDownlaoding = new ArrayList<>();
        for (GameInfo item : games) {
            if (ApkDownloadManager.getInstance().getDownloadProgress(App.getInstance(), item.gameLink, item.guid, item.packageVolume) > 0) {
                gamesDownlaoding.add(item);
            }
        }
        return gamesDownlaoding.size();
    }

    /**
     * Same as buildInstallIntent plus FLAG_ACTIVITY_NEW_TASK, which lets a non-Activity context
     * start the viewer.
     */
    public static Intent buildViewIntent(Context context, File file) {
        Intent intent = new Intent().setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        setIntentDataAndType(context,
                intent, getMimeType(file), file, false);
        return intent;
    }

    public static void setIntentDataAndType(Context context,
                                            Intent intent,
                                            String type,
                                            File file,
                                            boolean writable) {
        // From Android N on, file URIs handed to other apps raise FileUriExposedException, so a
        // content URI with a read grant is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setDataAndType(getFileUri(context, file), type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (writable) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), type);
        }
    }

    public static Uri getFileUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getFileProviderUri(context, file);
        } else {
            return Uri.fromFile(file);
        }
    }

    public static String getMimeType(File file) {
        String mimeType = "*/*";
        String fileName = file.getName();
        String end = fileName.substring(fileName.lastIndexOf(".") + 1,
                fileName.length()).toLowerCase();
        if (end.equals("pdf")) {
            mimeType = "application/pdf";
        } else if (end.equals("m4a") || end.equals("mp3") || end.equals("mid") ||
                end.equals("xmf") || end.equals("ogg") || end.equals("wav")) {
            mimeType = "audio/*";
        } else if (end.equals("3gp") || end.equals("mp4")) {
            mimeType = "video/*";
        } else if (end.equals("jpg") || end.equals("gif") || end.equals("png") ||
                end.equals("jpeg") || end.equals("bmp")) {
            mimeType = "image/*";
        } else if (end.equals("apk")) {
            mimeType = "application/vnd.android.package-archive";
        }
        return mimeType;
    }
}
