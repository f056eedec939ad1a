/*
 * Sets up native crash capture and turns each native crash report into a NativeCrashInfo for
 * registered callbacks. init builds one process-wide instance from a config, and its constructor
 * prepares the save directory, loads the native library and hands the directory to initndk. Native
 * code later calls nativeCrashCallback with a JSON string naming the dumped stack file and the
 * crashing thread. The callback reads that file, adds the Java stack and optional logcat, then
 * asks every callback whether the file may be deleted. getInstance must follow init, or it throws
 * in strict mode and returns the inert DUMMY otherwise.
 */
package com.cytavel.apm.nativemonitor;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description native crash 监控
 */

public class NativeCrashMonitor {

    ////////// start setting/////////////
    public static final String DEFAULT_CRASH_FILE_DIR_NAME = "kylin_crash"; //默认保存目录
    public boolean enable;//是否开启native crash监控
    public Context mContext;
    public String nativeCrashSaveDir;//native crash 文件保存路径
    public boolean dumpLogcat = true;// 是否获取logcat日志
    public int dumpLogcatMaxLines = 200;//获取logcat的日志最大条数
    public boolean nativeDumpAllThreads = false;//是否打印所有线程栈
    public int nativeDumpAllThreadCountMax = 10;// 打印所有线程栈时最大的线程数目
    /**
     * Static and shared by all instances; it is read on every getInstance call, so changing it
     * affects later lookups.
     */
    public static boolean STRICT_MODE = true; //是否开启strict模式
    ///////////////end setting//////////////
    public static volatile NativeCrashMonitor sNativeCrashMonitor;
    public static ILogger logger = new DefaultLogger();
    //  NativeCrashMonitor.init()没有调用且非strict模式时，getInstance()返回一个空实现 DUMMY
    public static final NativeCrashMonitor DUMMY = new NativeCrashMonitor();
    public static final String TAG = "NativeCrashMonitor";
    /**
     * Copy-on-write so callbacks can be added or removed while a crash is being dispatched; a
     * running dispatch keeps iterating its own snapshot.
     */
    public List<NativeCrashMonitorCallback> mNativeCrashMonitorCallbacks = new CopyOnWriteArrayList<>();

    public NativeCrashMonitor() {
    }


    /**
     * 获取NativeCrashMonitor实例
     *
     * @return NativeCrashMonitor
     */

    public static NativeCrashMonitor getInstance() {

        // Before init, strict mode throws and lenient mode returns DUMMY, whose fields keep their
        // defaults and which has no native setup.
        if (sNativeCrashMonitor == null) {
            if (STRICT_MODE) {
                throw new RuntimeException("NativeCrashMonitor is uninitialized,please invoke \"init()\" method first");
            } else {
                return DUMMY;
            }
        }
        return sNativeCrashMonitor;
    }


    public NativeCrashMonitor(@NonNull Context context, @NonNull NativeCrashMonitorConfig monitorConfig) {
        // A disabled config leaves every field at its default, yet init still stores this object
        // as the singleton, so later init calls are ignored.
        if (!monitorConfig.isEnable()) {
            return;
        }
        this.enable = monitorConfig.isEnable();
        this.mContext = context;
        this.nativeCrashSaveDir = monitorConfig.getNativeCrashSaveDir();
        this.dumpLogcat = monitorConfig.isDumpLogcat();
        this.dumpLogcatMaxLines = monitorConfig.getDumpLogcatMaxLines();
        this.nativeDumpAllThreads = monitorConfig.isNativeDumpAllThreads();
        this.nativeDumpAllThreadCountMax = monitorConfig.getNativeDumpAllThreadCountMax();
        // A null or empty directory falls back to <filesDir>/kylin_crash in app-private storage.
        if (nativeCrashSaveDir == null || nativeCrashSaveDir.length() == 0) {
            nativeCrashSaveDir = new File(context.getFilesDir(), DEFAULT_CRASH_FILE_DIR_NAME).getAbsolutePath();
        }
        File saveDir = new File(nativeCrashSaveDir);
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        // The library must be loaded before the native initndk can be bound, and the directory
        // already exists at this point for native code to write into.
        if (enable) {
            System.loadLibrary("diting_nativemonitor");
            initndk(nativeCrashSaveDir);
        }

    }


