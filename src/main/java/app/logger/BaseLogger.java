/*
 * Shared front half of a logger: the four level methods funnel into log, which drops output when
 * disabled or below debug priority, turns a lone throwable into its stack-trace text, fills an
 * empty tag from the default, optionally prefixes thread and caller details, and hands the result
 * to the subclass's print. Subclasses supply only print, as LogcatLogger does.
 */
package app.logger;

import android.text.TextUtils;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class BaseLogger implements Printer {

  private static final ThreadLocal<DateFormat> DATE_FORMAT = new ThreadLocal<DateFormat>() {
    @Override protected DateFormat initialValue() {
      return new SimpleDateFormat("", Locale.getDefault());
    }
  };

  /**
   * False by default, so log discards everything until a subclass or caller sets it.
   */
  public boolean enabled;

  public String tag = "HLLogger";

  public String getTag() {
    return tag;
  }

  public boolean includeCaller;

  //Debug,Info,Warn,Error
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

  /**
   * Index into the current thread's stack trace; it counts past the frames of getStackTrace,
   * addCallerInfo, log and the level method, so adding a call layer shifts which frame is
   * reported.
   */
  public static int callerDepth = 5;

  public final String addCallerInfo(String message) {
    if (includeCaller && !TextUtils.isEmpty(message)) {
      StackTraceElement stack = Thread.currentThread().getStackTrace()[callerDepth];
      String info = "";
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

  public final String resolveTag(String tag) {
    return TextUtils.isEmpty(tag) ? getTag() : tag;
  }

  public final void log(final int priority, String tag, String message, Throwable t) {
    if (!enabled || !isLoggable(priority)) {
      return;
    }
    // An empty message with a throwable logs the throwable's trace text instead; with neither,
    // nothing is printed.
    if (TextUtils.isEmpty(message)) {
      if (t != null) {
        message = stackTraceOf(t);
      } else {
        return;
      }
    }
    if (TextUtils.isEmpty(message)) {
      return;
    }
    tag = resolveTag(tag);
    message = addCallerInfo(message);
    print(priority, tag, message, t);
  }

  /**
   * @param t An exception to log
   */
  public static String stackTraceOf(Throwable t) {
    if (t == null) return "";
    StringWriter sw = new StringWriter(256);
    PrintWriter pw = new PrintWriter(sw, false);
    if (!TextUtils.isEmpty(t.getLocalizedMessage())) {
      pw.println(t.getLocalizedMessage());
    }
    t.printStackTrace(pw);
    pw.flush();
    return sw.toString();
  }

  /**
   * Log.DEBUG is 3, so VERBOSE (2) is dropped while DEBUG through ASSERT pass.
   */
  public static boolean isLoggable(int priority) {
    return priority >= Log.DEBUG;
  }

  public abstract void print(int priority, String tag, String message, Throwable t);
}
