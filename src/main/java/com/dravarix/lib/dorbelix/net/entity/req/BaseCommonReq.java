/*
 * Base for the request classes here; every subclass inherits the field jhyPlatform, set to 4
 * unless changed.
 */
package com.dravarix.lib.dorbelix.net.entity.req;

import app.net.sign.BaseRequest;

public class BaseCommonReq extends BaseRequest {
    public int jhyPlatform = 4;
}
