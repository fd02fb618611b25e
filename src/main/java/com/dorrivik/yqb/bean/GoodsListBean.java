/*
 * Serializable goods row with string fields and a material list. Its reasonSelectPath list is
 * created empty for each instance, so callers can add to it without a null check.
 */
package com.dorrivik.yqb.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsListBean implements Serializable {

    public String goodsimage;
    public String goodsid;
    public String goodsnum;
    public String goodsname;
    public String goodsprice;
    public String looknum;
    public List<MaterialListBean> materialList;
    public ArrayList<ImageItem> reasonSelectPath = new ArrayList<>();

}
