package com.dorrivik.yqb.ui.fragment.order.adapter;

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
 * 物流轨迹：站点描述和时间
 */
public class WuLiuAdapter extends RecyclerView.Adapter<WuLiuAdapter.MyHolder> {
    private Context context;
    private List<DataListBean> list;

    public WuLiuAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_wu_liu, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, int position) {
        myHolder.tvStation.setText(list.get(position).AcceptStation);
        myHolder.tvTime.setText(list.get(position).AcceptTime);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tvStation, tvTime;

        public MyHolder(View itemView) {
            super(itemView);
            tvStation = itemView.findViewById(R.id.tvStation);
            tvTime = itemView.findViewById(R.id.tvTime);
        }
    }
}
