package com.dorrivik.yqb.ui.fragment.user.adapter;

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
 * 邀请入驻的商家：店铺标志、名称、入驻时间
 */
public class InviteShopAdapter extends RecyclerView.Adapter<InviteShopAdapter.MyHolder> {
    private Context context;
    private List<DataListBean> list;

    public InviteShopAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_invite_shop, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, int position) {
        PicassoUtil.setImag(context, list.get(position).logo, myHolder.ivLogo);
        myHolder.tvTitle.setText(list.get(position).title);
        myHolder.tvCreateDate.setText(list.get(position).createDate);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView ivLogo;
        TextView tvTitle, tvCreateDate;

        public MyHolder(View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.ivLogo);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvCreateDate = itemView.findViewById(R.id.tvCreateDate);
        }
    }
}
