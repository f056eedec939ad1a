/*
 * Holds one task entry: amounts, completion state, repetition counts and several icon URLs.
 * Ordering uses weight alone, highest first.
 */
package com.dravarix.game.yiju.model.bean;

public class InfoDataListBean implements Comparable<InfoDataListBean> {
    private int amount;

    private String amountDesc;

    /**
     * complete is a boxed Boolean that stays null until set; unboxing it to a boolean while null
     * throws NullPointerException.
     */
    private Boolean complete;

    /**
     * completeStatus is an int kept separately from complete; this class does not keep the two in
     * agreement.
     */
    private int completeStatus;

    private String guid;

    private String iconUrl;

    /**
     * remainingTimes and totalTimes are stored independently, and nothing here checks one against
     * the other.
     */
    private int remainingTimes;

    private String stimulateDesc;

    private String superscriptIconUrl;

    private String taskIconUrl;

    private String taskName;

    private int taskType;

    private String taskUrl;

    private int totalTimes;

    private String undoIconUrl;

    private String undoTaskIconUrl;

    private String waitReceiveTaskIconUrl;

    /**
     * Sorting key for compareTo; entries with larger values come first.
     */
    private int weight;

    public int getAmount() {
        return amount;
    }

    public String getAmountDesc() {
        return amountDesc;
    }

    public Boolean getComplete() {
        return complete;
    }

    public int getCompleteStatus() {
        return completeStatus;
    }

    public String getGuid() {
        return guid;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getRemainingTimes() {
        return remainingTimes;
    }

    public String getStimulateDesc() {
        return stimulateDesc;
    }

    public String getSuperscriptIconUrl() {
        return superscriptIconUrl;
    }

    public String getTaskIconUrl() {
        return taskIconUrl;
    }

    public String getTaskName() {
        return taskName;
    }

    public int getTaskType() {
        return taskType;
    }

    public String getTaskUrl() {
        return taskUrl;
    }

    public int getTotalTimes() {
        return totalTimes;
    }

    public String getUndoIconUrl() {
        return undoIconUrl;
    }

    public String getUndoTaskIconUrl() {
        return undoTaskIconUrl;
    }

    public String getWaitReceiveTaskIconUrl() {
        return waitReceiveTaskIconUrl;
    }

    public int getWeight() {
        return weight;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAmountDesc(String amountDesc) {
        this.amountDesc = amountDesc;
    }

    public void setComplete(Boolean complete) {
        this.complete = complete;
    }

    public void setCompleteStatus(int completeStatus) {
        this.completeStatus = completeStatus;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }


    public void setRemainingTimes(int remainingTimes) {
        this.remainingTimes = remainingTimes;
    }

    public void setStimulateDesc(String stimulateDesc) {
        this.stimulateDesc = stimulateDesc;
    }

    public void setSuperscriptIconUrl(String superscriptIconUrl) {
        this.superscriptIconUrl = superscriptIconUrl;
    }

    public void setTaskIconUrl(String taskIconUrl) {
        this.taskIconUrl = taskIconUrl;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public void setTaskUrl(String taskUrl) {
        this.taskUrl = taskUrl;
    }

    public void setTotalTimes(int totalTimes) {
        this.totalTimes = totalTimes;
    }

    public void setUndoIconUrl(String undoIconUrl) {
        this.undoIconUrl = undoIconUrl;
    }

    public void setUndoTaskIconUrl(String undoTaskIconUrl) {
        this.undoTaskIconUrl = undoTaskIconUrl;
    }

    public void setWaitReceiveTaskIconUrl(String waitReceiveTaskIconUrl) {
        this.waitReceiveTaskIconUrl = waitReceiveTaskIconUrl;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * Returns -1 when this weight is greater, giving descending order. For example, with weights
     * 10 and 4, the 10 sorts first. Equal weights return 0.
     */
    @Override
    public int compareTo(InfoDataListBean infoDataListBean) {
        if (this.getWeight() > infoDataListBean.getWeight()) {
            return -1;
        } else if (this.getWeight() < infoDataListBean.getWeight()) {
            return 1;
        } else {
            return 0;
        }
    }
}
