/*
 * Plain holder for one int flag, nested in the task request, that defaults to 0.
 */
package com.dravarix.lib.dorbelix.net.entity.req;

public class GameAppInfo {
    public int hasShortCut;
}
