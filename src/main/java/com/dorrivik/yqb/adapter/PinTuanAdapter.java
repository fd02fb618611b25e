/*
 * Shows group-buy rows, each with a line counting how many people complete the group and how many
 * are still missing, plus a horizontal strip of member avatars. Every bind builds a fresh nested
 * list for the row, with its own layout manager and a PinTuanIconAdapter fed from the row's icons,
 * then re-installs a spacing decoration that makes the avatars overlap. Row taps go to the
 * listener from setOnItemClickListener, which is called without a null check, so it must be set
 * before the first tap.
 */
package com.dorrivik.yqb.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.utils.AppUtil;

import java.util.List;

public class PinTuanAdapter extends RecyclerView.Adapter<PinTuanAdapter.MyHolder> {
    private Context context;
    private List<DataListBean> list;
    /**
     * Refers to the icon adapter of whichever row was bound last; each bind replaces it.
     */
    private PinTuanIconAdapter pinTuanIconAdapter;

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClickListener(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public PinTuanAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pingtuan, viewGroup, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, final int position) {
        // parseInt(qty) and the icon count are added as ints before any string is joined, so qty
        // "2" with 3 icons gives "5人成团，还差2人" (5 form the group, 2 still missing). A qty that is
        // not a whole number throws NumberFormatException here.
        myHolder.tvChengtuan.setText(Integer.parseInt(list.get(position).qty)+list.get(position).icons.size()+"人成团，还差"+list.get(position).qty+"人");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // With stack-from-end and a reversed horizontal layout, adapter position 0 sits at the
        // trailing edge and the avatars fill from that side.
        linearLayoutManager.setStackFromEnd(true);
        linearLayoutManager.setReverseLayout(true);//列表翻转
        pinTuanIconAdapter = new PinTuanIconAdapter(context, list.get(position).icons);
        myHolder.ryIcon.setLayoutManager(linearLayoutManager);
        myHolder.ryIcon.setAdapter(pinTuanIconAdapter);
        // PinTuanIconAdapter calls its listener without a null check, so this no-op listener keeps
        // an avatar tap from throwing.
        pinTuanIconAdapter.setOnItemClickListener(new PinTuanIconAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
            }
        });
        // Holders are recycled and RecyclerView adds up the offsets of every decoration, so old
        // decorations are cleared first; otherwise the overlap would grow by 7 dp with each
        // rebind.
        while (myHolder.ryIcon.getItemDecorationCount() > 0) {
            myHolder.ryIcon.removeItemDecorationAt(0);
        }
        myHolder.ryIcon.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every avatar except the one at the last icon position gets a -7 dp left inset
                // that pulls it over its neighbour. The icon count comes from the row captured at
                // bind time.
                if (parent.getChildLayoutPosition(view)!=list.get(position).icons.size()-1){
                    outRect.left = AppUtil.dp2px(context, -7);
                }
            }
        });
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.OnItemClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (list == null)
            return 0;
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        RecyclerView ryIcon;
        TextView tvChengtuan, tvQupin;


        public MyHolder(View itemView) {
            super(itemView);
            ryIcon = (RecyclerView) itemView.findViewById(R.id.ryIcon);
            tvChengtuan = (TextView) itemView.findViewById(R.id.tvChengtuan);
            tvQupin = (TextView) itemView.findViewById(R.id.tvQupin);
        }
    }
}
