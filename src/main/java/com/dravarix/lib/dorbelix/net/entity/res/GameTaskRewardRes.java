/*
 * Holds one int, the gold coin amount a task rewards.
 */
package com.dravarix.lib.dorbelix.net.entity.res;

public class GameTaskRewardRes {

    // 任务奖励金额
    public int goldCoin;
}
