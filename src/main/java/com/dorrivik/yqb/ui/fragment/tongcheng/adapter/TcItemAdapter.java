/*
 * Binds each DataListBean to an item_tc row: Glide loads item.img, and title, distance, star,
 * price and sales fill text views, with labels added around the raw values.
 */
package com.dorrivik.yqb.ui.fragment.tongcheng.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class TcItemAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public TcItemAdapter(List<DataListBean> dataList) {
        super(R.layout.item_tc, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        RoundedImageView ivImg = helper.getView(R.id.ivImg);
        GlideUtil.setImag(mContext, item.img, ivImg);
        helper.setText(R.id.tvTitle, item.title);
        // Values are concatenated as given, so km "2.3", price "15" and sales "8" show as
        // "距离我2.3km", "¥15" and "已售8".
        helper.setText(R.id.tvKm, "距离我" + item.km + "km");
        helper.setText(R.id.tvStar, item.star);
        helper.setText(R.id.tvPrice, "¥" + item.price);
        helper.setText(R.id.tvSales, "已售" + item.sales);
    }
}
