/*
 * Shows a coupon's money with a ¥ prefix, its title and its end date after "有效期至". The tvLq button
 * is handled outside this class through the adapter's child-click listener.
 */
package com.dorrivik.yqb.ui.activity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;

import java.util.List;

/**
 * 店铺优惠券：面额、名称、有效期，"领取"交给子控件点击
 */
public class ShopCouponAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public ShopCouponAdapter(int layoutResId, List<DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        // For example, money "20" gives "¥20".
        helper.setText(R.id.tvMoney, "¥" + item.money);
        helper.setText(R.id.tvTitle, item.title);
        helper.setText(R.id.tvDate, "有效期至" + item.endDate);
        // Registers tvLq with BaseQuickAdapter, so its taps go to the OnItemChildClickListener set
        // on this adapter rather than to the item click.
        helper.addOnClickListener(R.id.tvLq);
    }
}
