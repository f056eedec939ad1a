/*
 * Loads a native library by name. It tries the system search path first; if that fails, it loads
 * from the app's private "lib" directory, copying the matching .so out of the APK when the file is
 * not there yet. extractLibrary opens the APK with up to five attempts and picks the
 * lib/<abi>/<mapped name> entry for the first supported ABI that has one. It then copies that
 * entry to getLibFile, retrying up to five times on create or copy errors. If extraction gives up
 * silently, the later System.load of the missing file throws UnsatisfiedLinkError.
 */
package com.netease.NetSecKit.core.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import com.netease.NetSecKit.SecException;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 使用zip技术包动态加载本地so
 */
public class NativeLibLoader {
    public static final String LIB_DIR_NAME = "lib";
    public static final int BUFFER_SIZE = 4096;
    public static final int MAX_RETRY_COUNT = 5;

    /**
     * 获取so存放的目录
     *
     * @param context 上下文对象
     * @return 返回存放so的文件目录
     */
    public static File getLibDir(Context context) {
        return context.getDir(LIB_DIR_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 加载本地的so文件，如果文件不存在会触发从apk复制本地的过程，复制的时候会进行重试，不存在就直接复制本地的文件后，使用System.load的方式进行加载</br>
     * 不会做任何的三方so文件加载校验，需要外部做处理
     *
     * @param context 上下文对象
     * @param libName so的库名称
     * @throws SecException 加载so如果有任何问题，都直接抛出，需要捕获异常处理
     */
    public static void loadNativeLibrary(Context context, String libName) throws SecException {
        // Only these two checks raise SecException; later failures leave as unchecked errors such
        // as UnsatisfiedLinkError or LibraryMissingException.
        if (context == null) {
            throw new SecException(101);
        }

        if (TextUtils.isEmpty(libName)) {
            throw new SecException(102);
        }

        // The normal lookup goes first; its UnsatisfiedLinkError is swallowed so the code falls
        // back to the extracted copy.
        try {
            System.loadLibrary(libName);
            return;
        } catch (UnsatisfiedLinkError e) {

        }

        // Example: on Android, libName "foo" becomes "libfoo.so" inside the directory from getDir.
        File target = getLibFile(context, libName);
        // An existing file is reused as is; its contents are not checked against the APK.
        if (!target.exists()) {
            extractLibrary(context, libName);
        }
        System.load(target.getAbsolutePath());
    }

    /**
     * 关闭文件流
     *
     * @param closable 文件流，可以是输出流，输入流，各种支持io关闭的流
     */
    public static void closeQuietly(Closeable closable) {
        // A null argument is ignored and close errors are swallowed.
        if (closable != null) {
            try {
                closable.close();
            } catch (IOException ignored) {

            }
        }
    }

    /**
     * 将输入流复制到输出流
     *
     * @param in  输入流，可以是文件的输入流，也可能是zip包的输入流
     * @param out 输出流，最终so的所在路径
     * @throws IOException 复制遍历的时候，抛出io异常，不处理，直接抛出
     */
    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        int readLength;
        byte[] buffer = new byte[BUFFER_SIZE];
        // Copies until read returns -1; neither stream is flushed or closed here, so callers keep
        // ownership.
        while ((readLength = in.read(buffer)) != -1) {
            out.write(buffer, 0, readLength);
        }
    }

    /**
     * 获取加载so的文件对象
     *
     * @param context 上下文对象
     * @param libName 库名称
     * @return 返回加载so的文件对象
     */
    public static File getLibFile(Context context, String libName) {
        String fileName = System.mapLibraryName(libName);
        File libDir = getLibDir(context);
        return new File(libDir, fileName);
    }

    /**
     * 根据so的名称，从apk中复制文件，这里会兼容单个abi和多个abi
     *
     * @param context 上下文对象
     * @param libName 库名称，实际上传入的不带lib前缀，以及.so后缀的名称
     */
    public static void extractLibrary(Context context, String libName) {
        // 打开zip包出现IO异常时进行重试，重试失败则放弃
        ZipFile zipFile = null;
        try {
            ApplicationInfo info = context.getApplicationInfo();
            int count = 0;
            // count++ < MAX_RETRY_COUNT runs the body for counts 0 to 4, which is five attempts.
            while (count++ < MAX_RETRY_COUNT) {
                try {
                    zipFile = new ZipFile(new File(info.sourceDir), ZipFile.OPEN_READ);
                    break;
                } catch (IOException e) {

                }
            }
            // An unopenable APK ends extraction quietly; the caller's System.load then fails.
            if (zipFile == null) {
                return;
            }

            count = 0;
            // The counter is reused: five more attempts at creating and filling the file.
            while (count++ < MAX_RETRY_COUNT) {

                ZipEntry entry = null;
                String entryName;
                // On API 21 and above, supported ABIs are tried in preference order until an entry
                // exists. Example: arm64-v8a then armeabi-v7a tries "lib/arm64-v8a/libfoo.so"
                // first.
                if (Build.VERSION.SDK_INT >= 21 && Build.SUPPORTED_ABIS.length > 0) { //多个abi
                    entryName = null;
                    for (String aSUPPORTED_ABISAry : Build.SUPPORTED_ABIS) {
                        entryName = "lib" + "/" + aSUPPORTED_ABISAry + "/" + System.mapLibraryName(libName);
                        entry = zipFile.getEntry(entryName);
                        if (entry != null) {
                            break;
                        }
                    }
                } else {
                    entryName = "lib" + "/" + Build.CPU_ABI + "/" + System.mapLibraryName(libName);
                    entry = zipFile.getEntry(entryName);
                }

                // A missing entry throws at once rather than retrying, since the APK contents
                // cannot change between attempts; the outer finally still closes the zip.
                if (entry == null) {
                    if (entryName != null) {
                        throw new LibraryMissingException(entryName);
                    } else {
                        throw new LibraryMissingException(libName);
                    }
                }

                File file = getLibFile(context, libName);
                // Removes any earlier copy so createNewFile starts fresh; if the file still
                // exists, createNewFile returns false and the attempt is retried.
                file.delete();

                try {
                    boolean result = file.createNewFile();
                    if (!result) {
                        continue;
                    }
                } catch (IOException e) {
                    continue;
                }

                InputStream in = null;
                OutputStream out = null;
                try {
                    in = zipFile.getInputStream(entry);
                    out = new FileOutputStream(file);
                    copyStream(in, out);

                } catch (FileNotFoundException e) {
                    // 复制失败时重试
                    continue;
                } catch (IOException e) {
                    // A failed copy retries. The partial file is deleted so that no truncated
                    // copy is left behind if every attempt fails.
                    closeQuietly(out);
                    // Cleared so the finally block does not close the same stream a second time.
                    out = null;
                    file.delete();
                    continue;
                } finally {
                    // A finally block runs even on continue, so the streams from every attempt are
                    // closed.
                    closeQuietly(in);
                    closeQuietly(out);
                }

                // Readable and executable by everyone, writable only by the owner, because the
                // one-argument setWritable is owner-only.
                file.setReadable(true, false);
                file.setExecutable(true, false);
                file.setWritable(true);
                // Ends the retry loop after the first complete copy.
                break;
            }
        } finally {
            // Closes the APK on every exit path: success, quiet return, or a thrown
            // LibraryMissingException.
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {

                }
            }
        }
    }

}
