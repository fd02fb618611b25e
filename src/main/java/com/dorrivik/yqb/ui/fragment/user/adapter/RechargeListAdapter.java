/*
 * Renders a list of DataListBean recharge entries as item_recharge_jl rows. Each row shows the
 * time, the amount prefixed with "+", and one of two fixed payment-method labels chosen by
 * payMethod. ViewHolder fields are filled by ButterKnife when the holder is created.
 * onBindViewHolder then fills them from the item at each position.
 */
package com.dorrivik.yqb.ui.fragment.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;

import java.util.List;

public class RechargeListAdapter extends RecyclerView.Adapter<RechargeListAdapter.ViewHolder> {
    private Context context;
    private List<DataListBean> list;
    /**
     * The listener is stored by setOnItemClickListener. The binding code shown here does not read
     * it.
     */
    private OnItemClickListener onItemClickListener;

    public RechargeListAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvMoney)
        TextView tvMoney;
        @BindView(R.id.tvAdTime)
        TextView tvAdTime;
        @BindView(R.id.tvPayMethod)
        TextView tvPayMethod;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public RechargeListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType/* 视图的类型*/) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recharge_jl, parent, false/*是否立即加载到Parent上*/);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(RechargeListAdapter.ViewHolder holder, final int position) {
        holder.tvAdTime.setText(list.get(position).adtime);
        // The amount always gets a "+" prefix, for example money "50" shows "+50".
        holder.tvMoney.setText("+" + list.get(position).money);
        // payMethod "0" selects the first label, and any other value selects the second.
        if (list.get(position).payMethod.equals("0")) {
            holder.tvPayMethod.setText("支付方式：微信支付");
        } else {
            holder.tvPayMethod.setText("支付方式：支付宝支付");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 点击事件回调接口
     */
    public interface OnItemClickListener {
        void OnItemClick(int position);
    }
}
