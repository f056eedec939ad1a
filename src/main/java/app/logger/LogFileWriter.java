/*
 * Appends text lines to one file from a background task. The constructor submits a WriteTask to a
 * shared static executor, enqueue adds a line to a concurrent queue and wakes the task, and the
 * task drains the queue into the file. It flushes after each line and waits on lock when the queue
 * is empty. The task runs until its thread is interrupted or an error occurs, then closes the
 * writers.
 */
package app.logger;

import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Appends queued lines to a log file on a background thread.
 */
public final class LogFileWriter {

  public static final ThreadFactory threadFactory = new ThreadFactory() {
    private final AtomicInteger threadNumber = new AtomicInteger(1);

    public Thread newThread(Runnable r) {
      return new Thread(r, "LoggerFile Task #" + threadNumber.getAndIncrement());
    }
  };
  public static final int MAX_POOL_SIZE = Runtime.getRuntime().availableProcessors() * 2 + 1;

  public static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;

  public static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();

  /**
   * Core size 1 with an unbounded queue: the executor does not grow past its one thread, so tasks
   * from several writers run one at a time in submission order.
   */
  public static final ThreadPoolExecutor executor =
      new ThreadPoolExecutor(1, MAX_POOL_SIZE, 120L, KEEP_ALIVE_UNIT, workQueue, threadFactory);

  public final ConcurrentLinkedQueue<String> pendingLines = new ConcurrentLinkedQueue<String>();
  public final byte[] lock = new byte[] {};

  public String path;
  public boolean debugLog;

  public LogFileWriter(String path, boolean debugLog) {
    this.path = path;
    this.debugLog = debugLog;
    executor.submit(new WriteTask());
  }

  public void enqueue(String line) {
    pendingLines.add(line);
    // notifyAll needs lock held; because the task polls and waits under the same lock, a line
    // added just after an empty poll cannot be missed.
    synchronized (lock) {
      try {
        lock.notifyAll();
      } catch (Exception e) {
        if (debugLog) {
          android.util.Log.e("LoggerFile", "WriteTask exception occurred", e);
        }
      }
    }
  }

  public class WriteTask implements Runnable {

    public void run() {
      // An empty or null path returns at once, so no file is opened.
      if (TextUtils.isEmpty(path)) return;
      File file = new File(path);
      OutputStreamWriter outputStreamWriter = null;
      BufferedWriter bufferedWriter = null;

      try {
        // A path with no parent makes getParentFile() null; the exception ends the task through
        // the catch below.
        if (!file.getParentFile().exists()) {
          file.getParentFile().mkdirs();
        }
        file.createNewFile();
        if (!file.exists()) {
          return;
        }
        FileOutputStream fileOutputStream = new FileOutputStream(file, true);
        outputStreamWriter = new OutputStreamWriter(fileOutputStream);
        bufferedWriter = new BufferedWriter(outputStreamWriter);
        // Interruption while waiting throws InterruptedException, which leaves the loop through
        // the catch and closes the writers.
        while (!Thread.interrupted()) {
          synchronized (lock) {
            final String line = pendingLines.poll();
            if (line == null) {
              lock.wait();
            } else {
              bufferedWriter.write(line);
              bufferedWriter.newLine();
              bufferedWriter.flush();
            }
          }
        }
      } catch (Exception e) {
        if (debugLog) {
          android.util.Log.e("LoggerFile", "WriteTask exception occurred", e);
        }
      } finally {
        if (bufferedWriter != null) {
          try {
            bufferedWriter.close();
          } catch (Exception e) {
            if (debugLog) {
              android.util.Log.e("LoggerFile", "WriteTask exception occurred", e);
            }
          }
        }
        if (outputStreamWriter != null) {
          try {
            outputStreamWriter.close();
          } catch (Exception e) {
            if (debugLog) {
              android.util.Log.e("LoggerFile", "WriteTask exception occurred", e);
            }
          }
        }
      }
    }
  }
}
