/*
 * Shows DataListBean entries as item_sy rows with a title, a creation date, a signed amount and an
 * optional fee. onCreateViewHolder inflates the row and lets ButterKnife fill the ViewHolder.
 * onBindViewHolder formats the amount from type and writes the fee line only when a fee is
 * present. No click handling is attached here, although the holder binds llItem.
 */
package com.dorrivik.yqb.ui.fragment.user.adapter;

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
import com.dorrivik.yqb.utils.StringUtil;

import java.util.List;

public class SyAdapter extends RecyclerView.Adapter<SyAdapter.ViewHolder> {
    private Context context;
    /**
     * The caller's list is used in place, so the count and the rows reflect its contents at bind
     * time.
     */
    private List<DataListBean> list;

    public SyAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvCreateDate)
        TextView tvCreateDate;
        @BindView(R.id.tvAmount)
        TextView tvAmount;
        @BindView(R.id.tvFee)
        TextView tvFee;
        @BindView(R.id.llItem)
        LinearLayout llItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public SyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType/* 视图的类型*/) {
        // attachToRoot false leaves adding the row to RecyclerView while still using the parent's
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_sy, parent, false/*是否立即加载到Parent上*/);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(SyAdapter.ViewHolder holder, final int position) {
        holder.tvTitle.setText(list.get(position).title);
        holder.tvCreateDate.setText(list.get(position).createDate);
        // Type "0" shows "-¥" with txt_33, and type "1" shows "+¥" with main_color. For example,
        // amount "12.00" with type "1" gives "+¥12.00". For any other type, neither the text nor
        // the colour of tvAmount is set in this call.
        switch (list.get(position).type) {
            case "0":
                holder.tvAmount.setText("-¥" + list.get(position).amount);
                holder.tvAmount.setTextColor(context.getResources().getColor(R.color.txt_33));
                break;
            case "1":
                holder.tvAmount.setText("+¥" + list.get(position).amount);
                holder.tvAmount.setTextColor(context.getResources().getColor(R.color.main_color));
                break;
        }
        // A non-empty fee is shown after the "手续费:" prefix. An empty one sets the text to "" so a
        // reused row does not keep a previous fee.
        if (!StringUtil.isEmpty(list.get(position).fee))
            holder.tvFee.setText("手续费:" + list.get(position).fee);
        else holder.tvFee.setText("");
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
