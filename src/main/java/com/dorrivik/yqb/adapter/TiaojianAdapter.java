/*
 * Binds the conditions list for a free application. Each row shows a condition's title and its
 * progress as count over qty. A tap reports the row's layout position to one optional listener.
 */
package com.dorrivik.yqb.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;

import java.util.List;

/**
 * 免费申请条件：条件名和完成进度 count/qty
 */
public class TiaojianAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClickListener(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public TiaojianAdapter(Context context, List<DataListBean> list) {
        super(R.layout.item_tiaojian, list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, DataListBean item) {
        helper.setText(R.id.tvTitle, item.title);
        // Progress is plain text built from the two raw values, so count 2 and qty 5 show as
        // "2/5"; nothing is computed or compared.
        helper.setText(R.id.tvCount, item.count + "/" + item.qty);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.OnItemClickListener(helper.getLayoutPosition());
            }
        });
    }
}
