/*
 * A course list that uses DjAdapter's card and binding unchanged.
 */
package com.dorrivik.yqb.adapter;

import com.dorrivik.yqb.bean.DataListBean;

import java.util.List;

/**
 * 课程培训列表，与短剧列表同一种卡片
 */
public class KcpxAdapter extends DjAdapter {

    public KcpxAdapter(List<DataListBean> data) {
        super(data);
    }
}
