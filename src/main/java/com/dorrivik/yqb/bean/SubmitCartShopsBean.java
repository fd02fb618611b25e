/*
 * Groups cart ids per shop with an order note and coupon id.
 */
package com.dorrivik.yqb.bean;

import java.util.List;

public class SubmitCartShopsBean {
    public String shopId;
    public List<String> cartIds;
    public String remarks;//订单备注
    public String couponId;//优惠券id


}
