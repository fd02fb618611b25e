/*
 * Binds each DataListBean to an item_ffjq_my row showing its name, a purchase-time label and an
 * image loaded from item.qrcode; tapping that image opens an EwmDialog built from the same qrcode
 * value.
 */
package com.dorrivik.yqb.ui.fragment.tongcheng.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.dialog.EwmDialog;
import com.dorrivik.yqb.utils.GlideUtil;

import java.util.List;

public class MyFfjqAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public MyFfjqAdapter(List<DataListBean> dataList) {
        super(R.layout.item_ffjq_my, dataList);
    }

    /**
     * item is final so the anonymous click listener can capture it; each bind installs a new
     * listener, so a recycled row opens the current item's code.
     */
    @Override
    protected void convert(BaseViewHolder helper, final DataListBean item) {
        helper.setText(R.id.tvName, item.name);
        helper.setText(R.id.tvCreateDate, "购买时间：" + item.createDate);
        ImageView ivEwm = helper.getView(R.id.ivEwm);
        GlideUtil.setImag(mContext, item.qrcode, ivEwm);
        ivEwm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new EwmDialog(mContext, item.qrcode).show();
            }
        });
    }
}
