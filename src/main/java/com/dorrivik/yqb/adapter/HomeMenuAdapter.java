/*
 * Binds category grid cells, each showing categoryIcon through PicassoUtil and categoryName. A
 * tapped cell's layout position goes to one listener set by the caller.
 */
package com.dorrivik.yqb.adapter;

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
 * 分类宫格：分类图标和名称
 */
public class HomeMenuAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public HomeMenuAdapter(Context context, List<DataListBean> list, String type) {
        super(R.layout.item_home_menu, list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, DataListBean item) {
        PicassoUtil.setImag(mContext, item.categoryIcon, (ImageView) helper.getView(R.id.ivIcon));
        helper.setText(R.id.tvName, item.categoryName);
        // The listener is set again on each bind because cells are recycled for other items.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives only the position and looks the category up in its own
                // list, so that list has to be the one given to this adapter.
                if (onItemClickListener != null)
                    onItemClickListener.OnItemClick(helper.getLayoutPosition());
            }
        });
    }
}
