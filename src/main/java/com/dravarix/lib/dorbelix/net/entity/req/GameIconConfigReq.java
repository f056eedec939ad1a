/*
 * Request with no fields of its own, so it sends only the inherited common fields.
 */
package com.dravarix.lib.dorbelix.net.entity.req;

import app.net.sign.ActionName;

@ActionName("game.page.config")
public class GameIconConfigReq extends BaseCommonReq {
}
