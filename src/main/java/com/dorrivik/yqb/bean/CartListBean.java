/*
 * Serializable cart row: product, SKU, price and freight values are all strings, while isSelect is
 * a boolean that starts false.
 */
package com.dorrivik.yqb.bean;

import java.io.Serializable;

public class CartListBean implements Serializable {

    public String price2,cartId, stock, title, price, qty, skuId, skuName, productId, image,weight,addKg,firstKg,addPrice,firstPrice,
            freight,skuTitle;
    public boolean isSelect = false;
}
