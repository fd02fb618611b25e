/*
 * Binds each DataListBean to an item_jjml row that shows its title, coloured orange when the bean
 * is selected and dark grey otherwise.
 */
package com.dorrivik.yqb.ui.fragment.video.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;

import java.util.List;

/**
 * 详情目录适配器
 */
public class DjJiAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
    public DjJiAdapter(List<DataListBean> dataList) {
        super(R.layout.item_jjml, dataList);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, DataListBean item) {

        TextView tvTitle = baseViewHolder.getView(R.id.tvTitle);

        tvTitle.setText(item.title);

        // Both branches set a colour because a recycled row keeps its last colour, so without the
        // else a reused row would stay orange.
        if (item.isSelect) {
            tvTitle.setTextColor(Color.parseColor("#FF9C01"));
        } else {
            tvTitle.setTextColor(Color.parseColor("#333333"));
        }
    }
}
