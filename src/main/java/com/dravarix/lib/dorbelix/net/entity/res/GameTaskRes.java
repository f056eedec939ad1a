/*
 * Bundles new-user, profit, recommended-goods and sign tasks; any of them stays null if unset.
 */
package com.dravarix.lib.dorbelix.net.entity.res;

import java.util.List;

public class GameTaskRes {
    public GameNewUserTask newUserTask;
    public List<GameProfitTask> profitTasks;
    public GameRecommendTask recommendGood;
    public GameSignTask signTask;
}
