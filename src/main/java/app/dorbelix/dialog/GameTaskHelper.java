/*
 * Declares a final class with one static method that takes a task callback and a task response.
 */
package app.dorbelix.dialog;

import com.dravarix.lib.dorbelix.net.entity.res.GameTaskRes;

public final class GameTaskHelper {

    public static void forwardTasks(GameTaskDialog.GameTaskCallback listener, GameTaskRes res) {
    }
}
