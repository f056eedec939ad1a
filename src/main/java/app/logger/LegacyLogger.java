/*
 * A self-contained logger that prints to Logcat and can also append to a file. log filters by the
 * enabled flag and priority, builds the message as BaseLogger does, and prints it with the
 * throwable's trace appended. Then, when writeToFile is set, or writeErrorsToFile is set and the
 * level is ERROR, it passes tag, message and throwable to writeToFile. That method lazily creates
 * one LogFileWriter for logDir and enqueues timestamped lines to it; setLogDir must run before the
 * first file write, because the writer keeps the path it was built with.
 */
package app.logger;

import android.text.TextUtils;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@Deprecated
public class LegacyLogger implements Printer {

  public static final ThreadLocal<DateFormat> DATE_FORMAT = new ThreadLocal<DateFormat>() {
    @Override protected DateFormat initialValue() {
      return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
    }
  };
  /**
   * volatile so the double-checked creation in writeToFile publishes a fully built writer to other
   * threads.
   */
  public volatile LogFileWriter fileWriter;
  public final byte[] lock = new byte[] {};
  public boolean enabled;
  public boolean includeCaller;
  public String logDir;
  public boolean writeToFile;
  public boolean writeErrorsToFile;
  public String tag = "HLLogger";

  public String getTag() {
    return tag;
  }

  public boolean isEnabled() {
    return this.enabled;
  }

  public void setLogDir(String dir) {
    this.logDir = dir;
  }

  public static boolean isLoggable(int priority) {
    return priority >= Log.DEBUG;
  }

  @Override public void d(String tag, String msg) {
    log(Log.DEBUG, tag, msg, null);
  }

  @Override public void e(String tag, String msg) {
    log(Log.ERROR, tag, msg, null);
  }

  @Override public void i(String tag, String msg) {
    log(Log.INFO, tag, msg, null);
  }

  @Override public void w(String tag, String msg) {
    log(Log.WARN, tag, msg, null);
  }

  public final String addCallerInfo(String message) {
    if (includeCaller && !TextUtils.isEmpty(message)) {
      StackTraceElement stack = Thread.currentThread().getStackTrace()[5];
      String info = "[ ";
      info += Thread.currentThread().getName();
      info += ": ";
      info += stack.getFileName();
      info += ": ";
      info += stack.getLineNumber();
      info += ": ";
      info += stack.getMethodName();
      info += "";
      info += message;
      return info;
    }
    return message;
  }

  public final void log(final int priority, String tag, String message, Throwable t) {
    if (!enabled || !isLoggable(priority)) {
      return;
    }
    if (TextUtils.isEmpty(message)) {
      if (t != null) {
        message = stackTraceOf(t);
        // The throwable is now the message itself; clearing it stops print and writeToFile from
        // adding the same trace a second time.
        t = null;
      } else {
        return;
      }
    }
    if (TextUtils.isEmpty(message)) {
      return;
    }
    tag = resolveTag(tag);
    message = addCallerInfo(message);
    print(priority, tag, t == null ? message : message + "\n" + stackTraceOf(t), t);
    if (writeToFile || (writeErrorsToFile && priority == Log.ERROR)) {
      writeToFile(tag, message, t);
    }
  }

  public final String resolveTag(String tag) {
    return TextUtils.isEmpty(tag) ? getTag() : tag;
  }

  /**
   * @param t An exception to log
   */
  public static String stackTraceOf(Throwable t) {
    StringWriter sw = new StringWriter(256);
    if (t == null) return "";
    PrintWriter pw = new PrintWriter(sw, false);
    if (!TextUtils.isEmpty(t.getLocalizedMessage())) {
      pw.println(t.getLocalizedMessage());
    }
    t.printStackTrace(pw);
    pw.flush();
    return sw.toString();
  }

  public void logError(String tag, String msg, Throwable exception) {
    log(Log.ERROR, tag, msg, exception);
  }

  public final void writeToFile(String tag, String msg, Throwable exception) {
    String timeStamp = formatDate(new Date());
    String stackTrace;
    // Double-checked locking: the outer test skips the lock once a writer exists, and the inner
    // one keeps two racing threads from creating two writers.
    if (fileWriter == null) {
      synchronized (lock) {
        if (fileWriter == null) {
          fileWriter = new LogFileWriter(logDir, isEnabled());
        }
      }
    }
    // Each file line is timestamp, tag and message separated by seven spaces; a throwable adds two
    // more lines, its localized message and its full stack trace, each with the same timestamp.
    fileWriter.enqueue(timeStamp + "       " + tag + "       " + msg + "\n");
    if (exception != null) {
      String error = exception.getLocalizedMessage();
      error = timeStamp + "       " + error + "\n";
      stackTrace = android.util.Log.getStackTraceString(exception);
      stackTrace = timeStamp + "       " + stackTrace + "\n";
      fileWriter.enqueue(error);
      fileWriter.enqueue(stackTrace);
    }
  }

  public final void print(final int priority, String tag, String msg, Throwable exception) {
    if (msg.length() < 2000) {
      // Message is short enough, does not need to be broken into chunks
      if (priority == Log.ASSERT) {
        Log.wtf(tag, msg);
      } else {
        Log.println(priority, tag, msg);
      }
      return;
    }

    // Split by line, then ensure each line can fit into Log's maximum length.
    for (int i = 0, length = msg.length(); i < length; i++) {
      int newline = msg.indexOf('\n', i);
      newline = newline != -1 ? newline : length;
      do {
        int end = Math.min(newline, i + 2000);
        String part = msg.substring(i, end);
        if (priority == Log.ASSERT) {
          Log.wtf(tag, part);
        } else {
          Log.println(priority, tag, part);
        }
        i = end;
      } while (i < newline);
    }
  }

  /**
   * Each thread gets its own SimpleDateFormat from DATE_FORMAT, since that class keeps mutable
   * state while formatting.
   */
  public static synchronized String formatDate(final Date date) {
    return DATE_FORMAT.get().format(date);
  }

  public void setWriteErrorsToFile(boolean enabled) {
    writeErrorsToFile = enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
}
