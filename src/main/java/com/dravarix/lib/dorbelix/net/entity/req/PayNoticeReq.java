/*
 * Request sending one order id, which stays empty until assigned.
 */
package com.dravarix.lib.dorbelix.net.entity.req;

import app.net.sign.ActionName;

@ActionName("gaia.prePay.notice")
public class PayNoticeReq extends BaseCommonReq{
    public String orderId = "";
}
