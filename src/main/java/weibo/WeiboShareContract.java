package weibo;

/**
 * The Weibo share handler's role.
 */
public interface WeiboShareContract {
}
