package com.dorrivik.yqb.bean;

import java.io.Serializable;

/**
 * A picked picture's local path, and its server URL once its upload has succeeded. Serializable
 * because DataListBean and GoodsListBean carry lists of it.
 */
public class ImageItem implements Serializable {

    private String thumbnailPath;
    private String url;

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
