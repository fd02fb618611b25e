/*
 * Adapter for the list of exchange categories of a bank: convert shows each category's name in an
 * item_bank_detail row and makes the whole row clickable, reporting its position to a listener the
 * caller sets.
 */
package com.dorrivik.yqb.ui.fragment.jfdh.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.BankDetailBean;

import java.util.List;

/**
 * 银行积分兑换分类列表
 */
public class BankDetailAdapter extends BaseQuickAdapter<BankDetailBean.InfoBean.CatListBean, BaseViewHolder> {

    /**
     * This stays null until setOnItemClickListener is called, and taps before that have no effect.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public BankDetailAdapter(Context context, List<BankDetailBean.InfoBean.CatListBean> list) {
        super(R.layout.item_bank_detail, list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, BankDetailBean.InfoBean.CatListBean item) {
        helper.setText(R.id.tvName, item.getName());
        // The listener sits on the whole itemView and is replaced on every bind, so a recycled row
        // never keeps the click of its former item.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout position is read at tap time, so it matches the row's current place
                // in the list.
                if (onItemClickListener != null)
                    onItemClickListener.OnItemClick(helper.getLayoutPosition());
            }
        });
    }
}
