/*
 * Shows ProvinceBean items by province name in a RecyclerView. A row tap is passed, as the row's
 * layout position, to the single listener set through setOnItemClickListener; the Context argument
 * is not kept.
 */
package com.dorrivik.yqb.ui.fragment.login.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.ProvinceBean;

import java.util.ArrayList;

/**
 * 省份列表
 */
public class ProvinceAdapter extends BaseQuickAdapter<ProvinceBean, BaseViewHolder> {

    /**
     * May stay null; taps are then ignored.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ProvinceAdapter(Context context, ArrayList<ProvinceBean> list) {
        super(R.layout.item_province, list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ProvinceBean item) {
        helper.setText(R.id.tvName, item.getProvince());
        // A new click listener is set on each bind because rows are recycled for other items.
        // getLayoutPosition is read at tap time, so it reflects where the row sits then, not where
        // it was bound.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.OnItemClick(helper.getLayoutPosition());
            }
        });
    }
}
