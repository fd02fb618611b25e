/*
 * Shows users related to a product. Each row has an avatar, name, time, text and one picture, all
 * taken from the DataListBean at that position. The adapter reads the constructor's list directly,
 * so getItemCount and each bind follow its current contents. Taps on the row container are
 * reported by position to the listener set through setOnItemClickListener; with no listener, taps
 * are ignored. Both images are loaded through PicassoUtil.setImag with this adapter's context.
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 产品相关达人
 */
public class GoodsWorkAdapter extends RecyclerView.Adapter<GoodsWorkAdapter.ViewHolder> {
    private Context context;
    private List<DataListBean> list;
    private OnItemClickListener onItemClickListener;

    public GoodsWorkAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public GoodsWorkAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // item_work_goods must contain every id declared in ViewHolder, because ButterKnife.bind
        // in the holder constructor resolves them right after inflation.
        View view = LayoutInflater.from(context).inflate(R.layout.item_work_goods, parent, false);
        return new GoodsWorkAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GoodsWorkAdapter.ViewHolder holder, final int position) {
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });

        // position indexes list directly, so the list must still hold at least position + 1 items
        // when a row is bound.
        holder.tvUserName.setText(list.get(position).username);
        holder.tvAdTime.setText(list.get(position).adtime);
        holder.tvContent.setText(list.get(position).content);

        PicassoUtil.setImag(context, list.get(position).usericon, holder.ivUserIcon);
        // Holders are reused for other rows, so both images are set on each bind to replace the
        // previous row's pictures.
        PicassoUtil.setImag(context, list.get(position).image, holder.ivImage);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivUserIcon)
        CircleImageView ivUserIcon;
        @BindView(R.id.tvUserName)
        TextView tvUserName;
        @BindView(R.id.tvAdTime)
        TextView tvAdTime;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.ivImage)
        RoundedImageView ivImage;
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
