/*
 * Binds each DataListBean in the list to one row of the given layout. The title and nickname go
 * into two text views, and the image and icon URLs are loaded into two image views through
 * PicassoUtil.
 */
package com.dorrivik.yqb.ui.fragment.living.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.utils.PicassoUtil;

import java.util.List;

public class LivingRoomAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public LivingRoomAdapter(int layoutResId, List<DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        helper.setText(R.id.tvTitle, item.title);
        helper.setText(R.id.tvNickName, item.nickname);
        // Rows are reused, so both images are set again on every bind; otherwise a recycled row
        // would keep the previous item's pictures.
        PicassoUtil.setImag(mContext, item.image, (ImageView) helper.getView(R.id.ivImage));
        PicassoUtil.setImag(mContext, item.icon, (ImageView) helper.getView(R.id.ivIcon));
    }
}
