/*
 * Serializable holder for one video's id, link, title and length, all text.
 */
package com.dorrivik.yqb.bean;

import java.io.Serializable;

public class VideoListBean implements Serializable {
    public String viid;//视频id
    public String video;//视频链接
    public String title;
    public String videolength;//视频时长
}
