/*
 * Builds a centred dialog four-fifths of the screen wide, inflates one row per coupon bean into a
 * vertical container, and wires a close button and a claim button. The claim listener arrives
 * after construction through the chained setter, so the claim handler reads the field only when
 * clicked.
 */
package com.dorrivik.yqb.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.utils.StringUtil;

import java.util.List;

/**
 * Lists coupons on offer (amount, title, the order amount it needs) with one button to claim
 * them all. isCancel is passed to setCanceledOnTouchOutside. The button dismisses first and then
 * calls the listener.
 */
public class CouponDialog extends Dialog {
    private OnButtonClick listener;

    public CouponDialog(Context context, List<DataListBean> list, boolean isCancel) {
        super(context, R.style.Theme_dialog);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_coupon);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = context.getResources().getDisplayMetrics().widthPixels * 4 / 5;
        getWindow().setAttributes(p);
        setCanceledOnTouchOutside(isCancel);

        LinearLayout llCoupon = findViewById(R.id.llCoupon);
        // An empty list gives a dialog with no rows; a null list throws here.
        for (DataListBean bean : list) {
            // Inflating against the container without attaching keeps the row's layout params from
            // its XML; addView below attaches it.
            View item = LayoutInflater.from(context).inflate(R.layout.item_dialog_coupon, llCoupon, false);
            ((TextView) item.findViewById(R.id.tvMoney)).setText("¥" + bean.money);
            ((TextView) item.findViewById(R.id.tvTitle)).setText(bean.title);
            // Without an amount, the row keeps the layout's own tvAmount text.
            if (StringUtil.isNotEmpty(bean.amount)) {
                ((TextView) item.findViewById(R.id.tvAmount)).setText("满" + bean.amount + "可用");
            }
            llCoupon.addView(item);
        }
        findViewById(R.id.tvClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close only dismisses; the listener is not called.
                dismiss();
            }
        });
        findViewById(R.id.tvBottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // setOnButtonClickListener must have been called before this click, since the
                // field is read here without a check.
                listener.OnBottomClick();
            }
        });
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public CouponDialog setOnButtonClickListener(OnButtonClick listener) {
        this.listener = listener;
        return this;
    }

    public interface OnButtonClick {
        void OnBottomClick();
    }
}
