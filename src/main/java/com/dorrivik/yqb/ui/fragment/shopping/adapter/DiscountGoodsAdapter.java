/*
 * Binds discounted goods rows with a picture, the title, the price as given, the old price after a
 * yuan sign and struck through, and the sales count after a fixed prefix.
 */
package com.dorrivik.yqb.ui.fragment.shopping.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.utils.StringUtil;

import java.util.List;

public class DiscountGoodsAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public DiscountGoodsAdapter(int layoutResId, List<DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        // image and logo both load into ivImage, and when both are set the logo request is issued
        // last. When neither is set, convert does not touch ivImage at all.
        if(!StringUtil.isEmpty(item.image)){
            PicassoUtil.setImag(mContext, item.image, (ImageView) helper.getView(R.id.ivImage));
        }

        if(!StringUtil.isEmpty(item.logo)){
            PicassoUtil.setImag(mContext, item.logo, (ImageView) helper.getView(R.id.ivImage));
        }

        helper.setText(R.id.tvTitle, item.title);
        helper.setText(R.id.tvPrice, item.price);
        helper.setText(R.id.tvOldPrice, "¥" + item.oldPrice);
        helper.setText(R.id.tvSales, "已售" + item.sales);
        ((TextView) helper.getView(R.id.tvOldPrice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

}
