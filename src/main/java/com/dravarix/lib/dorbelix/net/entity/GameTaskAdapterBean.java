/*
 * Plain holder putting four task response objects side by side with no behaviour; any field not
 * assigned stays null.
 */
package com.dravarix.lib.dorbelix.net.entity;

import com.dravarix.lib.dorbelix.net.entity.res.GameNewUserTask;
import com.dravarix.lib.dorbelix.net.entity.res.GameProfitTask;
import com.dravarix.lib.dorbelix.net.entity.res.GameRecommendTask;
import com.dravarix.lib.dorbelix.net.entity.res.GameSignTask;

public class GameTaskAdapterBean {
    public GameNewUserTask newUserTask;//新手任务
    public GameProfitTask profitTask;//日常
    public GameRecommendTask recommendTask;//推荐
    public GameSignTask signTask;//签到
}
