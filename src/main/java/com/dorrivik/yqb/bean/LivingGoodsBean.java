/*
 * Adds image, product id, price and title to the inherited message type.
 */
package com.dorrivik.yqb.bean;

/**
 * 直播间商品数据bean
 */
public class LivingGoodsBean extends BaseLivingMessageBean {
    public String image;
    public String productId;
    public String price;
    public String title;
}
