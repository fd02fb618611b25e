/*
 * Shows a video row: the title, item.hits and a cover that Glide loads from item.url with
 * AppConsts.ViDEOEND appended. Row clicks go to one optional callback with the row's position at
 * click time.
 */
package com.dorrivik.yqb.ui.activity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.AppConsts;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;

import java.util.List;

/**
 * 主页作品：视频首帧、标题、点赞数
 */
public class UserHomeVideoAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    /**
     * Null means row clicks are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public UserHomeVideoAdapter(Context context, List<DataListBean> list) {
        super(R.layout.item_user_home_video, list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, DataListBean item) {
        // The image request is item.url followed by ViDEOEND, not item.url alone; Glide's load is
        // tied to mContext's lifecycle.
        Glide.with(mContext).load(item.url + AppConsts.ViDEOEND).into((ImageView) helper.getView(R.id.ivImage));
        helper.setText(R.id.tvTitle, item.title);
        helper.setText(R.id.tvHits, item.hits);
        // A fresh listener on each bind replaces the one left by the recycled row's previous item.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, so the callback gets the row's
                // current place in the list.
                if (onItemClickListener != null)
                    onItemClickListener.OnItemClick(helper.getLayoutPosition());
            }
        });
    }
}
