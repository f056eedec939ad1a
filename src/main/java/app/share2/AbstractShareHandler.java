/*
 * Gives ShareHandler implementations one result callback, which stays null until setListener is
 * called.
 */
package app.share2;

/**
 * 统一分享基类.
 */
public abstract class AbstractShareHandler implements ShareHandler {
  public ShareCallback listener;

  public void setListener(final ShareCallback listener) {
    this.listener = listener;
  }
}
