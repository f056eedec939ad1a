package app.download;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.StringTokenizer;

public class DownloadTask extends AsyncTask<Void, Integer, Long> {
    public URL url;
    public long downloaded = 0L;
    public String fileName = "";
    public String saveDir;
    public Context context;//应用程序句柄
    public DownloadWorker.DownloadListener2 listener;

    public File file;

    public DownloadTask(String url, String out, Context context, DownloadWorker.DownloadListener2 downloader2) {
        if (context != null) {
            this.context = context;
        }

        try {
            this.listener = downloader2;
            this.url = new URL(url);

            saveDir = out;
            fileName = extractFileName(url);

            file = buildFile(saveDir, fileName);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    public void ensureDirectory(String destDirectory) {
        try {
            final File f = new File(destDirectory);

            if (!f.exists()) {
                boolean mkdirRes = f.mkdir();
            }
        } catch (final Exception e) {

        }
    }

    public final String extractFileName(String url) {
        StringTokenizer st = new StringTokenizer(url, "/");

        while (st.hasMoreTokens()) {
            url = st.nextToken();
        }

        return url;
    }


    public File buildFile(String dir, String name) {
        File src = null;
        ensureDirectory(dir);

        try {
            src = new File(dir + name);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return src;
    }

    @Override
    public void onPreExecute() {

    }

    @Override
    public Long doInBackground(Void... params) {
        return download();
    }


    @Override
    public void onPostExecute(Long result) {

        if (isCancelled()) return;

        DownloadWorker downloadWorker = new DownloadWorker(saveDir + "/" + fileName, saveDir, context, true, listener);
        downloadWorker.execute();
    }

    @Override
    public void onProgressUpdate(Integer... values) {
    }

    public final long download() {
        URLConnection connection = null;
        int bytesCopied = 0;

        try {
            connection = url.openConnection();

            if (file.length() > 0) {
                connection.addRequestProperty("Range", "bytes=" + (file.length()) + "-");
            }

            int length = connection.getContentLength();

            ProgressFile out = new ProgressFile(file);
            bytesCopied = copyStream(connection.getInputStream(), out);

            if (bytesCopied != length && length != -1) {
                Log.e("DownLoaderTask", "Download incomplete bytesCopied=" + bytesCopied + ", length" + length);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return bytesCopied;

    }

    public final int copyStream(InputStream in, RandomAccessFile out) {
        final int BUFF_SIZE = 8 * 1024;
        byte[] buf = new byte[BUFF_SIZE];
        BufferedInputStream bin = new BufferedInputStream(in, BUFF_SIZE);

        int totalCount = 0;

        try {
            out.seek(out.length());

            while (true) {
                int count = bin.read(buf, 0, BUFF_SIZE);
                if (count == -1)
                    break;

                out.write(buf, 0, count);
                totalCount += count;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                bin.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return totalCount;
    }

    public final class ProgressFile extends RandomAccessFile {

        public ProgressFile(File file) throws FileNotFoundException {
            super(file, "rw");
        }

        @Override
        public void write(byte[] buffer, int offset, int count) throws IOException {
            super.write(buffer, offset, count);

            downloaded += count;

            publishProgress();
        }

    }

}
