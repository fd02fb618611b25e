/*
 * Binds each DataListBean to an item_goods_yx_shop row: Glide loads item.img into the rounded
 * image, and title, sales, price and unit fill text views.
 */
package com.dorrivik.yqb.ui.fragment.tongcheng.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ShopGoodsAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public ShopGoodsAdapter(List<DataListBean> dataList) {
        super(R.layout.item_goods_yx_shop, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        RoundedImageView ivImg = helper.getView(R.id.ivImg);
        GlideUtil.setImag(mContext, item.img, ivImg);
        helper.setText(R.id.tvTitle, item.title);
        // Only sales gets a prefix, e.g. "35" becomes "已售35"; price and unit sit in separate views
        // as given.
        helper.setText(R.id.tvSales, "已售" + item.sales);
        helper.setText(R.id.tvPrice, item.price);
        helper.setText(R.id.tvunit, item.unit);
    }
}
