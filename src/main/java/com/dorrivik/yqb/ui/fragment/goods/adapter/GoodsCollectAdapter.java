/*
 * Shows collected goods in a RecyclerView, one row per DataListBean, with its name and image. The
 * constructor keeps a reference to the list and reads it at bind time, so getItemCount and every
 * bind follow its current contents. Row taps pass the bound position to the listener from
 * setOnItemClickListener. That listener may be set or replaced after binding, because the click
 * handler reads the field only when a tap happens.
 */
package com.dorrivik.yqb.ui.fragment.goods.adapter;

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
import com.dorrivik.yqb.utils.PicassoUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 收藏德产品
 */
public class GoodsCollectAdapter extends RecyclerView.Adapter<GoodsCollectAdapter.ViewHolder> {
    private Context context;
    private List<DataListBean> list;
    private OnItemClickListener onItemClickListener;

    public GoodsCollectAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public GoodsCollectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take layout params from the
        // RecyclerView while leaving attachment to it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_collect, parent, false);
        return new GoodsCollectAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GoodsCollectAdapter.ViewHolder holder, final int position) {
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // position is the value captured when this holder was bound. If no listener is
                    // set, the tap does nothing.
                    onItemClickListener.OnItemClick(position);
                }
            }
        });

        holder.tvGoodsName.setText(list.get(position).goodsname);
        PicassoUtil.setImag(context, list.get(position).goodsimage, holder.ivGoodsImage);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivGoodsImage)
        RoundedImageView ivGoodsImage;
        @BindView(R.id.tvGoodsName)
        TextView tvGoodsName;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);

    }
}
