/*
 * Renders each bank card row with its bank name and masked card number. Row taps and delete taps
 * both go to one listener, as the row's adapter position.
 */
package com.dorrivik.yqb.ui.fragment.user.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.utils.HideDataUtil;

import java.util.List;

/**
 * 银行卡列表：银行名、隐去中间位的卡号、删除
 */
public class CardAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    /**
     * Optional; while it is null, taps on a row or on its delete view do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(int position);

        void OnDeleteClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CardAdapter(Context context, List<DataListBean> list) {
        super(R.layout.item_card, list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, DataListBean item) {
        helper.setText(R.id.tvBankName, item.bankName);
        // The card number is passed through HideDataUtil.hideCardNo before display, so the raw
        // number is never set on the view.
        helper.setText(R.id.tvCardNum, HideDataUtil.hideCardNo(item.cardNum));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not bind time, so it stays current after
                // rows above are inserted or removed.
                if (onItemClickListener != null)
                    onItemClickListener.OnItemClick(helper.getLayoutPosition());
            }
        });
        helper.getView(R.id.tvDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.OnDeleteClick(helper.getLayoutPosition());
            }
        });
    }
}
