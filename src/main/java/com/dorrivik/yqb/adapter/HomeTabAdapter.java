/*
 * A category tab bar that keeps TabAdapter's highlighting and click handling and changes only
 * where the label comes from.
 */
package com.dorrivik.yqb.adapter;

import android.content.Context;

import com.dorrivik.yqb.bean.DataListBean;

import java.util.List;

/**
 * 商城一级分类标签栏，显示 categoryName
 */
public class HomeTabAdapter extends TabAdapter {

    public HomeTabAdapter(Context context, List<DataListBean> list) {
        super(context, list);
    }

    @Override
    protected String getTabText(DataListBean bean) {
        // The label comes from categoryName instead of title.
        return bean.categoryName;
    }
}
