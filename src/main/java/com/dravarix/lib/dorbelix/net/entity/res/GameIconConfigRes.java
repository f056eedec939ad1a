/*
 * Three icon address strings: floating window, its tip, and task center.
 */
package com.dravarix.lib.dorbelix.net.entity.res;

public class GameIconConfigRes {
    // 浮窗icon
    public String floatIcon;
    // 浮窗提示icon
    public String floatTipIcon;
    // 任务中心icon
    public String taskCenterIcon;

}
