/*
 * Shows a row of images and marks one of them as selected. The only shared state is
 * selectPosition, which starts at 0. A tap on an image stores that position, redraws every row so
 * that only the matching row shows its selectView, and then tells the listener if one is set.
 * setSelectPosition moves the marker from outside without calling the listener.
 */
package com.dorrivik.yqb.ui.fragment.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class TgImageAdapter extends RecyclerView.Adapter<TgImageAdapter.ViewHolder> {
    private OnItemClickListener onItemClickListener;
    private Context context;
    /**
     * No range check is made. A value outside 0 to size-1 leaves every row without the marker.
     */
    int selectPosition = 0;

    private List<DataListBean> list;

    public TgImageAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // A full redraw is needed because both the old and the new selected rows change.
        notifyDataSetChanged();
    }


    public TgImageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_tj, parent, false);

        return new TgImageAdapter.ViewHolder(view);
    }

    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition = position;
                notifyDataSetChanged();
                // The listener is set only through the setter, so it may still be null when a tap
                // arrives.
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });


        // Each bind sets the marker to VISIBLE or GONE, so a rebound row never keeps the marker
        // from an earlier position.
        if (position == selectPosition) {
            holder.selectView.setVisibility(View.VISIBLE);
        } else {
            holder.selectView.setVisibility(View.GONE);
        }
        PicassoUtil.setImag(context, list.get(position).image, holder.ivImage);


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.selectView)
        View selectView;
        @BindView(R.id.ivImage)
        RoundedImageView ivImage;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(TgImageAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

}
