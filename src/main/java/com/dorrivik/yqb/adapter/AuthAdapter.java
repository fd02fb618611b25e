/*
 * Binds entry cards in a RecyclerView list. Each card shows the item's image through PicassoUtil
 * and its title. A tap passes the card's layout position to one listener set by the caller, which
 * picks the destination.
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
 * 创客入口卡片：图片和标题，点击交给调用方按 type/state 跳转
 */
public class AuthAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClickListener(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public AuthAdapter(Context context, List<DataListBean> list) {
        super(R.layout.item_auth, list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, DataListBean item) {
        PicassoUtil.setImag(mContext, item.image, (ImageView) helper.getView(R.id.ivImage));
        helper.setText(R.id.tvTitle, item.title);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the card is tapped, not when it is bound, so it still
                // matches the list after items move. With no listener set, a tap does nothing.
                if (onItemClickListener != null)
                    onItemClickListener.OnItemClickListener(helper.getLayoutPosition());
            }
        });
    }
}
