package com.dorrivik.yqb.bean;

import java.io.Serializable;

/**
 * A picked picture's local path. Serializable because DataListBean and GoodsListBean carry lists of it.
 */
public class ImageItem implements Serializable {

    private String thumbnailPath;

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }
}
