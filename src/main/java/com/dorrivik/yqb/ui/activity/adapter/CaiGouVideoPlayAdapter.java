/*
 * Hands its video list unchanged to VideoPlayAdapter and adds nothing, so all paging behaviour
 * comes from that class.
 */
package com.dorrivik.yqb.ui.activity.adapter;

import com.dorrivik.yqb.bean.DataListBean;

import java.util.List;

/**
 * 采购视频竖向翻页：页面、ViewHolder 与预加载同 VideoPlayAdapter
 */
public class CaiGouVideoPlayAdapter extends VideoPlayAdapter {

    public CaiGouVideoPlayAdapter(List<DataListBean> videoBeans) {
        super(videoBeans);
    }
}
