/*
 * Lists winner names, binding each string as it stands to one name text view per row.
 */
package com.dorrivik.yqb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;

import java.util.List;

/**
 * 中奖用户名单
 */
public class ZjUserAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ZjUserAdapter(List<String> data) {
        super(R.layout.item_zj_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvName, item);
    }
}
