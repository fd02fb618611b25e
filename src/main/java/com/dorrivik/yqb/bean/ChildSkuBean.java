/*
 * SKU option with string name, id, stock, price, image and product id, plus an int num.
 */
package com.dorrivik.yqb.bean;

public class ChildSkuBean {

    public String skuName;
    public String skuId;
    public String stock;
    public String price;
    public int num;

    public String image;
    public String productId;

}
