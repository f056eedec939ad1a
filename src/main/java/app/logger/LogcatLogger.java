package app.logger;

import android.util.Log;

public final class LogcatLogger extends BaseLogger {

  public LogcatLogger() {
    enabled = true;
  }

  @Override public void print(int priority, String tag, String message, Throwable t) {
    if (message.length() < 2000) {
      // Message is short enough, does not need to be broken into chunks
      if (priority == Log.ASSERT) {
        Log.wtf(tag, message);
      } else {
        Log.println(priority, tag, message);
      }
      return;
    }

    // Split by line, then ensure each line can fit into Log's maximum length.
    for (int i = 0, length = message.length(); i < length; i++) {
      int newline = message.indexOf('\n', i);
      newline = newline != -1 ? newline : length;
      do {
        int end = Math.min(newline, i + 2000);
        String part = message.substring(i, end);
        if (priority == Log.ASSERT) {
          Log.wtf(tag, part);
        } else {
          Log.println(priority, tag, part);
        }
        i = end;
      } while (i < newline);
    }
  }
}
