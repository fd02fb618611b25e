package com.dorrivik.yqb.ui.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.utils.PicassoUtil;

import java.util.List;

/**
 * 直播间商品：主播可讲解、下架，观众只看商品
 */
public class LivingGoodsAdapter extends RecyclerView.Adapter<LivingGoodsAdapter.MyHolder> {
    private Context context;
    private List<DataListBean> list;
    private boolean isAnchor = true;

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(int position);

        void OnJjClick(int position);

        void OnXjClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public LivingGoodsAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setAnchor(boolean anchor) {
        isAnchor = anchor;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_living_goods, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, final int position) {
        PicassoUtil.setImag(context, list.get(position).image, myHolder.ivImage);
        myHolder.tvTitle.setText(list.get(position).title);
        myHolder.tvPrice.setText("¥" + list.get(position).price);
        myHolder.tvJj.setVisibility(isAnchor ? View.VISIBLE : View.GONE);
        myHolder.tvXj.setVisibility(isAnchor ? View.VISIBLE : View.GONE);
        myHolder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null)
                onItemClickListener.OnItemClick(position);
        });
        myHolder.tvJj.setOnClickListener(v -> {
            if (onItemClickListener != null)
                onItemClickListener.OnJjClick(position);
        });
        myHolder.tvXj.setOnClickListener(v -> {
            if (onItemClickListener != null)
                onItemClickListener.OnXjClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvTitle, tvPrice, tvJj, tvXj;

        public MyHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvJj = itemView.findViewById(R.id.tvJj);
            tvXj = itemView.findViewById(R.id.tvXj);
        }
    }
}
