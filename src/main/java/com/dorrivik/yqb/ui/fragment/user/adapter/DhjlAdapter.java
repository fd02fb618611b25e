package com.dorrivik.yqb.ui.fragment.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;

import java.util.List;

/**
 * 订单记录：标题、金额、时间
 */
public class DhjlAdapter extends RecyclerView.Adapter<DhjlAdapter.MyHolder> {
    private Context context;
    private List<DataListBean> list;

    public DhjlAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_dhjl, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, int position) {
        myHolder.tvTitle.setText(list.get(position).title);
        myHolder.tvAmount.setText("¥" + list.get(position).amount);
        myHolder.tvCreateDate.setText(list.get(position).createDate);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvAmount, tvCreateDate;

        public MyHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvCreateDate = itemView.findViewById(R.id.tvCreateDate);
        }
    }
}
