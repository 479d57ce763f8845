/*
 * The same type stands for the reply (price, carousel_info) and for each carousel entry (coins).
 * Fields that a given level leaves unset read as 0 or null.
 */
package com.net.httpworker.entity;

import java.util.List;

/** Payload of /v1/user/card/vague_config (unlock price and carousel); carousel entries carry coins. */
public class UnLockAdCarouselBean {
    private int price;
    private int coins;
    private List<UnLockAdCarouselBean> carousel_info;

    public int getPrice() { return price; }
    public void setPrice(int price) { this.price = price; }
    public int getCoins() { return coins; }
    public void setCoins(int coins) { this.coins = coins; }
    public List<UnLockAdCarouselBean> getCarousel_info() { return carousel_info; }
    public void setCarousel_info(List<UnLockAdCarouselBean> carousel_info) { this.carousel_info = carousel_info; }
}
