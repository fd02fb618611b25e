/*
 * Lists recharge packages, each with a title and a yuan amount, and forwards a row tap to the
 * listener as the row's current layout position.
 */
package com.dorrivik.yqb.ui.fragment.user.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;

import java.util.List;

/**
 * 充值套餐：名称和金额，点击去购买
 */
public class CztcAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CztcAdapter(Context context, List<DataListBean> list) {
        super(R.layout.item_cztc, list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, DataListBean item) {
        helper.setText(R.id.tvTitle, item.title);
        // The amount string is shown as given after a ¥ sign; no formatting or rounding happens
        // here.
        helper.setText(R.id.tvAmount, "¥" + item.amount);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is a no-op until setOnItemClickListener has been called.
                if (onItemClickListener != null)
                    onItemClickListener.OnItemClick(helper.getLayoutPosition());
            }
        });
    }
}
