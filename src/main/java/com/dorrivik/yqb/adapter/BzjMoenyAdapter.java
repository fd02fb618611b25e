/*
 * Deposit amount options reuse PingtaiAuthAdapter's card binding unchanged, over the same kind of
 * item.
 */
package com.dorrivik.yqb.adapter;

import android.content.Context;

import com.dorrivik.yqb.bean.DataListBean;

import java.util.List;

/**
 * 保证金金额选项：与平台认证套餐同样的 authList.itemList 项（category、amount、isSelect），按同一卡片显示
 */
public class BzjMoenyAdapter extends PingtaiAuthAdapter {

    public BzjMoenyAdapter(Context context, List<DataListBean> list) {
        super(context, list);
    }
}
