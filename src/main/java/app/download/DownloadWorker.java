/*
 * doInBackground walks every zip entry, skips unsafe or already present ones, copies the rest and
 * returns the bytes written, or null on an I/O error; onPostExecute calls the listener only for a
 * non-null result.
 */
package app.download;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Unpacks a downloaded zip into outDir (existing files are replaced when replaceAll is set), then
 * tells the listener on the main thread.
 */
public class DownloadWorker extends AsyncTask<Void, Integer, Long> {

    /**
     * Within this class the name means this nested interface, not the abstract class of the same
     * name in the package.
     */
    public interface DownloadListener2 {
        void onFinished();
    }

    public final String zipPath;
    public final String outDir;
    public final Context context;
    public final boolean replaceAll;
    public final DownloadListener2 listener;

    public DownloadWorker(String zipPath, String outDir, Context context, boolean replaceAll, DownloadListener2 listener) {
        this.zipPath = zipPath;
        this.outDir = outDir;
        this.context = context;
        this.replaceAll = replaceAll;
        this.listener = listener;
    }

    @Override
    public Long doInBackground(Void... params) {
        long written = 0;
        File root = new File(outDir);
        try (ZipFile zip = new ZipFile(zipPath)) {
            java.util.Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(root, entry.getName());
                // entries may not leave outDir
                if (!target.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator)) {
                    // An entry naming outDir itself, such as "./", also fails the check, since its
                    // canonical path lacks the trailing separator.
                    continue;
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                if (target.exists() && !replaceAll) {
                    continue;
                }
                // Creates missing parent folders, since a file entry may come before its directory
                // entry or have none.
                target.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        // Counts uncompressed bytes; skipped entries add nothing, so an archive
                        // with nothing new still returns 0, not null.
                        written += n;
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Null is the failure signal; files already written stay on disk.
            return null;
        }
        return written;
    }

    @Override
    public void onPostExecute(Long result) {
        // A result of 0 still notifies; only the null from a failed run is silent.
        if (listener != null && result != null) {
            listener.onFinished();
        }
    }
}
