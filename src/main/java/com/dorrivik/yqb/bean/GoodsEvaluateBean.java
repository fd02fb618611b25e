/*
 * Review input for one item: score and images as strings, and an imageList that starts empty, not
 * null.
 */
package com.dorrivik.yqb.bean;

import java.util.ArrayList;
import java.util.List;

public class GoodsEvaluateBean {
    public String itemId;
    public String productScore;
    public String images;
    public String content;
    public List<String> imageList = new ArrayList<>();

}
