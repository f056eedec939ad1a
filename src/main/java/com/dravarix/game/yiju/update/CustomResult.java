/*
 * Plain serializable holder for update data, filled from the JSON data field by
 * CustomUpdateParser.
 */
package com.dravarix.game.yiju.update;

import java.io.Serializable;

public class CustomResult implements Serializable {
    public String versionCode;
    public String versionName;
    public String updateTips;
    public String apkUrl;
    public long apkSize;
    public boolean forceUpgrade;
    public boolean hasUpdate;
}
