/*
 * Fills a RecyclerView with one item_lbjl row per DataListBean. Each row shows the time, the
 * title, a signed and coloured count, and an evaluate link. onCreateViewHolder inflates a row, and
 * its ViewHolder gets its TextViews through ButterKnife. onBindViewHolder then writes the values
 * for each position. Tapping the evaluate link opens EvaluateOrderFra, passing the row's gifeId in
 * a Bundle.
 */
package com.dorrivik.yqb.ui.fragment.user.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.ui.fragment.order.EvaluateOrderFra;

import java.util.List;

public class LbjlAdapter extends RecyclerView.Adapter<LbjlAdapter.ViewHolder> {
    private Context context;
    /**
     * The caller's list is stored as given, so getItemCount and binding always read its current
     * contents.
     */
    private List<DataListBean> list;
    private OnItemClickListener onItemClickListener;

    public LbjlAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvAdTime)
        TextView tvAdTime;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvEvaluate)
        TextView tvEvaluate;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind assigns the annotated TextViews from view, so the fields are
            // non-null before any bind call.
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public LbjlAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType/* 视图的类型*/) {
        // attachToRoot is false so the parent supplies layout params while RecyclerView does the
        // attaching itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_lbjl, parent, false/*是否立即加载到Parent上*/);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(LbjlAdapter.ViewHolder holder, final int position) {
        holder.tvAdTime.setText(list.get(position).adtime);
        holder.tvTitle.setText(list.get(position).title);
        // szType "0" shows the count with "+" and color_add, for example count 5 gives "+5". Any
        // other szType gives "-5" with color_reduce.
        if (list.get(position).szType.equals("0")) {
            holder.tvPrice.setText("+" + list.get(position).count);
            holder.tvPrice.setTextColor(context.getResources().getColor(R.color.color_add));
        } else {
            holder.tvPrice.setText("-" + list.get(position).count);
            holder.tvPrice.setTextColor(context.getResources().getColor(R.color.color_reduce));
        }
        // The evaluate link is visible only when isComment equals "0". A null or any other value
        // hides it. Both branches set visibility because holders are reused across positions.
        if (list.get(position).isComment != null){
            if (list.get(position).isComment.equals("0")){
                holder.tvEvaluate.setVisibility(View.VISIBLE);
            } else {
                holder.tvEvaluate.setVisibility(View.GONE);
            }
        } else {
            holder.tvEvaluate.setVisibility(View.GONE);
        }
        
        // A new listener replaces the old one on every bind. It reads the position captured at
        // bind time and passes that row's gifeId under the key "gifeId".
        holder.tvEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("gifeId", list.get(position).gifeId);
                ActivitySwitcher.startFragment(context, EvaluateOrderFra.class, bundle);
            }
        });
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
