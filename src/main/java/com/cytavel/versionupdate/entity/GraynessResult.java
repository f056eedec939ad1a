/*
 * Serializable holder for one gray-release update entry: a download url, the gray type name, a
 * test id, the target version and a description, with plain getters and setters. toString prints
 * all five fields. UpdateInfo carries it as graynessResult, and a non-null instance alone makes
 * UpdateInfo.isHasUpdate return true.
 */
package com.cytavel.versionupdate.entity;

import java.io.Serializable;

public class GraynessResult implements Serializable {
    public String url;

    /**
     * 灰度类型名称
     */
    public String graynessName;

    /**
     * 灰度测试Id
     */
    public String testId;

    /**
     * 灰度版本升级，跳转到指定的版本
     */
    public String version;

    /**
     * 灰度版本升级描述
     */
    public String desc;

    public String getDesc() {
        return desc;
    }

    public String getGraynessName() {
        return graynessName;
    }

    public String getTestId() {
        return testId;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGraynessName(String graynessName) {
        this.graynessName = graynessName;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "GraynessResult{" +
            "url='" + url + '\'' +
            ", graynessName='" + graynessName + '\'' +
            ", testId='" + testId + '\'' +
            ", version='" + version + '\'' +
            ", desc='" + desc + '\'' +
            '}';
    }
}
