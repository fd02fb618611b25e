/*
 * Adapter for a horizontal row of avatars: each list entry is an image address, and convert loads
 * it into the ivIcon view of an item_group_user_hint cell through PicassoUtil.
 */
package com.dorrivik.yqb.ui.fragment.goods.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.utils.PicassoUtil;

import java.util.List;

/**
 * 拼团成员头像横排
 */
public class GroupUserHintAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The list passed in becomes the adapter's data, one avatar per string.
     */
    public GroupUserHintAdapter(Context context, List<String> list) {
        super(R.layout.item_group_user_hint, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        PicassoUtil.setImag(mContext, item, (ImageView) helper.getView(R.id.ivIcon));
    }
}
