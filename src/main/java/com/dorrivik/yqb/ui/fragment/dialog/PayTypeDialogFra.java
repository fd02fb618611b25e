package com.dorrivik.yqb.ui.fragment.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.utils.AppUtil;

/**
 * Bottom dialog that shows the price and asks how to pay: the confirm button reports "1" for Alipay
 * or "2" for WeChat Pay and closes the dialog.
 */
public class PayTypeDialogFra extends DialogFragment {
    private String price;
    private OnPayClick onPayClick;
    // shown above the price when set
    String title;

    /**
     * Returns this so it can be chained before show().
     */
    public PayTypeDialogFra setOnPayClick(String price, OnPayClick onPayClick) {
        this.price = price;
        this.onPayClick = onPayClick;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View frView = inflater.inflate(R.layout.dialog_fra_pay, null);
        TextView tvTitle = frView.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        tvTitle.setVisibility(title == null ? View.GONE : View.VISIBLE);
        ((TextView) frView.findViewById(R.id.tvPrice)).setText("¥" + price);
        RadioGroup rgPay = frView.findViewById(R.id.rgPay);
        frView.findViewById(R.id.ivClose).setOnClickListener(v -> dismiss());
        frView.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            dismiss();
            onPayClick.OnPayClick(rgPay.getCheckedRadioButtonId() == R.id.rbWx ? "2" : "1");
        });
        return frView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = AppUtil.getScreenWidth(getContext());
        window.setAttributes(layoutParams);
    }

    public interface OnPayClick {
        void OnPayClick(String payType);
    }
}
