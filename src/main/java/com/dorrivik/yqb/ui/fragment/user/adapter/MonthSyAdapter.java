/*
 * Lists monthly summaries from DataListBean items in item_sy_yue rows. onCreateViewHolder inflates
 * a row and binds its five TextViews through ButterKnife. onBindViewHolder writes the month label
 * and the sum, btMoney, jlMoney and tcMoney values of the item at that position. No click handling
 * is wired up here.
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

public class MonthSyAdapter extends RecyclerView.Adapter<MonthSyAdapter.ViewHolder> {
    private Context context;
    /**
     * The list is kept by reference, so the row count and contents follow the caller's list.
     */
    private List<DataListBean> list;

    public MonthSyAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvMonth)
        TextView tvMonth;
        @BindView(R.id.tvSum)
        TextView tvSum;
        @BindView(R.id.tvTcMoney)
        TextView tvTcMoney;
        @BindView(R.id.tvBtMoney)
        TextView tvBtMoney;
        @BindView(R.id.tvJlMoney)
        TextView tvJlMoney;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public MonthSyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType/* 视图的类型*/) {
        // Passing false for attachToRoot lets RecyclerView add the row itself later.
        View view = LayoutInflater.from(context).inflate(R.layout.item_sy_yue, parent, false/*是否立即加载到Parent上*/);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(MonthSyAdapter.ViewHolder holder, final int position) {
        // The label concatenates year, the year character, month and the month character. Neither
        // number is padded or formatted.
        holder.tvMonth.setText(list.get(position).year + "年" + list.get(position).month + "月");
        holder.tvSum.setText(list.get(position).sum);
        holder.tvBtMoney.setText(list.get(position).btMoney);
        holder.tvJlMoney.setText(list.get(position).jlMoney);
        holder.tvTcMoney.setText(list.get(position).tcMoney);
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
