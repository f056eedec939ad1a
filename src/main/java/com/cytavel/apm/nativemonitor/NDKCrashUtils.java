/*
 * Small static helpers that gather crash evidence on the Java side. They read a dumped stack file
 * into a string, capture recent logcat output through a child process, find a live thread by name,
 * and render stack frames as "at" lines. The helpers share no state, and both thread-stack
 * overloads pass into readableStackTrace, which does the formatting and the depth cut. Failures
 * inside the file and process reads are printed and swallowed, so callers get partial or empty
 * text rather than an exception.
 */
package com.cytavel.apm.nativemonitor;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.Keep;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Set;

public class NDKCrashUtils {

    /**
     * 删除文件
     * @param path
     */
    public static void deleteFile(String path){
        // A null path is ignored silently, a path to a missing file is also a no-op, and the
        // delete result is not checked.
        if(path == null){
            return;
        }
        File file = new File(path);
        if(file.exists()){
            file.delete();
        }
    }

    /**
     * 获取logcat
     * @param maxLines 最大行数
     * @param level 日志等级，如*:I则是info
     * @return
     */
    @SuppressLint("DefaultLocale")
    public static String getLogcatText(int maxLines, String level) {
        StringBuilder text = new StringBuilder();
        Process logcat = null;
        BufferedReader reader = null;

        try {
            // With maxLines 200 and level "I" the command is "logcat -t 200 *:I", which asks
            // logcat for its last 200 entries at info level and above across every tag.
            logcat = Runtime.getRuntime().exec(String.format("logcat -t %d *:%s", maxLines, level));
            reader = new BufferedReader(new InputStreamReader(logcat.getInputStream()));
            String line;

            // The counter caps the output even if the process prints more than requested; with
            // maxLines at 0 or below nothing is appended.
            while ((line = reader.readLine()) != null && maxLines > 0) {
                text.append(line);
                text.append("\n");
                maxLines--;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
            if (logcat != null) {
                logcat.destroy();
            }
        }
        return text.toString();
    }


    /**
     * 即使仅仅匹配线程名的一部分，也可以得到线程，使用谨慎
     * @param name 线程名称，
     * @return Thread or null
     */
    @Keep
    public static Thread getThreadByName(String name) {
        if(TextUtils.isEmpty(name)){
            return null;
        }
        // Iterates a snapshot of the threads alive at this moment; when several threads match, the
        // winner depends on the set's iteration order.
        Set<Thread> threadSet = Thread.getAllStackTraces().keySet();
        Thread[] threadArr = threadSet.toArray(new Thread[threadSet.size()]);
        // Exact matches are tried across all threads before any substring match, so a thread named
        // "worker" wins over "worker-2" when both exist.
        for (Thread thread : threadArr) {
            if (thread.getName().equals(name)) {
                return thread;
            }
        }

        // Fallback: the first thread whose name contains the text, e.g. "pool" matches
        // "pool-1-thread-3".
        for (Thread thread : threadArr) {
            if (thread.getName().contains(name)) {
                return thread;
            }
        }
        return null;
    }

    /**
     * 获取线程栈,默认只取前50条
     * @param thread
     * @return
     */
    @Keep
    public static String getThreadStackTrace( Thread thread) {
        if (thread == null) {
            return null;
        }
        // Fixed depth of 50 frames; the two-argument overload lets callers choose another cap.
        return readableStackTrace(thread.getStackTrace(),"Java Stack Trace:",50);
    }

    /**
     * 读文件内容到字符串，一般用于读栈的内容
     * @param path 文件路径
     * @return  文件内容
     */
    public static String readFileContentToString(String path) {
        String content = null;
        File file = new File(path);
        // The buffer is sized from the file length at this moment. A missing file reports length
        // 0, so the method then yields an empty string rather than null.
        int len = (int) file.length();
        byte[] input_buffer = new byte[len];

        FileInputStream file_in;
        try {
            file_in = new FileInputStream(file);
            file_in.read(input_buffer);
            file_in.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            // Null is returned only if UTF-8 decoding is unavailable; otherwise the result is the
            // decoded buffer.
            content = new String(input_buffer, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            System.err.println("The OS does not support " + "UTF-8");
            e1.printStackTrace();
            return content;
        }
        return content;
    }

    /**
     * 将栈转换为可读字符串，用于展示
     * @param stack
     * @param preInfo
     * @param maxDepth 最大深度，-1不限
     * @return
     */
    public static String readableStackTrace(StackTraceElement[] stack, String preInfo,
                                             int maxDepth) {
        // A null or empty stack yields "" with no header at all.
        if (stack == null || stack.length == 0) {
            return "";
        }
        // maxTop stays 0, so no frames are trimmed from the end and the loop below is limited only
        // by maxDepth.
        int maxTop = 0;

        StringBuilder ss = new StringBuilder(" \n");
        // Any negative depth, such as -1, means no limit.
        if(maxDepth < 0){
            maxDepth = Integer.MAX_VALUE;
        }

        if(preInfo!=null&&stack.length - maxTop>0){
            ss.append(preInfo);
            ss.append("\n");
        }
        // Each frame becomes e.g. "at com.example.Foo:run(42)". With 80 frames and maxDepth 50,
        // frames 0 to 49 are written, after the leading " \n" and the optional header line.
        for (int i = 0; i < stack.length - maxTop&&i<maxDepth; i++) {
            ss.append("at ");
            ss.append(stack[i].getClassName());
            ss.append(":");
            ss.append(stack[i].getMethodName());
            ss.append(("(" + stack[i].getLineNumber() + ")"));
            ss.append("\n");

        }
        return ss.toString();
    }

    public static String getThreadStackTrace( Thread thread,int maxDepth) {
        if (thread == null) {
            return null;
        }
        return readableStackTrace(thread.getStackTrace(),"Java Stack Trace:",maxDepth);
    }

}
