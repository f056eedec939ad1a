/*
 * Holds one game entry as plain fields with getters and setters, including a nested
 * BigGameDetailBean of lists. Ordering uses weight alone, highest first, so sorting a list of
 * these puts the heaviest entries at the front.
 */
package com.dravarix.game.yiju.model.bean;

public class BigGameDataBean implements Comparable<BigGameDataBean> {

    private int contentSize;
    private String contentUrl;
    private String developerName;
    private String gameLink;
    private String gameName;
    private String guid;
    private String iconUrl;
    /**
     * The nested detail object may be null if never set; callers reading its lists must check it
     * first.
     */
    private BigGameDetailBean expand;
    private String note;
    private String subtitle;
    /**
     * score is a float, unlike the other numeric fields, which are ints.
     */
    private float score;
    private int recommend;
    private int status;
    private int shereAward;
    /**
     * weight is the only field compareTo reads. Changing it after a list has been sorted leaves
     * that list out of order until it is sorted again.
     */
    private int weight;
    private String viewUrl;

    public int getContentSize() {
        return contentSize;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getDeveloperName() {
        return developerName;
    }

    public BigGameDetailBean getExpand() {
        return expand;
    }

    public String getGameLink() {
        return gameLink;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGuid() {
        return guid;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getNote() {
        return note;
    }

    public int getRecommend() {
        return recommend;
    }

    public float getScore() {
        return score;
    }

    public int getShereAward() {
        return shereAward;
    }

    public int getStatus() {
        return status;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getViewUrl() {
        return viewUrl;
    }

    public int getWeight() {
        return weight;
    }

    public void setContentSize(int contentSize) {
        this.contentSize = contentSize;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setDeveloperName(String developerName) {
        this.developerName = developerName;
    }

    public void setExpand(BigGameDetailBean expand) {
        this.expand = expand;
    }

    public void setGameLink(String gameLink) {
        this.gameLink = gameLink;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setShereAward(int shereAward) {
        this.shereAward = shereAward;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setViewUrl(String viewUrl) {
        this.viewUrl = viewUrl;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * Returns a negative value when this weight is larger, which gives descending order. For
     * example, with weights 5 and 3, the 5 returns -1 and sorts first. Equal weights return 0, so
     * entries with the same weight are not otherwise ordered.
     */
    @Override
    public int compareTo(BigGameDataBean dataBean) {
        if (this.getWeight() > dataBean.getWeight()) {
            return -1;
        } else if (this.getWeight() < dataBean.getWeight()) {
            return 1;
        } else {
            return 0;
        }
    }
}
