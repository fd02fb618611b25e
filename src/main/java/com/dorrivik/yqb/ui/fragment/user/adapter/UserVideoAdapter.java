/*
 * Lists the user's videos with a cover image and title. The row layout comes from the caller.
 */
package com.dorrivik.yqb.ui.fragment.user.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.AppConsts;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;

import java.util.List;

/**
 * 我的作品：视频首帧、标题，删除交给子控件点击
 */
public class UserVideoAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public UserVideoAdapter(int layoutResId, List<DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        // The cover URL is item.url with AppConsts.ViDEOEND appended, loaded by Glide into
        // ivImage.
        Glide.with(mContext).load(item.url + AppConsts.ViDEOEND).into((ImageView) helper.getView(R.id.ivImage));
        helper.setText(R.id.tvTitle, item.title);
        // Delete taps go to the child-click listener set on this adapter.
        helper.addOnClickListener(R.id.ivDelete);
    }
}
