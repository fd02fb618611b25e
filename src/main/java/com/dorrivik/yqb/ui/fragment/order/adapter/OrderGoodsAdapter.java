package com.dorrivik.yqb.ui.fragment.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.utils.StringUtil;

import java.util.List;

/**
 * 订单详情里的商品。订单已付款未完成（待发货、待收货、待评价）时每件商品可退款：
 * 未申请过的显示"退款"，申请过的（有退款状态）显示"退款详情"，点击把按钮文字交给调用方
 */
public class OrderGoodsAdapter extends RecyclerView.Adapter<OrderGoodsAdapter.MyHolder> {
    private Context context;
    private List<DataListBean> list;
    private String state;

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(int position);

        void OnRefundClick(int position, String tag);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OrderGoodsAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setState(String state) {
        this.state = state;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_order_goods, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, final int position) {
        DataListBean bean = list.get(position);
        PicassoUtil.setImag(context, bean.logo, myHolder.ivImage);
        myHolder.tvTitle.setText(bean.title);
        myHolder.tvSkuName.setText(bean.skuName);
        myHolder.tvPrice.setText("¥" + bean.price);
        myHolder.tvQty.setText("x " + bean.qty);
        boolean canRefund = "2".equals(state) || "4".equals(state) || "5".equals(state);
        myHolder.tvRefund.setVisibility(canRefund ? View.VISIBLE : View.GONE);
        myHolder.tvRefund.setText(StringUtil.isEmpty(bean.state) ? "退款" : "退款详情");
        myHolder.tvRefund.setOnClickListener(v -> {
            if (onItemClickListener != null)
                onItemClickListener.OnRefundClick(position, myHolder.tvRefund.getText().toString());
        });
        myHolder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null)
                onItemClickListener.OnItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvTitle, tvSkuName, tvPrice, tvQty, tvRefund;

        public MyHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvSkuName = itemView.findViewById(R.id.tvSkuName);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvQty = itemView.findViewById(R.id.tvQty);
            tvRefund = itemView.findViewById(R.id.tvRefund);
        }
    }
}
