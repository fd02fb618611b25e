/*
 * Binds goods rows with a picture in ivLogo, the title, the price as given, and the sales count
 * after a fixed prefix.
 */
package com.dorrivik.yqb.ui.fragment.shopping.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.utils.StringUtil;

import java.util.List;

public class RyydGoodsAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public RyydGoodsAdapter(int layoutResId, List<DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        // Both fields target ivLogo, and the logo request is issued after the image one. If
        // neither is set, ivLogo is not touched in this bind.
        if(!StringUtil.isEmpty(item.image)){
            PicassoUtil.setImag(mContext, item.image, (ImageView) helper.getView(R.id.ivLogo));
        }

        if(!StringUtil.isEmpty(item.logo)){
            PicassoUtil.setImag(mContext, item.logo, (ImageView) helper.getView(R.id.ivLogo));
        }

        helper.setText(R.id.tvTitle, item.title);
        helper.setText(R.id.tvPrice, item.price);
        helper.setText(R.id.tvSales, "已售" + item.sales);
    }

}
