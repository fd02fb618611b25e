package com.dorrivik.yqb.adapter;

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
 * 创客入口卡片：图片和标题，点击交给调用方按 type/state 跳转
 */
public class AuthAdapter extends RecyclerView.Adapter<AuthAdapter.MyHolder> {
    private Context context;
    private List<DataListBean> list;

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClickListener(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public AuthAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_auth, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, final int position) {
        PicassoUtil.setImag(context, list.get(position).image, myHolder.ivImage);
        myHolder.tvTitle.setText(list.get(position).title);
        myHolder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null)
                onItemClickListener.OnItemClickListener(position);
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvTitle;

        public MyHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }
}
