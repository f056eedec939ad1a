/*
 * Serializable holder for one task's name, id, amount, icons, completion state and remaining
 * count, with a getter and setter for each field.
 */
package com.dravarix.game.yiju.model.bean;

import java.io.Serializable;

public class TaskBean implements Serializable {

    private String taskName;
    private String guid;
    private int amount;
    private String iconUrl;
    private String amountDesc;
    private int completeStatus;
    /**
     * The field name starts with a capital letter. A mapper that matches keys to field names, as
     * Gson does by default, expects a key spelled exactly this way, so renaming the field changes
     * which key fills it.
     */
    private String StimulateDesc;
    /**
     * remainingTimes defaults to 0 when never set, so a missing value cannot be told apart from an
     * actual zero.
     */
    private int remainingTimes;
    private String undoIconUrl;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getCompleteStatus() {
        return completeStatus;
    }

    public void setCompleteStatus(int completeStatus) {
        this.completeStatus = completeStatus;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getAmountDesc() {
        return amountDesc;
    }

    public void setAmountDesc(String amountDesc) {
        this.amountDesc = amountDesc;
    }

    public String getStimulateDesc() {
        return StimulateDesc;
    }

    public void setStimulateDesc(String StimulateDesc) {
        this.StimulateDesc = StimulateDesc;
    }

    public int getRemainingTimes() {
        return remainingTimes;
    }

    public void setRemainingTimes(int remainingTimes) {
        this.remainingTimes = remainingTimes;
    }

    public String getUndoIconUrl() {
        return undoIconUrl;
    }

    public void setUndoIconUrl(String undoIconUrl) {
        this.undoIconUrl = undoIconUrl;
    }
}
