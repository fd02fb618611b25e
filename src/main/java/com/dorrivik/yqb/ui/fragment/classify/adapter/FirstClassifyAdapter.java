/*
 * Adapter for the vertical column of first-level categories, with one row highlighted. convert
 * compares each holder's layout position with selectPosition to pick the text color and
 * background: main color on white when selected, the default text color on the line color
 * otherwise. setSelectPosition moves the highlight and redraws every row. A tap forwards the row's
 * position to an optional listener.
 */
package com.dorrivik.yqb.ui.fragment.classify.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;

import java.util.List;

/**
 * 一级分类竖列，选中项白底主色字
 */
public class FirstClassifyAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    private int selectPosition = 0;

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public FirstClassifyAdapter(Context context, List<DataListBean> list) {
        super(R.layout.item_first_classify, list);
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // A full refresh is needed so that both the old and the new selected rows rebind with
        // their new colors.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, DataListBean item) {
        boolean selected = helper.getLayoutPosition() == selectPosition;
        helper.setText(R.id.tvName, item.categoryName);
        helper.setTextColor(R.id.tvName, mContext.getResources().getColor(selected ? R.color.main_color : R.color.txt_33));
        helper.getView(R.id.tvName).setBackgroundResource(selected ? R.color.white : R.color.line);
        // The position is read when the click happens rather than captured at bind time, so a row
        // that has moved reports its current index.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (onItemClickListener != null)
                    onItemClickListener.onItemClickListener(helper.getLayoutPosition());
            }
        });
    }
}
