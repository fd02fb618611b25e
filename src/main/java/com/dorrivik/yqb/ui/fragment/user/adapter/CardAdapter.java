package com.dorrivik.yqb.ui.fragment.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.utils.HideDataUtil;

import java.util.List;

/**
 * 银行卡列表：银行名、隐去中间位的卡号、删除
 */
public class CardAdapter extends RecyclerView.Adapter<CardAdapter.MyHolder> {
    private Context context;
    private List<DataListBean> list;

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(int position);

        void OnDeleteClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CardAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_card, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, final int position) {
        myHolder.tvBankName.setText(list.get(position).bankName);
        myHolder.tvCardNum.setText(HideDataUtil.hideCardNo(list.get(position).cardNum));
        myHolder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null)
                onItemClickListener.OnItemClick(position);
        });
        myHolder.tvDelete.setOnClickListener(v -> {
            if (onItemClickListener != null)
                onItemClickListener.OnDeleteClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tvBankName, tvCardNum, tvDelete;

        public MyHolder(View itemView) {
            super(itemView);
            tvBankName = itemView.findViewById(R.id.tvBankName);
            tvCardNum = itemView.findViewById(R.id.tvCardNum);
            tvDelete = itemView.findViewById(R.id.tvDelete);
        }
    }
}
