/*
 * Shows the goods of a refund order as rows, one per GoodsListBean, each with an image, name,
 * price and count. onBindViewHolder fills the row from the bean at that position. A tap on the row
 * is passed to the listener set through setOnItemClickListener, together with the bound position.
 */
package com.dorrivik.yqb.ui.fragment.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.GoodsListBean;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class RefundOrderGoodsAdapter extends RecyclerView.Adapter<RefundOrderGoodsAdapter.ViewHolder> {
    private Context context;
    private List<GoodsListBean> list;
    /**
     * Must be set before rows can be tapped, because the click handler calls it with no null
     * check.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public RefundOrderGoodsAdapter(Context context, List<GoodsListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_refund_order, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.tvGoodsName.setText(list.get(position).goodsname);
        // Price and count are bean text wrapped in fixed labels. For example, goodsnum "2" is
        // shown inside the count wording as 2.
        holder.tvGoodsPrice.setText("¥" + list.get(position).goodsprice);
        // The image is loaded through PicassoUtil.setImag from the bean's goodsimage value.
        PicassoUtil.setImag(context, list.get(position).goodsimage, holder.ivGoodsImage);
        holder.tvGoodsNum.setText("共" + list.get(position).goodsnum + "件");

        // Each bind replaces the holder's previous listener, so a tap reports the position last
        // bound to this holder.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.OnItemClick(position);
            }
        });
    }

    /**
     * Bound by ButterKnife against item_goods_refund_order, so every field id must exist in that
     * layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivGoodsImage)
        RoundedImageView ivGoodsImage;
        @BindView(R.id.tvGoodsName)
        TextView tvGoodsName;
        @BindView(R.id.tvGoodsNum)
        TextView tvGoodsNum;
        @BindView(R.id.tvGoodsPrice)
        TextView tvGoodsPrice;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is read live from the list passed to the constructor.
        return list.size();
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }
}
