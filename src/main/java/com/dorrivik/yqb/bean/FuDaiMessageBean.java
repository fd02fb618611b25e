/*
 * Live-room message whose payload is a full DataBean, tagged by the inherited type.
 */
package com.dorrivik.yqb.bean;

public class FuDaiMessageBean extends BaseLivingMessageBean {
    public DataBean data;

}
