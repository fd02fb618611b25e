/*
 * Lists invoice headers with their title and tax number, and ticks the single row whose layout
 * position equals selectPosition.
 */
package com.dorrivik.yqb.ui.fragment.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;

import java.util.List;

/**
 * 发票抬头：抬头、税号，选中项打勾，"编辑"交给子控件点击
 */
public class FaPiaoAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
    /**
     * -1 means no row is ticked, since no layout position equals it.
     */
    private int selectPosition = -1;

    public FaPiaoAdapter(List<DataListBean> data) {
        super(R.layout.item_fa_piao, data);
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Rebinds every row, so the old tick clears and the new one shows.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        helper.setText(R.id.tvTitle, item.title);
        helper.setText(R.id.tvNum, item.num);
        helper.setImageResource(R.id.ivCheck, helper.getLayoutPosition() == selectPosition ? R.drawable.ic_checked : R.drawable.ic_uncheck);
        // Taps on tvEdit reach the owner's BaseQuickAdapter child-click listener, not the row
        // click.
        helper.addOnClickListener(R.id.tvEdit);
    }
}
