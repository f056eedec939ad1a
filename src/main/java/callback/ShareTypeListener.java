/*
 * Callback receiving the new share type as an integer code when it changes.
 */
package callback;

public interface ShareTypeListener {

    void onShareTypeChanged(int type);
}
