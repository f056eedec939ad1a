/*
 * Holds one game list item, carrying both data fields and a click handler for its view. Ordering
 * uses weight alone, highest first. toString prints a short summary of a few fields.
 */
package com.dravarix.game.yiju.model.bean;

import android.view.View;

public class GameDataListBean implements Comparable<GameDataListBean> {

    private String action;

    private String developerName;

    /**
     * expand is a plain String here, whereas BigGameDataBean holds a BigGameDetailBean under the
     * same name.
     */
    private String expand;

    private String gameLink;

    private String gameName;

    private String guid;

    private String iconUrl;

    private String leftIconUrl;

    /**
     * Holding a View.OnClickListener means the item can carry a reference to UI objects, so a kept
     * item keeps whatever the listener refers to.
     */
    private View.OnClickListener listener;

    private String note;

    /**
     * playCount and price are ints with separate description strings; the numeric and text forms
     * are set independently and are not kept in step by this class.
     */
    private int playCount;

    private String playCountDesc;

    private int price;

    private String priceDesc;

    private int recommend;

    private int status;

    private String type;

    /**
     * weight is the only field compareTo reads, so two items that differ only in other fields
     * compare as equal.
     */
    private int weight;

    public String getAction() {
        return action;
    }

    public String getDeveloperName() {
        return developerName;
    }

    public String getExpand() {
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

    public String getLeftIconUrl() {
        return leftIconUrl;
    }

    public View.OnClickListener getListener() {
        return listener;
    }

    public String getNote() {
        return note;
    }

    public int getPlayCount() {
        return playCount;
    }

    public String getPlayCountDesc() {
        return playCountDesc;
    }

    public int getPrice() {
        return price;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public int getRecommend() {
        return recommend;
    }

    public int getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public int getWeight() {
        return weight;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setDeveloperName(String developerName) {
        this.developerName = developerName;
    }


    public void setExpand(String expand) {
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

    public void setLeftIconUrl(String leftIconUrl) {
        this.leftIconUrl = leftIconUrl;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public void setPlayCountDesc(String playCountDesc) {
        this.playCountDesc = playCountDesc;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * Only gameName, status, weight, note and guid appear in the output. Items differing in any
     * other field print the same text.
     */
    @Override
    public String toString() {
        return "GameDataListBean{" +
                ", name='" + gameName + '\'' +
                ", icon='" + status + '\'' +
                ", rate=" + weight +
                ", description='" + note + '\'' +
                ", id=" + guid +
                '}';
    }

    /**
     * Sorts by descending weight. For example, weights 2 and 7 give 1 for the 2, so the 7 comes
     * first. Ties return 0.
     */
    @Override
    public int compareTo(GameDataListBean gameDataListBean) {
        if (this.getWeight() > gameDataListBean.getWeight()) {
            return -1;
        } else if (this.getWeight() < gameDataListBean.getWeight()) {
            return 1;
        } else {
            return 0;
        }
    }
}
