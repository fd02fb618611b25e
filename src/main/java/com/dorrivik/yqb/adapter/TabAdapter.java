/*
 * Binds a horizontal tab strip. Each tab shows its label from getTabText, and when isSelect is
 * true it takes the main color and shows its underline. Taps report the tab's layout position to
 * one listener. Subclasses such as HomeTabAdapter override only getTabText.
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
 * 横向标签栏：isSelect 的一项高亮并显示下划线
 */
public class TabAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClickListener(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public TabAdapter(Context context, List<DataListBean> list) {
        super(R.layout.item_tab, list);
    }

    /**
     * 标签文字
     */
    protected String getTabText(DataListBean bean) {
        return bean.title;
    }

    @Override
    protected void convert(final BaseViewHolder helper, DataListBean item) {
        helper.setText(R.id.tvTitle, getTabText(item));
        // isSelect is read on every bind, so the caller sets it on the chosen item, clears it on
        // the others and refreshes the list to move the highlight.
        helper.setTextColor(R.id.tvTitle, mContext.getResources().getColor(item.isSelect ? R.color.main_color : R.color.txt_33));
        // INVISIBLE rather than GONE keeps the underline's space, so a tab's height stays the same
        // when the selection changes.
        helper.getView(R.id.vLine).setVisibility(item.isSelect ? View.VISIBLE : View.INVISIBLE);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.OnItemClickListener(helper.getLayoutPosition());
            }
        });
    }
}
