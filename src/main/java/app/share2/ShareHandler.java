package app.share2;

/**
 * 统一分享接口.
 */
public interface ShareHandler {
  boolean isShareTypeSupported(int type);

  /**
   * @param type 分享类型
   * @return boolean 发起分享返回true, 否则返回false.
   */
  boolean share(int type);

  /**
   * Reports the outcome of a share started with the given type.
   */
  interface ShareCallback {
    void onShareResult(int type, boolean success);
  }
}
