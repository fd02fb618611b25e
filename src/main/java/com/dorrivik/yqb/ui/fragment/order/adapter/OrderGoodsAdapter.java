/*
 * Lists the items of one order with image, title, SKU, price and quantity, plus a refund button on
 * each item. The order state passed through setState decides whether the button shows, and the
 * item's own state decides its label. Taps on the row and on the button go to the optional
 * listener with the layout position.
 */
package com.dorrivik.yqb.ui.fragment.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.utils.StringUtil;

import java.util.List;

/**
 * 订单详情里的商品。订单已付款未完成（待发货、待收货、待评价）时每件商品可退款：
 * 未申请过的显示"退款"，申请过的（有退款状态）显示"退款详情"，点击把按钮文字交给调用方
 */
public class OrderGoodsAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
    /**
     * Order state code shared by all rows. It stays null until setState is called, and null hides
     * every refund button.
     */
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
        super(R.layout.item_order_goods, list);
    }

    /**
     * Redraws all rows, because the refund buttons depend on this value.
     */
    public void setState(String state) {
        this.state = state;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, DataListBean bean) {
        PicassoUtil.setImag(mContext, bean.logo, (ImageView) helper.getView(R.id.ivImage));
        helper.setText(R.id.tvTitle, bean.title);
        helper.setText(R.id.tvSkuName, bean.skuName);
        helper.setText(R.id.tvPrice, "¥" + bean.price);
        helper.setText(R.id.tvQty, "x " + bean.qty);
        // Only order states "2", "4" and "5" show the button; state "3", for example, hides it on
        // every row.
        boolean canRefund = "2".equals(state) || "4".equals(state) || "5".equals(state);
        final TextView tvRefund = helper.getView(R.id.tvRefund);
        tvRefund.setVisibility(canRefund ? View.VISIBLE : View.GONE);
        // This label is later read back and sent as the tag in OnRefundClick, so the caller tells
        // a new request from a detail view by this exact text.
        tvRefund.setText(StringUtil.isEmpty(bean.state) ? "退款" : "退款详情");
        tvRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.OnRefundClick(helper.getLayoutPosition(), tvRefund.getText().toString());
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.OnItemClick(helper.getLayoutPosition());
            }
        });
    }
}
