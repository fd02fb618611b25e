/*
 * Serializable order line with thirteen string fields, from logo and title through itemId.
 */
package com.dorrivik.yqb.bean;

import java.io.Serializable;

public class OrderGoodsBean implements Serializable {
   public String logo,title,skuName,qty,price,skuId,productId,amount,category,days,id,type,itemId;
}
