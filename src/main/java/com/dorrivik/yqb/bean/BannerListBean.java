/*
 * Plain holder for one banner's image, product and tag ids, type and content URL.
 */
package com.dorrivik.yqb.bean;

/**
 * 广告图
 */
public class BannerListBean {

    public String image;
    public String productId;
    public String tagsId;
    public String type;
    public String contentUrl;


}
