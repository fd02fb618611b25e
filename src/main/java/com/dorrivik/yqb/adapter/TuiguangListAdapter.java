/*
 * Promotion order records reuse BaozhengjinJiluAdapter's row and click handling unchanged.
 */
package com.dorrivik.yqb.adapter;

import android.content.Context;

import com.dorrivik.yqb.bean.DataListBean;

import java.util.List;

/**
 * 推广订单记录，与缴费记录同一种行：标题、金额、时间
 */
public class TuiguangListAdapter extends BaozhengjinJiluAdapter {

    public TuiguangListAdapter(Context context, List<DataListBean> list) {
        super(context, list);
    }
}
