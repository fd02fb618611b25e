/*
 * Term-length options reuse PingtaiAuthAdapter's card binding unchanged, over the same kind of
 * item.
 */
package com.dorrivik.yqb.adapter;

import android.content.Context;

import com.dorrivik.yqb.bean.DataListBean;

import java.util.List;

/**
 * 创客时长选项：itemList 项（category、amount、isSelect），按平台认证套餐卡片显示
 */
public class TimeAdapter extends PingtaiAuthAdapter {

    public TimeAdapter(Context context, List<DataListBean> list) {
        super(context, list);
    }
}
