/*
 * Serializable holder for one order-step id with an image and text.
 */
package com.dorrivik.yqb.bean;

import java.io.Serializable;

public class StepListBean implements Serializable {
    public String stid;//订单流程id
    public String image;
    public String content;
}
