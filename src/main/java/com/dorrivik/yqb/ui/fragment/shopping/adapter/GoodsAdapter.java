/*
 * Binds goods rows by loading a picture into ivLogo and showing the title, the price as given, and
 * the sales count after a fixed prefix.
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

public class GoodsAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public GoodsAdapter(int layoutResId, List<DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        // Both image and logo target ivLogo, so with both present the logo request is issued last.
        // With neither present, this bind leaves ivLogo unchanged.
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
