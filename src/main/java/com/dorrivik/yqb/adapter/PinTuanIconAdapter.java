/*
 * Shows a strip of avatar image strings, handing each one to PicassoUtil.setImag together with a
 * rounded image view. PinTuanAdapter creates one of these per row from that row's icons list. Taps
 * report the tapped position to the listener from setOnItemClickListener, which is called with no
 * null check, so a listener must be set before any tap.
 */
package com.dorrivik.yqb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class PinTuanIconAdapter extends RecyclerView.Adapter<PinTuanIconAdapter.MyHolder> {
    private Context context;
    private List<String> list;

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClickListener(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public PinTuanIconAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public PinTuanIconAdapter.MyHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pingtuanicon, viewGroup, false);
        PinTuanIconAdapter.MyHolder holder = new PinTuanIconAdapter.MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(PinTuanIconAdapter.MyHolder myHolder, final int position) {
        PicassoUtil.setImag(context, list.get(position),myHolder.riIcon);
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed on is the one captured when this holder was last bound.
                onItemClickListener.OnItemClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the strip shows no avatars.
        if (list == null)
            return 0;
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        RoundedImageView riIcon;

        public MyHolder(View itemView) {
            super(itemView);
            riIcon = (RoundedImageView) itemView.findViewById(R.id.riIcon);
        }
    }
}
