/*
 * Binds each DataListBean to an item_ffjq row: Glide loads item.img into the rounded image, and
 * name, type, sales and price fill four text views.
 */
package com.dorrivik.yqb.ui.fragment.tongcheng.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class FfjqItemAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public FfjqItemAdapter(List<DataListBean> dataList) {
        super(R.layout.item_ffjq, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        RoundedImageView ivImg = helper.getView(R.id.ivImg);
        GlideUtil.setImag(mContext, item.img, ivImg);
        helper.setText(R.id.tvName, item.name);
        helper.setText(R.id.tvType, item.type);
        // Sales get a fixed prefix, so a sales value of "120" shows as "已售120"; price is set as
        // given, with no currency sign added.
        helper.setText(R.id.tvSales, "已售" + item.sales);
        helper.setText(R.id.tvPrice, item.price);
    }
}
