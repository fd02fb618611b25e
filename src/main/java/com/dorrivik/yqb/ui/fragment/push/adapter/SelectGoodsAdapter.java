/*
 * Shows a list of goods records as RecyclerView rows with image, title, price and an optional fee.
 * Each row's select view reports its adapter position to one registered listener. The adapter
 * keeps the caller's list reference rather than a copy, so the caller must call a notify method
 * after changing that list. Rows are inflated from item_goods_select and bound by ButterKnife in
 * the holder constructor.
 */
package com.dorrivik.yqb.ui.fragment.push.adapter;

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
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.utils.StringUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class SelectGoodsAdapter extends RecyclerView.Adapter<SelectGoodsAdapter.ViewHolder> {

    private Context context;

    private List<DataListBean> list;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SelectGoodsAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_goods_select, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A new listener is set on every bind because holders are recycled, and each one captures
        // the position from the time of binding. Only tvSelect reports clicks, and nothing happens
        // while no listener is set.
        holder.tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
        // The price text is shown after a yuan sign exactly as it arrives, for example "¥12.50"
        // when price is "12.50", with no formatting applied.
        holder.tvPrice.setText("¥"+list.get(position).price);
        // Both branches set the visibility explicitly, so a recycled row does not keep the fee
        // from the item it showed before.
        if (StringUtil.isNotEmpty(list.get(position).fee)){
            holder.tvFee.setVisibility(View.VISIBLE);
            holder.tvFee.setText("¥"+list.get(position).fee);
        }else {
            holder.tvFee.setVisibility(View.GONE);
        }
        holder.tvTitle.setText(list.get(position).title);
        PicassoUtil.setImag(context, list.get(position).image, holder.ivImage);
    }

    @Override
    public int getItemCount() {
        // The count reads the shared list directly, so a null list passed to the constructor fails
        // here.
        return list.size();
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImage)
        RoundedImageView ivImage;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvFee)
        TextView tvFee;
        @BindView(R.id.tvSelect)
        TextView tvSelect;
        @BindView(R.id.llItem)
        LinearLayout llItem;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from this item view through the generated ViewBinding
            // class.
            ButterKnife.bind(this, itemView);
        }
    }
}
