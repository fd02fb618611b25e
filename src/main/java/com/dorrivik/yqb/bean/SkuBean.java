/*
 * Groups one SKU name with its child SKUs; num is an int defaulting to 0.
 */
package com.dorrivik.yqb.bean;

import java.util.List;

public class SkuBean{
    public String skuName;
    public String skuNameId;
    public String totalMoney;
    public int num;
    public List<ChildSkuBean> childSkuBeans;


}
