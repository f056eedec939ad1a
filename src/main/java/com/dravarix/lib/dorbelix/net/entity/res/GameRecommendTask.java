/*
 * A goods item's price, name and icon, plus the user's gold coins.
 */
package com.dravarix.lib.dorbelix.net.entity.res;

public class GameRecommendTask {
    public int price;
    public String goodsName;
    public String iconUrl;
    public int userGoldCoin;
}
