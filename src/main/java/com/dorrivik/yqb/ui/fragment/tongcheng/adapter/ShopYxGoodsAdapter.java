/*
 * Adapter holding a DataListBean list for rows inflated from item_video; the list passed to the
 * constructor becomes the adapter's data.
 */
package com.dorrivik.yqb.ui.fragment.tongcheng.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;

import java.util.List;

public class ShopYxGoodsAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public ShopYxGoodsAdapter(List<DataListBean> dataList) {
        super(R.layout.item_video, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {

    }
}
