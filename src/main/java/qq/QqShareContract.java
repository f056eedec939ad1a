package qq;

/**
 * The QQ share handler's role.
 */
public interface QqShareContract {
}
