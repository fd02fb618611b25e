/*
 * Binds drama list cards: a cover image loaded through PicassoUtil, the title, the price with a
 * yuan sign and a sold count. It handles no clicks. KcpxAdapter reuses it unchanged.
 */
package com.dorrivik.yqb.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.utils.PicassoUtil;

import java.util.List;

/**
 * 短剧列表：封面、标题、价格、销量
 */
public class DjAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public DjAdapter(List<DataListBean> data) {
        super(R.layout.item_dj, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        PicassoUtil.setImag(mContext, item.img, (ImageView) helper.getView(R.id.ivImage));
        helper.setText(R.id.tvTitle, item.title);
        helper.setText(R.id.tvPrice, "¥" + item.price);
        // The raw sales value is appended to the label, so sales "12" shows as "已售12".
        helper.setText(R.id.tvSales, "已售" + item.sales);
    }
}
