/*
 * Lists shops that joined by invitation, each with its logo, title and join date. Rows have no
 * click handling.
 */
package com.dorrivik.yqb.ui.fragment.user.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.utils.PicassoUtil;

import java.util.List;

/**
 * 邀请入驻的商家：店铺标志、名称、入驻时间
 */
public class InviteShopAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public InviteShopAdapter(Context context, List<DataListBean> list) {
        super(R.layout.item_invite_shop, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        // The logo is loaded through PicassoUtil using the library's mContext; the constructor's
        // Context is not stored.
        PicassoUtil.setImag(mContext, item.logo, (ImageView) helper.getView(R.id.ivLogo));
        helper.setText(R.id.tvTitle, item.title);
        helper.setText(R.id.tvCreateDate, item.createDate);
    }
}
