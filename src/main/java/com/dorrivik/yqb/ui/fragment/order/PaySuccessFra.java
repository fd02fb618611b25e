/*
 * Shows the result after a payment and offers a single follow-up action. initView reads the
 * arguments and sets the button label. onClick then routes by the same arguments: to an order
 * detail screen or user orders when orderNum is present, otherwise to a dialog that shows qrcode.
 */
package com.dorrivik.yqb.ui.fragment.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.dialog.EwmDialog;
import com.dorrivik.yqb.ui.activity.OrderDetailActivity;
import com.dorrivik.yqb.ui.activity.OrderDetailBdActivity;
import com.dorrivik.yqb.ui.fragment.TitleFragment;

/**
 * 支付成功
 */

public class PaySuccessFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    private String orderNum;
    Unbinder unbinder;
    private String qrcode;
    private String type;
    private int buyType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_pay_success, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    /**
     * These argument keys must match the ones PayOrderFra puts in its bundle.
     */
    private void initView() {

        buyType = getArguments().getInt("buyType");
        orderNum = getArguments().getString("orderNum");
        qrcode = getArguments().getString("qrcode");
        type = getArguments().getString("type");

        if (orderNum != null) {
            tvConfirm.setText("查看订单");
        }
        // When both are present the QR label wins, yet onClick still follows the orderNum route.
        // With neither, the button keeps its layout text and does nothing.
        if (qrcode != null) {
            tvConfirm.setText("查看群二维码");
        }
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {

            case R.id.tvConfirm:

                // orderNum takes precedence over qrcode here, which reverses the label rule in
                // initView.
                if (orderNum != null) {
                    bundle.putString("orderNum", orderNum);
                    // For type "3" the order id is also passed under "id" and opened in
                    // OrderDetailBdActivity. Otherwise buyType 0 opens OrderDetailActivity and any
                    // other value opens UserOrderFra.
                    if (type != null && type.equals("3")) {
                        bundle.putString("id",orderNum);
                        ActivitySwitcher.start(getActivity(), OrderDetailBdActivity.class, bundle);
                    }else {
                        if (buyType == 0) {
                            ActivitySwitcher.start(getActivity(), OrderDetailActivity.class, bundle);
                        } else {
                            ActivitySwitcher.startFragment(act, UserOrderFra.class, bundle);
                        }
                    }
                    // Only the order route closes this screen; the QR dialog leaves it open so the
                    // user can return.
                    act.finishSelf();
                } else if (qrcode != null) {
                    EwmDialog ewmDialog = new EwmDialog(mContext, qrcode);
                    ewmDialog.show();
                }
                break;
        }
    }

    @Override
    public String getTitleName() {
        return "结果";
    }

}
