/*
 * Shows orders as RecyclerView rows, one per DataListBean, each with shop title, status label, one
 * goods line, item count and amount. onBindViewHolder first resets the bottom bar, then fills the
 * text and rebuilds the goods area through addGoods. It then picks the status label and button
 * labels from the bean's state code. Clicks go out through two optional listeners: a row tap
 * reports the position, and either bottom button reports the position with that button's current
 * text, so receivers tell actions apart by label.
 */
package com.dorrivik.yqb.ui.fragment.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class BdOrderListAdapter extends RecyclerView.Adapter<BdOrderListAdapter.ViewHolder> {

    private Context context;

    /**
     * Rows read the bean at their position on each bind; the adapter keeps the caller's list
     * reference rather than a copy.
     */
    private List<DataListBean> list;

//    1-待付款，2-待核销，3-已核销，4-完成，5-过期，6-退款中，7-已退款，8-已取消
    public BdOrderListAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Both listeners may stay null; every click handler checks before calling them.
     */
    private OnItemClickListener onItemClickListener;
    private OnButtonClickListener onButtonClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_bd, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Listeners are replaced on each bind and capture the position passed to that bind.
        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(i);
                }
            }
        });
        viewHolder.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    // The action is identified only by the label the switch below gave this
                    // button, so left and right share one callback.
                    onButtonClickListener.OnOrderDo(i, ((TextView) v).getText().toString());
                }
            }
        });
        viewHolder.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    onButtonClickListener.OnOrderDo(i, ((TextView) v).getText().toString());
                }
            }
        });
        viewHolder.tvRight.setTag(i);
        viewHolder.tvLeft.setTag(i);
        // The bar starts hidden and only states "1" to "3" make it visible again, so a recycled
        // holder never carries buttons into states "4" to "8".
        viewHolder.llBottom.setVisibility(View.GONE);
        // a recycled holder may still have the left button hidden
        viewHolder.tvLeft.setVisibility(View.VISIBLE);
        viewHolder.tvShopTitle.setText(list.get(i).shopTitle);
        viewHolder.tvAmount.setText("¥"+list.get(i).amout);
        viewHolder.tvTotalNum.setText("共计" + list.get(i).count + "件商品");
        // Clearing first keeps a recycled row from accumulating goods views from earlier binds;
        // addGoods then adds exactly one.
        viewHolder.llGoods.removeAllViews();
        addGoods(viewHolder.llGoods, list.get(i));
        // State "3" hides the left button, leaving a single action; states "4" to "8" only set the
        // status label.
        switch (list.get(i).state) {
            case "1":
                viewHolder.tvState.setText("待付款");
                viewHolder.llBottom.setVisibility(View.VISIBLE);
                viewHolder.tvLeft.setText("取消订单");
                viewHolder.tvRight.setText("去付款");
                break;
            case "2":
                viewHolder.tvState.setText("待核销");
                viewHolder.llBottom.setVisibility(View.VISIBLE);
                viewHolder.tvLeft.setText("退款");
                viewHolder.tvRight.setText("查看核销码");
                break;
            case "3":
                viewHolder.tvState.setText("已核销");
                viewHolder.llBottom.setVisibility(View.VISIBLE);
                viewHolder.tvLeft.setVisibility(View.GONE);
                viewHolder.tvRight.setText("评价");
                break;
            case "4":
                viewHolder.tvState.setText("已完成");
                break;
            case "5":
                viewHolder.tvState.setText("已过期");
                break;
            case "6":
                viewHolder.tvState.setText("退款中");
                break;
            case "7":
                viewHolder.tvState.setText("已退款");
                break;
            case "8":
                viewHolder.tvState.setText("已取消");
                break;
        }
    }

    /**
     * Builds one goods line from fields of the order bean itself (image, name, price, count) and
     * appends it; the SKU name is always blank here.
     */
    private void addGoods(LinearLayout llGoods, DataListBean dataListBean) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_order, null);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        RoundedImageView ivLogo = view.findViewById(R.id.ivLogo);
        TextView tvSkuName = view.findViewById(R.id.tvSkuName);
        TextView tvPrice = view.findViewById(R.id.tvPrice);
        TextView tvQty = view.findViewById(R.id.tvQty);
        PicassoUtil.setImag(context, dataListBean.goodsImg, ivLogo);
        tvTitle.setText(dataListBean.goodsName);
        tvSkuName.setText("");
        tvPrice.setText(dataListBean.price);
        tvQty.setText("x " + dataListBean.count);
        llGoods.addView(view);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Fields are filled by ButterKnife through the generated binding when the constructor runs.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvShopTitle)
        TextView tvShopTitle;
        @BindView(R.id.tvState)
        TextView tvState;
        @BindView(R.id.llGoods)
        LinearLayout llGoods;
        @BindView(R.id.tvTotalNum)
        TextView tvTotalNum;
        @BindView(R.id.tvAmount)
        TextView tvAmount;
        @BindView(R.id.tvLeft)
        TextView tvLeft;
        @BindView(R.id.tvRight)
        TextView tvRight;
        @BindView(R.id.llBottom)
        LinearLayout llBottom;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnItemClickListener {
        void OnItemClick(int i);
    }

    /**
     * Receives the position and the tapped button's displayed text.
     */
    public interface OnButtonClickListener {
        void OnOrderDo(int i, String text);
    }
}
