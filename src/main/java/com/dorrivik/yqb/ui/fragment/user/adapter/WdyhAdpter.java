/*
 * Grid of user categories in which each cell binds a WdyhBean's name and count strings, with no
 * click handling.
 */
package com.dorrivik.yqb.ui.fragment.user.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.WdyhBean;

import java.util.List;

/**
 * 用户分类人数格：类别名和人数
 */
public class WdyhAdpter extends BaseQuickAdapter<WdyhBean, BaseViewHolder> {

    public WdyhAdpter(Context context, List<WdyhBean> list) {
        super(R.layout.item_wdyh_count, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, WdyhBean item) {
        helper.setText(R.id.tvName, item.name);
        helper.setText(R.id.tvNum, item.num);
    }
}
