/*
 * Serializable holder for one work post: author details, image, text and ids, all as strings.
 */
package com.dorrivik.yqb.bean;

import java.io.Serializable;

public class WorkListBean implements Serializable {
    public String adtime;
    public String usericon;
    public String username;
    public String userid;
    public String image;
    public String content;
    public String workid;
    public String goodsid;

}
