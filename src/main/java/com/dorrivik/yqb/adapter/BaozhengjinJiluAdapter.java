/*
 * Binds payment-record rows showing the title, the amount with a yuan sign and the creation date.
 * A tap passes the row's layout position to one optional listener. TuiguangListAdapter reuses this
 * same row.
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
 * 缴费记录：标题、金额、时间
 */
public class BaozhengjinJiluAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClickListener(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public BaozhengjinJiluAdapter(Context context, List<DataListBean> list) {
        super(R.layout.item_baozhengjin_jilu, list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, DataListBean item) {
        helper.setText(R.id.tvTitle, item.title);
        // The amount is shown as sent, with no formatting, so "50.00" appears as "¥50.00".
        helper.setText(R.id.tvAmount, "¥" + item.amount);
        helper.setText(R.id.tvCreateDate, item.createDate);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is taken at tap time, so it matches the list even after rows above
                // it are inserted or removed.
                if (onItemClickListener != null)
                    onItemClickListener.OnItemClickListener(helper.getLayoutPosition());
            }
        });
    }
}
