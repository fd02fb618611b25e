/*
 * Wallet statement rows that reuse SyAdapter's binding unchanged; the Context goes straight to it.
 */
package com.dorrivik.yqb.ui.fragment.user.adapter;

import android.content.Context;

import com.dorrivik.yqb.bean.DataListBean;

import java.util.List;

/**
 * 钱包账单明细，与收益明细同一种行（标题、时间、按 type 正负的金额、手续费）
 */
public class ZdmxAdapter extends SyAdapter {

    public ZdmxAdapter(Context context, List<DataListBean> list) {
        super(context, list);
    }
}
