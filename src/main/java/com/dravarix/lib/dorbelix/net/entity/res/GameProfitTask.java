/*
 * One task entry's guid, completion status, link, icons, texts, duration, remaining and total
 * counts and amount; the calculation type appears both as string calTypeEnum and int calType.
 */
package com.dravarix.lib.dorbelix.net.entity.res;

public class GameProfitTask {
    public String guid;
    public int completeStatus;
    public String gotoUrl;
    public String iconUrl;
    public String taskName;
    public String taskDesc;
    public String amountDesc;
    public String butDesc;
    public long duration;
    public int remainingTimes;
    public int totalTimes;
    public String calTypeEnum;
    public String stimulateDesc;
    public int calType;
    public String undoIconUrl;
    public int amount;
}
