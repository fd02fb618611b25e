/*
 * RecyclerView adapter that shows a list of image URLs as square cells sized so num of them fit
 * across the screen. The constructor stores the list through change, space and num feed the width
 * formula in onBindViewHolder, and taps are forwarded by position to an optional listener.
 */
package com.dorrivik.yqb.ui.fragment.tongcheng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.utils.AppUtil;
import com.dorrivik.yqb.utils.GlideUtil;
import com.dorrivik.yqb.utils.ScreenUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

    private Context context;
    private List<String> list;
    private int space;
    private int num;

    public ImageAdapter(Context context, List<String> list,int space,int num) {
        this.context = context;
        change(list);
        this.space = space;
        this.num = num;
    }

    /**
     * A null list becomes an empty one, so getItemCount returns 0 instead of failing.
     */
    public void change(List<String> list) {
        if (list == null) {
            this.list = new ArrayList<>();
        } else {
            this.list = list;
        }
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image_rv, parent,
                false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });

        ViewGroup.LayoutParams layoutParams = holder.ivImage.getLayoutParams();
        // Width subtracts space dp and (num + 1) × 5 dp of gaps from the screen width, then
        // divides by num; e.g. a 1080 px screen with those dp values at 273 px and 60 px gives
        // (1080 − 273 − 60) / 3 = 249 px, integer division dropping any remainder.
        layoutParams.width = (ScreenUtil.getScreenWidth(context) - AppUtil.dip2px(context, space)-AppUtil.dip2px(context, (num +1)*5))/num;
        // Equal height makes each cell square.
        layoutParams.height = layoutParams.width;
        holder.ivImage.setLayoutParams(layoutParams);
        GlideUtil.setImag(context, list.get(position), holder.ivImage);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImage)
        RoundedImageView ivImage;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills ivImage through the generated ViewHolder binding.
            ButterKnife.bind(this, itemView);
        }
    }
}
