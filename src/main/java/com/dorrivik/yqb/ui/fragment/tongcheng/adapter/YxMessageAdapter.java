/*
 * Binds message beans to item_yx_message rows through BaseQuickAdapter, which calls convert once
 * for each row it binds.
 */
package com.dorrivik.yqb.ui.fragment.tongcheng.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;

import java.util.List;

/**
 * 消息列表：标题、内容、时间
 */
public class YxMessageAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    /**
     * The context argument is not used; only the list is handed to BaseQuickAdapter as the row
     * data.
     */
    public YxMessageAdapter(Context context, List<DataListBean> list) {
        super(R.layout.item_yx_message, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        helper.setText(R.id.tvTitle, item.title);
        helper.setText(R.id.tvContent, item.content);
        helper.setText(R.id.tvCreateDate, item.createDate);
    }
}
