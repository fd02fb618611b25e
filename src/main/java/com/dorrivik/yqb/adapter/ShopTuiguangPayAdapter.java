/*
 * Lists paid promotion durations, each showing its day count with the 天 (day) suffix, its amount,
 * and a checked or unchecked marker taken from isSelect. The adapter never writes isSelect, so
 * moving the check mark means updating the list and refreshing the adapter. Taps are passed by
 * position to the registered listener, which is invoked without a null check.
 */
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

import java.util.List;

public class ShopTuiguangPayAdapter extends RecyclerView.Adapter<ShopTuiguangPayAdapter.MyHolder> {
    private Context context;
    private List<DataListBean> list;

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClickListener(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ShopTuiguangPayAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shoptuiguang, viewGroup, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, final int position) {
        // days is joined to 天 by string concatenation, so "30" shows as "30天" and a null shows as
        // "null天".
        myHolder.tvTitle.setText(list.get(position).days + "天");
        myHolder.tvPrice.setText(list.get(position).amount);
        // Both branches set an image, so a recycled row never keeps another row's check state.
        if (list.get(position).isSelect)
            myHolder.imBg.setImageResource(R.mipmap.ic_time_check);
        else
            myHolder.imBg.setImageResource(R.mipmap.ic_time_uncheck);

        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.OnItemClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (list == null)
            return 0;
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        ImageView imBg;
        TextView tvTitle, tvPrice;

        public MyHolder(View itemView) {
            super(itemView);
            imBg = (ImageView) itemView.findViewById(R.id.imBg);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvPrice = (TextView) itemView.findViewById(R.id.tvPrice);
        }
    }
}
