/*
 * Flat item summary: product id, price, title, logo, type, quantity and SKU name, all strings.
 */
package com.dorrivik.yqb.bean;

public class ItemListBean {

    public String productId,price,title,logo,type,qty,skuName;
}
