/*
 * Base for these requests; each instance takes platform value 4 and the device model, brand and OS
 * release from Build.
 */
package com.dravarix.game.yiju.net.request;

import android.os.Build;

import app.net.sign.BaseRequest;

public class BaseCommonReq extends BaseRequest {
    public int jhyPlatform = 4;
    public String deviceModel = Build.MODEL;
    public String deviceBrand = Build.BRAND;
    public String osVersion = Build.VERSION.RELEASE;

    public BaseCommonReq() {
    }

}
