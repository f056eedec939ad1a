/*
 * Stores a user id, a countdown duration as a long and a flag for showing a luck-draw entry, with
 * plain getters and setters.
 */
package com.dravarix.lib.dorbelix.net.entity.res;

import java.io.Serializable;

public class GameDurationRes implements Serializable {

    /**
     * 用户Id
     */
    public String userId;

    /**
     * 游戏时长
     */
    public long countdownDuration;
    /**
     * 是否显示点击抽奖入口
     */
    public boolean showLuckDraw;

    public long getCountdownDuration() {
        return countdownDuration;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * This getter uses the is prefix, which matches JavaBeans naming for a primitive boolean.
     */
    public boolean isShowLuckDraw() {
        return showLuckDraw;
    }

    public void setCountdownDuration(long countdownDuration) {
        this.countdownDuration = countdownDuration;
    }

    public void setShowLuckDraw(boolean showLuckDraw) {
        this.showLuckDraw = showLuckDraw;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
