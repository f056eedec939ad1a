/*
 * Wraps a user lookup result as a token, an activity note and a nested UserInfo, each readable and
 * writable directly or through its getter and setter.
 */
package com.dravarix.game.yiju.net.response;

import java.io.Serializable;

public class UserInfoRes implements Serializable {

    /**
     * 活动信息
     */
    public String activityNote;

    /**
     * 用户token
     */
    public String token;

    /**
     * 用户信息
     */
    public UserInfo userInfo;

    public String getActivityNote() {
        return activityNote;
    }

    /**
     * This token is a separate field from userInfo.token; setting one leaves the other unchanged.
     */
    public String getToken() {
        return token;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setActivityNote(String activityNote) {
        this.activityNote = activityNote;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
