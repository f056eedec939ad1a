/*
 * Empty marker interface that WechatShareHelper implements as a share handler.
 */
package app.share.wechat;

public interface ShareHandler {
}
