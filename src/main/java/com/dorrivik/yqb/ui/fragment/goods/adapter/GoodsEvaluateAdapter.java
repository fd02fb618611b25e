/*
 * Lists product reviews. Each row shows the reviewer's avatar, nickname, date, text, star score
 * and a grid of attached pictures. Each bind reads these fields from the DataListBean at that
 * position in the constructor's list and builds a fresh DynamicImageAdapter for the grid from the
 * item's images. A tap on the row goes to the optional OnItemClickListener with the row position.
 * A tap on a grid picture opens a full-screen preview of that one picture.
 */
package com.dorrivik.yqb.ui.fragment.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.ui.fragment.shopping.adapter.DynamicImageAdapter;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.view.MyGridView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * 产品评价用户列表
 */
public class GoodsEvaluateAdapter extends RecyclerView.Adapter<GoodsEvaluateAdapter.ViewHolder> {
    private Context context;
    private List<DataListBean> list;
    private OnItemClickListener onItemClickListener;

    public GoodsEvaluateAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public GoodsEvaluateAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_evaluate_user, parent, false);
        return new GoodsEvaluateAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GoodsEvaluateAdapter.ViewHolder holder, final int position) {
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });

        holder.tvNickName.setText(list.get(position).nickname);
        holder.tvCreateDate.setText(list.get(position).createDate);
        holder.tvContent.setText(list.get(position).content);
        // score is text, so Float.parseFloat turns "4.5" into 4.5f for the rating bar. A null
        // score throws NullPointerException and non-numeric text throws NumberFormatException,
        // which stops the bind.
        holder.star.setRating(Float.parseFloat(list.get(position).score));

        PicassoUtil.setImag(context, list.get(position).icon, holder.ivIcon);

        holder.gvPic.setAdapter(new DynamicImageAdapter(context, list.get(position).images));
        // A new listener is set on each bind, replacing the one left from the holder's previous
        // item, so grid taps refer to the item now shown.
        holder.gvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                //查看大图

                ImagePreview.getInstance().setContext(context).setIndex(0).setImage(list.get(position).images.get(position1)).start();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.ivIcon)
        CircleImageView ivIcon;
        @BindView(R.id.tvNickName)
        TextView tvNickName;
        @BindView(R.id.star)
        MaterialRatingBar star;
        @BindView(R.id.tvCreateDate)
        TextView tvCreateDate;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.gvPic)
        MyGridView gvPic;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);

    }


}
