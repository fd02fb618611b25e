/*
 * Serializable product group carrying freight fields, its cart rows and its quantity tiers.
 * totalQty and minQty both start at 1, not 0.
 */
package com.dorrivik.yqb.bean;

import java.io.Serializable;
import java.util.List;

public class ProductListBean implements Serializable {

    public String productId, productTitle, productLogo, image, price, firstPrice, firstKg, addPrice,weight,addKg,freight;
    public List<CartListBean> cartList;
    public List<MoqListBean> moqList;
    public int totalQty = 1, minQty = 1;

    public boolean isSelect;

}
