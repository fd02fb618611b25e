/*
 * Adds nothing to the parent adapter in com.dorrivik.yqb.adapter; the constructor only passes the
 * list on.
 */
package com.dorrivik.yqb.ui.fragment.main.adapter;

import com.dorrivik.yqb.bean.DataListBean;

import java.util.List;

/**
 * 推荐、附近视频双列，与 adapter.HomeVideoAdapter 同一种卡片（同为 videoList 的数据）
 */
public class HomeVideoAdapter extends com.dorrivik.yqb.adapter.HomeVideoAdapter {

    public HomeVideoAdapter(List<DataListBean> data) {
        super(data);
    }
}
