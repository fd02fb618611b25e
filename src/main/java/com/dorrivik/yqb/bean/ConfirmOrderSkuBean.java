/*
 * Pairs a SKU id with a quantity, both held as strings.
 */
package com.dorrivik.yqb.bean;

public class ConfirmOrderSkuBean {

    public String skuId;
    public String qty;
}
