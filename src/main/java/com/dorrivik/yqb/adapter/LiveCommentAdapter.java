/*
 * Shows live-room comments as plain strings, one per row, with each string placed directly in the
 * content text view.
 */
package com.dorrivik.yqb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;

import java.util.List;

/**
 * 直播间评论
 */
public class LiveCommentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LiveCommentAdapter(List<String> data) {
        super(R.layout.item_living_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvContent, item);
    }
}
