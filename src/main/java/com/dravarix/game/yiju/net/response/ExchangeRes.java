package com.dravarix.game.yiju.net.response;

import java.io.Serializable;

/**
 * Serializable holder of a price, a promotion price and a stock count, each exposed through a
 * getter and setter. All three are boxed Integers that stay null until set, so a caller that
 * unboxes them must check for null first.
 */
public class ExchangeRes implements Serializable {
    public Integer price;
    public Integer promotionPrice;
    public Integer stock;

    public Integer getPrice() {
        return price;
    }

    public Integer getPromotionPrice() {
        return promotionPrice;
    }

    public Integer getStock() {
        return stock;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setPromotionPrice(Integer promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public void setStock(Integer stock) {
        this.stock = stock;
    }
}
