/*
 * Binds two-column short-video cards. The cover is the video's first frame, loaded through Glide,
 * and the card also shows the author's icon, the title, the nickname and the hit count. It handles
 * no clicks.
 */
package com.dorrivik.yqb.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.AppConsts;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.utils.PicassoUtil;

import java.util.List;

/**
 * 短视频双列：视频首帧、标题、作者头像昵称、点赞数
 */
public class HomeVideoAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public HomeVideoAdapter(List<DataListBean> data) {
        super(R.layout.item_home_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        // Appending AppConsts.ViDEOEND to the video URL gives the address of its first frame, so
        // Glide loads an image rather than the video.
        Glide.with(mContext).load(item.url + AppConsts.ViDEOEND).into((ImageView) helper.getView(R.id.ivImage));
        PicassoUtil.setImag(mContext, item.icon, (ImageView) helper.getView(R.id.ivIcon));
        helper.setText(R.id.tvTitle, item.title);
        helper.setText(R.id.tvNickName, item.nickname);
        helper.setText(R.id.tvHits, item.hits);
    }
}
