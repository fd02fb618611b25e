/*
 * Shows each ChildBean as a name label whose text colour and background follow item.isSelect; the
 * adapter only reads that flag, so changing the highlight means updating the bean and rebinding
 * its row.
 */
package com.dorrivik.yqb.ui.fragment.tongcheng.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.ChildBean;

import java.util.List;

public class ShopGoodsClassifyAdapter extends BaseQuickAdapter<ChildBean, BaseViewHolder> {

    public ShopGoodsClassifyAdapter(List<ChildBean> dataList) {
        super(R.layout.item_classify_goods_shop_xy, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildBean item) {
        TextView tvName = helper.getView(R.id.tvName);
        tvName.setText(item.name);
        // Both branches set text colour and background, so a recycled row never keeps another
        // item's highlight.
        if (item.isSelect){
            tvName.setTextColor(Color.parseColor("#FF9C01"));
            tvName.setBackgroundResource(R.drawable.bg_rect_fae6c7_50dp);
        }else{
            tvName.setTextColor(Color.parseColor("#333333"));
            tvName.setBackgroundResource(R.drawable.bg_rect_f0f0f0_50dp);
        }
    }
}
