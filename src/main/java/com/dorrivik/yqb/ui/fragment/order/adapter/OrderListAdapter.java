/*
 * Turns a list of orders into RecyclerView rows. Each row shows the shop title, a status, a stack
 * of goods rows built by hand, the item count, the amount and up to two action buttons.
 * onBindViewHolder resets the recycled row, fills it from the DataListBean at that position, and
 * then lets the order's state code choose the status text and the buttons. Taps go by position to
 * two optional outside listeners: whole-row taps to OnItemClickListener and button taps to
 * OnButtonClickListener. The caller's list is held by reference, so changes to it appear on the
 * next bind.
 */
package com.dorrivik.yqb.ui.fragment.order.adapter;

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
import com.dorrivik.yqb.bean.OrderGoodsBean;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder>
        implements View.OnClickListener {
    /**
     * Used to inflate both the row layout and every goods sub-row.
     */
    private Context context;
    private List<DataListBean> list;
    /**
     * Both listeners may be null, and the row click handlers check for null before calling them.
     */
    private OnItemClickListener onItemClickListener;
    private OnButtonClickListener onButtonClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.onButtonClickListener = listener;
    }

    /**
     * The list is stored as given, and getItemCount reads its size on each call.
     */
    public OrderListAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the row gets the RecyclerView's
        // layout params while RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_order, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The captured position is the one at bind time, and the listener receives it as an index
        // into list.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemClickListener) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
        holder.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onButtonClickListener) {
                    onButtonClickListener.OnRightClick(position);
                }
            }
        });
        holder.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onButtonClickListener) {
                    onButtonClickListener.OnLeftClick(position);
                }
            }
        });
        // Stores the position as an Integer tag, which the adapter's own onClick reads back.
        holder.tvRight.setTag(position);
        holder.tvLeft.setTag(position);

        // Visibility is reset before the state switch because holders are recycled and the switch
        // only hides buttons or shows the bar. Without this reset, a holder that once hid tvLeft
        // would keep it hidden for an order that needs it.
        holder.llBottom.setVisibility(View.GONE);
        holder.tvLeft.setVisibility(View.VISIBLE);
        holder.tvRight.setVisibility(View.VISIBLE);
        holder.tvShopTitle.setText(list.get(position).shopTitle);
        // The amount is shown as-is after a yuan sign, with no number formatting.
        holder.tvAmount.setText("¥" + list.get(position).amount);

        // Sums the qty of each goods row, and each qty must parse as an int. For qty values "2"
        // and "3" the label counts 5 items, and a null itemList gives 0.
        int goodsTotalNum = 0;
        if (null != list.get(position).itemList) {
            for (int j = 0; j < list.get(position).itemList.size(); j++) {
                goodsTotalNum += Integer.parseInt(list.get(position).itemList.get(j).qty);
            }
        }
        holder.tvTotalNum.setText("共计" + goodsTotalNum + "件商品");

        //商品
        // Rows are added by hand into a recycled layout, so the old rows must be cleared or
        // they would pile up on every bind.
        holder.llGoods.removeAllViews();
        if (null != list.get(position).itemList) {
            for (int j = 0; j < list.get(position).itemList.size(); j++) {
                addGoods(holder.llGoods, list.get(position).itemList.get(j), list.get(position).yuding);
            }
        }
        // A yuding of "0" hides the badge and any other value shows it. addGoods uses the same
        // test to hide each row's SKU name.
        if (list.get(position).yuding.equals("0")) {
            holder.tvYuding.setVisibility(View.GONE);
        } else {
            holder.tvYuding.setVisibility(View.VISIBLE);
        }


        // Each state code sets the status text, and some codes also set the bottom bar and button
        // labels. Codes "0" and "4" show both buttons, "2" and "5" only the right one, and "6" and
        // "7" only the left one. Codes "1", "3", "8" and "9" leave the bar hidden. A code outside
        // "0" to "9" matches no case, so tvState keeps whatever text the recycled holder last
        // showed.
        switch (list.get(position).state) {
            case "0":
                holder.tvState.setText("待付款");
                holder.llBottom.setVisibility(View.VISIBLE);
                holder.tvLeft.setText("取消订单");
                holder.tvRight.setText("去付款");
                break;
            case "1":
                holder.tvState.setText("拼团中");
                break;
            case "2":
                holder.tvState.setText("待发货");
                holder.llBottom.setVisibility(View.VISIBLE);
                holder.tvLeft.setVisibility(View.GONE);
                holder.tvRight.setText("提醒发货");
                break;
            case "3":
                holder.tvState.setText("拼团失败");
                break;
            case "4":
                holder.tvState.setText("待收货");
                holder.llBottom.setVisibility(View.VISIBLE);
                holder.tvLeft.setText("查看物流");
                holder.tvRight.setText("确认收货");
                break;
            case "5":
                holder.tvState.setText("待评价");
                holder.llBottom.setVisibility(View.VISIBLE);
                holder.tvLeft.setVisibility(View.GONE);
                holder.tvRight.setText("评价");
                break;
            case "6":
                holder.tvState.setText("交易成功");
                holder.llBottom.setVisibility(View.VISIBLE);
                holder.tvRight.setVisibility(View.GONE);
                holder.tvLeft.setText("删除订单");
                break;
            case "7":
                holder.tvState.setText("交易关闭");
                holder.llBottom.setVisibility(View.VISIBLE);
                holder.tvRight.setVisibility(View.GONE);
                holder.tvLeft.setText("删除订单");
                break;
            case "8":
                holder.tvState.setText("退款中");
                break;
            case "9":
                holder.tvState.setText("退款成功");
                break;
        }
    }

    /**
     * ButterKnife.bind fills these fields in the constructor, and their ids must exist in
     * item_order.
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
        @BindView(R.id.tvYuding)
        TextView tvYuding;
        @BindView(R.id.llBottom)
        LinearLayout llBottom;

        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Builds one goods sub-row and appends it to llGoods. The caller clears llGoods before the
     * loop, so rows from an earlier bind are gone.
     */
    private void addGoods(LinearLayout llGoods, OrderGoodsBean orderGoodsBean, String yuding) {
        // Inflated without a parent, so the row's root layout attributes are ignored and addView
        // gives it the container's default layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_order, null);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        RoundedImageView ivLogo = view.findViewById(R.id.ivLogo);
        TextView tvSkuName = view.findViewById(R.id.tvSkuName);
        TextView tvPrice = view.findViewById(R.id.tvPrice);
        TextView tvQty = view.findViewById(R.id.tvQty);

        PicassoUtil.setImag(context, orderGoodsBean.logo, ivLogo);
        tvTitle.setText(orderGoodsBean.title);
        tvSkuName.setText(orderGoodsBean.skuName);
        tvPrice.setText(orderGoodsBean.price);
        // The quantity is shown as "x " plus the raw qty text, for example "x 3".
        tvQty.setText("x " + orderGoodsBean.qty);
        if (yuding.equals("0")) {
            tvSkuName.setVisibility(View.VISIBLE);
        } else {
            tvSkuName.setVisibility(View.GONE);
        }
        llGoods.addView(view);
    }

    @Override
    public int getItemCount() {
        // The row count follows the current size of the shared list.
        return list.size();
    }

    public interface OnItemClickListener {
        public void OnItemClick(int position);
    }

    public interface OnButtonClickListener {
        public void OnLeftClick(int position);

        public void OnRightClick(int position);
    }

    /**
     * Routes a click by view id, reading the position from the Integer tag set in
     * onBindViewHolder. Only tvLeft and tvRight are handled, and any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        int poistion = (int) v.getTag();
        switch (v.getId()) {
            case R.id.tvLeft:
                onButtonClickListener.OnLeftClick(poistion);
                break;
            case R.id.tvRight:
                onButtonClickListener.OnRightClick(poistion);
                break;
        }
    }
}
