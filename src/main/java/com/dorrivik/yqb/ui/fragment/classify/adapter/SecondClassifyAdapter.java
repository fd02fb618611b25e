/*
 * Grid adapter for second-level categories: each cell loads the category icon through PicassoUtil
 * and shows the name. A tap forwards the cell's position to an optional listener. Unlike the
 * first-level adapter, it keeps no selection state.
 */
package com.dorrivik.yqb.ui.fragment.classify.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.utils.PicassoUtil;

import java.util.List;

/**
 * 二级分类宫格：分类图标和名称
 */
public class SecondClassifyAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SecondClassifyAdapter(Context context, List<DataListBean> list) {
        super(R.layout.item_second_classify, list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, DataListBean item) {
        PicassoUtil.setImag(mContext, item.categoryIcon, (ImageView) helper.getView(R.id.ivIcon));
        helper.setText(R.id.tvName, item.categoryName);
        // The position is read when the click happens, not captured at bind time. With no listener
        // set, the tap does nothing.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClickListener(helper.getLayoutPosition());
            }
        });
    }
}
