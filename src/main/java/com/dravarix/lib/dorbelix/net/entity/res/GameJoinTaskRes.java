/*
 * Holds one int, the number of gold coins rewarded.
 */
package com.dravarix.lib.dorbelix.net.entity.res;

public class GameJoinTaskRes {
    // 奖励金币数
    public int goldNum;
}
