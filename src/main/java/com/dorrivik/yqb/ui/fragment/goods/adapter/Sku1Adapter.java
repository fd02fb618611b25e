/*
 * Shows SKU rows as selectable tabs: each row shows its name and, when positive, a count badge,
 * and the row at selectPosition is drawn highlighted. Clicks are only reported through
 * OnItemClickListener; the caller moves the highlight by calling setSelectPosition, which redraws
 * every row.
 */
package com.dorrivik.yqb.ui.fragment.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.SkuBean;

import java.util.List;

public class Sku1Adapter extends RecyclerView.Adapter<Sku1Adapter.ViewHolder> {
    private Context context;
    private List<SkuBean> list;
    /**
     * Starts at 0, so the first row is highlighted before any selection is made; a value outside
     * the list highlights no row.
     */
    private int selectPosition=0;
    private OnItemClickListener onItemClickListener;

    public Sku1Adapter(Context context, List<SkuBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // A full refresh is used because both the old and the new selected row must be redrawn.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sku, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvName.setText(list.get(position).skuName);
        // A count of zero or less hides the badge; the text is still set so the hidden view stays
        // current.
        if (list.get(position).num>0){
            holder.tvNum.setVisibility(View.VISIBLE);
            holder.tvNum.setText(""+list.get(position).num);
        }else {
            holder.tvNum.setVisibility(View.GONE);
            holder.tvNum.setText(""+list.get(position).num);
        }
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    // Reports the bound position only; the highlight does not move here.
                    onItemClickListener.onItemClickListener(position);
                }
            }
        });
        
        // The selected row gets white text on the main color; the others get the normal text color
        // on the line color.
        if (position == selectPosition) {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.white));
            holder.item.setBackgroundResource(R.color.main_color);
        } else {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.txt_lv6));
            holder.item.setBackgroundResource(R.color.line);
        }
        
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvNum)
        TextView tvNum;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.item)
        RelativeLayout item;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }
}
