/*
 * Fills a product parameter list through BaseQuickAdapter. For each DataListBean, convert writes
 * its title into tvTitle and its content into tvContent, so the layout given to the constructor
 * must contain both ids.
 */
package com.dorrivik.yqb.ui.fragment.goods.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;

import java.util.List;

/**
 * 产品信息参数列表
 */
public class GoodsParametersAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public GoodsParametersAdapter(int layoutResId, List<DataListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        helper.setText(R.id.tvTitle, item.title);
        helper.setText(R.id.tvContent, item.content);
    }
}
