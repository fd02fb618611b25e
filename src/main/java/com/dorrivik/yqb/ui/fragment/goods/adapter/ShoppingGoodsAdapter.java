/*
 * Shows goods as cells with a square image, name, sales count and praise count. Each bind sets the
 * image width to the screen width minus 20dp, halved, fills the text from the DataListBean at that
 * position, and loads the icon through PicassoUtil. Taps on a cell report its position to the
 * listener from setOnItemClickListener, which may be left null.
 */
package com.dorrivik.yqb.ui.fragment.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.utils.AppUtil;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.yalantis.ucrop.util.ScreenUtils;

import java.util.List;

/**
 * 购物会商品列表
 */
public class ShoppingGoodsAdapter extends RecyclerView.Adapter<ShoppingGoodsAdapter.ViewHolder> {
    private Context context;
    private List<DataListBean> list;
    private OnItemClickListener onItemClickListener;

    public ShoppingGoodsAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public ShoppingGoodsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_shopping, parent, false);
        return new ShoppingGoodsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShoppingGoodsAdapter.ViewHolder holder, final int position) {
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
        int screenWidth = ScreenUtils.getScreenWidth(context);
        ViewGroup.LayoutParams params = holder.ivIcon.getLayoutParams();
        // Integer division halves the screen pixels minus 20dp converted to pixels. On a 1080px
        // screen where dp2px returns 60, (1080 - 60) / 2 = 510. An odd difference such as 1021
        // also gives 510.
        params.width = (screenWidth - AppUtil.dp2px(context, 20)) / 2;
        // Copying the width into the height keeps the image square whatever size the layout
        // declares.
        params.height = params.width;
        holder.ivIcon.setLayoutParams(params);

        holder.tvName.setText(list.get(position).name);
        // The texts get fixed prefixes and suffixes: sales 12 reads 热卖+12 and praise 98 reads
        // 98好评.
        holder.tvSales.setText("热卖+" + list.get(position).sales);
        holder.tvPraise.setText(list.get(position).praise + "好评");

        PicassoUtil.setImag(context, list.get(position).icon, holder.ivIcon);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvSales)
        TextView tvSales;
        @BindView(R.id.tvPraise)
        TextView tvPraise;
        @BindView(R.id.llItem)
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
