/*
 * Holds one user's profile and session fields as a plain data holder: every field is public and
 * also has a getter and setter that read or write it with no checks, so both paths reach the same
 * value. Reference-typed fields stay null until set, while newUser is a primitive and starts
 * false. Nothing here validates fields or links them to one another.
 */
package com.dravarix.game.yiju.net.response;

public class UserInfo {

    public Integer age;

    /**
     * 实名认证状态
     */
    public Integer certStatus;

    /**
     * 渠道
     */
    public String channel;

    /**
     * 金币
     */
    public Integer goldCoin;

    /**
     * 用户guid
     */
    public String guid;

    /**
     * 头像
     */
    public String headPortraitUrl;

    public String helloUserGuid;

    /**
     * imei(手机串码)
     */
    public String imei;

    /**
     * 我的邀请码
     */
    public String invitationCode;

    /**
     * 手机号
     */
    public String mobile;

    /**
     * Primitive, so an unset value reads as false rather than null, unlike the Integer fields such
     * as age and sex.
     */
    public boolean newUser;

    /**
     * 昵称
     */
    public String nickName;

    public String oaid;

    /**
     * 性别
     */
    public Integer sex;

    /**
     * 登录token
     */
    public String token;

    /**
     * 用户偏好匹配状态
     */
    public String userPreferencesStatus;

    /**
     * Returns the boxed field, so it may be null; unboxing it into an int without a null check
     * throws NullPointerException, and the same holds for certStatus, goldCoin and sex.
     */
    public Integer getAge() {
        return age;
    }

    public Integer getCertStatus() {
        return certStatus;
    }

    public String getChannel() {
        return channel;
    }

    public Integer getGoldCoin() {
        return goldCoin;
    }

    public String getGuid() {
        return guid;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public String getHelloUserGuid() {
        return helloUserGuid;
    }

    public String getImei() {
        return imei;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Uses the get prefix rather than is, and returns the primitive, so it never yields null.
     */
    public boolean getNewUser() {
        return newUser;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOaid() {
        return oaid;
    }

    public Integer getSex() {
        return sex;
    }

    public String getToken() {
        return token;
    }

    public String getUserPreferencesStatus() {
        return userPreferencesStatus;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setCertStatus(Integer certStatus) {
        this.certStatus = certStatus;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setGoldCoin(Integer goldCoin) {
        this.goldCoin = goldCoin;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setHeadPortraitUrl(String headPortraitUrl) {
        this.headPortraitUrl = headPortraitUrl;
    }

    public void setHelloUserGuid(String helloUserGuid) {
        this.helloUserGuid = helloUserGuid;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserPreferencesStatus(String userPreferencesStatus) {
        this.userPreferencesStatus = userPreferencesStatus;
    }

    @Override
    public String toString() {
        // Builds a one-line summary from six fields only, under the label UserInfoRes; guid and
        // sex are printed bare, the others inside single quotes, and any null field prints as the
        // text null.
        return "UserInfoRes{" +
                "guid=" + guid +
                ", mobile='" + mobile + '\'' +
                ", nickName='" + nickName + '\'' +
                ", token='" + token + '\'' +
                ", goldCoin='" + goldCoin + '\'' +
                ", sex=" + sex +
                '}';
    }
}
