/*
 * Binds each order-record row to its title, ¥-prefixed amount and creation date as plain strings.
 * Rows have no click handling, and FriendOrderAdapter reuses this binding unchanged.
 */
package com.dorrivik.yqb.ui.fragment.user.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;

import java.util.List;

/**
 * 订单记录：标题、金额、时间
 */
public class DhjlAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public DhjlAdapter(Context context, List<DataListBean> list) {
        super(R.layout.item_dhjl, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        helper.setText(R.id.tvTitle, item.title);
        helper.setText(R.id.tvAmount, "¥" + item.amount);
        helper.setText(R.id.tvCreateDate, item.createDate);
    }
}
