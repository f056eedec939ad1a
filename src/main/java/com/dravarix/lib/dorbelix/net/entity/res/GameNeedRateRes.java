/*
 * Holds one flag: whether playing needs a user score.
 */
package com.dravarix.lib.dorbelix.net.entity.res;

public class GameNeedRateRes {
    // 玩游戏是否需要评分
    public boolean needUserScore;
}
