package app.logger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 日志管理工具，将日志分发给所有已添加的 {@link Printer}，默认包含打印在 Logcat 的 {@link LogcatLogger}
 * 通过{@link #addPrinter(Printer)} 添加需要输出的实现类
 */
public final class LogManager {

  // all printers; copied on write, so one added while another thread logs cannot break its loop
  public static final List<Printer> printers = new CopyOnWriteArrayList<>();

  static {
    addPrinter(new LogcatLogger());
  }

  /**
   * add a log printer
   *
   * @param printer printer to add
   */
  public static void addPrinter(Printer printer) {
    synchronized (printers) {
      if (printers.contains(printer)) {
        return;
      }
      printers.add(printer);
    }
  }

  /**
   * print debug logs
   *
   * @param tag Used to identify the source of a log message.  It usually identifies
   * the class or activity where the log call occurs.
   * @param msg The message you would like logged.
   */
  public static void debug(String tag, String msg) {
    for (Printer printer : printers) {
      printer.d(tag, msg);
    }
  }

  /**
   * print error logs
   *
   * @param tag Used to identify the source of a log message.  It usually identifies
   * the class or activity where the log call occurs.
   * @param msg The message you would like logged.
   */
  public static void error(String tag, String msg) {
    for (Printer printer : printers) {
      printer.e(tag, msg);
    }
  }

  /**
   * print info logs
   *
   * @param tag Used to identify the source of a log message.  It usually identifies
   * the class or activity where the log call occurs.
   * @param msg The message you would like logged.
   */
  public static void info(String tag, String msg) {
    for (Printer printer : printers) {
      printer.i(tag, msg);
    }
  }

  /**
   * print warn logs
   *
   * @param tag Used to identify the source of a log message. It usually identifies
   * the class or activity where the log call occurs.
   * @param msg The message you would like logged.
   */
  public static void warn(String tag, String msg) {
    for (Printer printer : printers) {
      printer.w(tag, msg);
    }
  }

  /**
   * print error logs with default tag
   *
   * @param msg The message you would like logged.
   */
  public static void errorDefaultTag(String msg) {
    for (Printer printer : printers) {
      printer.e(defaultTag(), msg);
    }
  }

  public static String defaultTag() {
    return "HiLogger";
  }
}