    /**
     * 通过线程名获取java 可读堆栈
     *
     * @param threadName
     * @return java各栈信息
     */
    @Keep
    public static String getJavaThreadStackTrace(String threadName) {

        if (threadName != null) {

            Thread thread = NDKCrashUtils.getThreadByName(threadName);
            // Unknown names fall back to the main thread rather than returning null; only a null
            // name yields null.
            if (thread == null) {//没获取到时,用获取主线程堆栈
                thread = Looper.getMainLooper().getThread();
            }
            return NDKCrashUtils.getThreadStackTrace(thread);
        }
        return null;
    }

    public static ILogger getLogger() {
        return logger;
    }

    /**
     * NativeCrashMonitor 初始化
     *
     * @param context
     * @param config
     */
    public static void init(Context context, NativeCrashMonitorConfig config) {

        if (config == null) {
            throw new IllegalArgumentException(" NativeCrashMonitorConfig can not be null");
        }

        // A second init, even with a different config, keeps the first instance.
        if (sNativeCrashMonitor != null) {
            logger.v(TAG, "init ignored because NativeCrashMonitor already initialized;");
            return;
        }
        if (sNativeCrashMonitor == null) {
            synchronized (NativeCrashMonitor.class) {
                if (sNativeCrashMonitor == null) {
                    sNativeCrashMonitor = new NativeCrashMonitor(context, config);
                }
            }
        }
    }

    @Keep
    public native static void initndk(String nativeCrashSaveDir);


    /**
     * 此方法给ndk调用
     *
     * @param nativeCrashInfo
     */
    @Keep
    public static void nativeCrashCallback(String nativeCrashInfo) {
        // Runs after a native crash. Every failure, including the strict-mode exception from
        // getInstance, is caught below, so nothing propagates back to native code.
        logger.v("monitordev", "nativeCrashINfo is" + nativeCrashInfo);
        try {
            NativeCrashMonitor nativeCrashMonitor = getInstance();
            if (nativeCrashMonitor == DUMMY) {
                return;
            }
            NativeCrashInfo info = new NativeCrashInfo();
            JSONObject jsonObject = new JSONObject(nativeCrashInfo);
            // optString returns "" for a missing key, so the null check below passes and the read
            // yields an empty string.
            String nativeStackTracePath = jsonObject.optString("nativeStackTracePath");
            String crashThreadName = jsonObject.optString("crashThreadName");

            if (nativeStackTracePath != null) {
                info.setNativeStackTrace(NDKCrashUtils.readFileContentToString(nativeStackTracePath));
            }

            // Stops only when the file text is null, which happens only on a UTF-8 decoding
            // failure; an empty stack still goes to the callbacks.
            if (info.getNativeStackTrace() == null) {
                return;
            }

            Thread thread = NDKCrashUtils.getThreadByName(crashThreadName);
            if (thread == null) {//没获取到时,用获取主线程堆栈
                thread = Looper.getMainLooper().getThread();
            }
            // Up to 100 frames here, twice the default of getThreadStackTrace(Thread).
            info.setJavaStackTrace(NDKCrashUtils.getThreadStackTrace(thread,100));

            if (nativeCrashMonitor.dumpLogcat) {
                // Takes at most dumpLogcatMaxLines entries at info level or higher.
                info.setLog(NDKCrashUtils.getLogcatText(nativeCrashMonitor.dumpLogcatMaxLines, "I"));
            }
            // Both values fall back to 0 when the JSON lacks the key.
            info.setSigCode(jsonObject.optInt("si_code"));
            info.setSigno(jsonObject.optInt("signo"));

            // 任一回调返回true时删除栈文件
            boolean witchDelete = false;
            Iterator<NativeCrashMonitorCallback> iterator = getInstance().getNativeCrashMonitorCallbacks().iterator();
            while (iterator.hasNext()) {
                // Every callback is invoked even after one returns true, and any single true is
                // enough to delete the file.
                if(iterator.next().onCrashCatch(info)){
                    witchDelete = true;
                }
            }
            if(witchDelete) {
                NDKCrashUtils.deleteFile(nativeStackTracePath);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public static void setStrictMode(boolean isS) {
        STRICT_MODE = isS;
    }

    public void addNativeCrashMonitorCallback(NativeCrashMonitorCallback callback) {
        this.mNativeCrashMonitorCallbacks.add(callback);
    }

    public List<NativeCrashMonitorCallback> getNativeCrashMonitorCallbacks() {
        return mNativeCrashMonitorCallbacks;
    }

    public void removeaddNativeCrashMonitorCallback(NativeCrashMonitorCallback callback) {
        this.mNativeCrashMonitorCallbacks.remove(callback);
    }

    @Keep
    public native static void testNativeCrash();

    @Keep
    public native static void stop();


}
