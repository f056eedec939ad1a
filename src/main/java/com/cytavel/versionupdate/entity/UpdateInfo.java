/*
 * Serializable update-check result that holds the package url, the latest version, a changelog,
 * the size, the minimum SDK, a reminder flag, an update type code and an optional gray-release
 * entry. Apart from getters and setters, it derives two answers: isForce looks at the type code
 * only, while isHasUpdate also counts a gray-release entry. toString prints every field, including
 * the nested GraynessResult through its own toString.
 */
package com.cytavel.versionupdate.entity;

import java.io.Serializable;

public class UpdateInfo implements Serializable {
    //1、app安装包的下载地址
    public String url;
    //4、安装包最新的版本号
    public String appVersion;
    //5、安装包更新日志描述
    public String desc;
    //2、需要提醒，必选值 0：不提醒；1：提醒
    public int needRemind;
    //3、更新类型，必选值 0：无更新；1：弹窗更新；2：强制更新
    public int updateType;
    //5、安装包大小
    public String size;
    //6、该app支持的最小sdk版本要求
    public String androidMinSdkVersion;

    /**
     * 灰度开关,true：开启,false：关闭
     */
    public Boolean grayInProgress;

    /**
     * 灰度版本更新
     */
    public GraynessResult graynessResult;

    public String getAndroidMinSdkVersion() {
        return androidMinSdkVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * The wrapper type can be null, and the getter returns it unchanged, so unboxing it into a
     * boolean needs a null check.
     */
    public Boolean getGrayInProgress() {
        return grayInProgress;
    }

    public GraynessResult getGraynessResult() {
        return graynessResult;
    }

    public int getNeedRemind() {
        return needRemind;
    }

    public String getSize() {
        return size;
    }

    public int getUpdateType() {
        return updateType;
    }

    public String getUrl() {
        return url;
    }

    public boolean isForce() {
        // Only type 2 counts; type 1, the pop-up update, returns false.
        return updateType == 2;
    }

    public boolean isHasUpdate() {
        // Examples: type 0 with no gray entry gives false, and type 0 with a gray entry gives
        // true. Neither needRemind nor grayInProgress is consulted.
        return updateType > 0 || graynessResult != null;
    }

    public void setAndroidMinSdkVersion(String androidMinSdkVersion) {
        this.androidMinSdkVersion = androidMinSdkVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGrayInProgress(Boolean grayInProgress) {
        this.grayInProgress = grayInProgress;
    }

    public void setGraynessResult(GraynessResult graynessResult) {
        this.graynessResult = graynessResult;
    }

    public void setNeedRemind(int needRemind) {
        this.needRemind = needRemind;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "UpdateInfo{" +
            "url='" + url + '\'' +
            ", appVersion='" + appVersion + '\'' +
            ", desc='" + desc + '\'' +
            ", needRemind=" + needRemind +
            ", updateType=" + updateType +
            ", size='" + size + '\'' +
            ", androidMinSdkVersion='" + androidMinSdkVersion + '\'' +
            ", grayInProgress=" + grayInProgress +
            ", graynessResult=" + graynessResult +
            '}';
    }
}
