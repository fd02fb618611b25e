/*
 * Lists plan cards, each showing a title chosen from its category code, its amount, and a selected
 * or unselected background taken from isSelect. The adapter only reads isSelect and never changes
 * it. Taps are passed by position to the registered listener, which is called without a null
 * check. For the highlight to move, isSelect has to change in the list and the adapter has to be
 * refreshed.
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

public class PingtaiAuthAdapter extends RecyclerView.Adapter<PingtaiAuthAdapter.MyHolder> {
    private Context context;
    private List<DataListBean> list;

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClickListener(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public PingtaiAuthAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pingtaiauth, viewGroup, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, final int position) {
        // Codes "1", "2" and "3" give month card, year card and lifetime card. Any other code sets
        // no title, so a recycled holder keeps the text it last showed. A null category throws
        // NullPointerException, because a switch on a String dereferences it.
        switch (list.get(position).category) {
            case "1":
                myHolder.tvTitle.setText("月卡");
                break;
            case "2":
                myHolder.tvTitle.setText("年卡");
                break;
            case "3":
                myHolder.tvTitle.setText("终身卡");
                break;
        }
        myHolder.tvPrice.setText(list.get(position).amount);
        // Both branches set an image, so a recycled card never keeps another item's highlight.
        if (list.get(position).isSelect)
            myHolder.imBg.setImageResource(R.mipmap.ic_pingtai_true);
        else
            myHolder.imBg.setImageResource(R.mipmap.ic_pingtai_false);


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
