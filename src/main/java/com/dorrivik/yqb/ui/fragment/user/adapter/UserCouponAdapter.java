/*
 * Shows the user's coupons, each with a ¥ face value, a name and an end date. A row tap is
 * forwarded as a layout position to an optional listener.
 */
package com.dorrivik.yqb.ui.fragment.user.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;

import java.util.List;

/**
 * 我的优惠券：面额、名称、有效期
 */
public class UserCouponAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    /**
     * Null until setOnItemClickListener is called; taps are dropped meanwhile.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public UserCouponAdapter(Context context, List<DataListBean> list) {
        super(R.layout.item_user_coupon, list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, DataListBean item) {
        helper.setText(R.id.tvMoney, "¥" + item.money);
        helper.setText(R.id.tvTitle, item.title);
        // endDate is shown as given after the label, unformatted.
        helper.setText(R.id.tvDate, "有效期至" + item.endDate);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is fetched when tapped, so it reflects moves made since binding.
                if (onItemClickListener != null)
                    onItemClickListener.OnItemClick(helper.getLayoutPosition());
            }
        });
    }
}
