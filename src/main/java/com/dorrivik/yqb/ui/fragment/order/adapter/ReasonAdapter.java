/*
 * Reuses PriceAdapter unchanged for reason strings: the same layout, check-mark selection and
 * listener.
 */
package com.dorrivik.yqb.ui.fragment.order.adapter;

import android.content.Context;

import java.util.List;

/**
 * 取消/退款原因单选，与价格区间同一种打勾列表
 */
public class ReasonAdapter extends PriceAdapter {

    public ReasonAdapter(Context context, List<String> list) {
        super(context, list);
    }
}
