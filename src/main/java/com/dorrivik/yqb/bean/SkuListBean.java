/*
 * Pairs a SKU id with a purchase quantity, both held as text.
 */
package com.dorrivik.yqb.bean;

public class SkuListBean {
    public String skuId;
    public String qty;//	购买数量
}
