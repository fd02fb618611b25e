/*
 * Adapter for goods that can be put on sale: convert fills each item_up_goods row with the bean's
 * image, title and price. A tap on the row's tvUp button reports the row's position to the
 * listener set by the caller, which does the rest.
 */
package com.dorrivik.yqb.ui.fragment.goods.adapter;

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
 * 可上架到直播间的商品，点"上架"交给调用方选位置和时间
 */
public class UpGoodsAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    /**
     * This stays null until setOnItemClickListener is called, and until then taps on tvUp are
     * ignored.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public UpGoodsAdapter(Context context, List<DataListBean> list) {
        super(R.layout.item_up_goods, list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, DataListBean item) {
        PicassoUtil.setImag(mContext, item.image, (ImageView) helper.getView(R.id.ivImage));
        helper.setText(R.id.tvTitle, item.title);
        // The price is shown with a yen sign in front of the bean's value, for example price
        // "9.90" becomes "¥9.90".
        helper.setText(R.id.tvPrice, "¥" + item.price);
        // A new listener is set on each bind, replacing the one left on a recycled row.
        helper.getView(R.id.tvUp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row was bound, so it
                // stays correct if rows have moved since then.
                if (onItemClickListener != null)
                    onItemClickListener.OnItemClick(helper.getLayoutPosition());
            }
        });
    }
}
