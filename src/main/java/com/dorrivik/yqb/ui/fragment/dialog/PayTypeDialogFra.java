/*
 * Bottom-sheet dialog that shows a price and asks how to pay. The caller sets the price and
 * callback with setOnPayClick, and PayDialogFra also sets title, before the dialog is shown.
 * onCreateView inflates and binds the views, and initView fills in the title and the price.
 * onResume restyles the window each time it resumes: transparent background, slide animation,
 * pinned to the bottom and as wide as the screen. The close button only dismisses the dialog.
 */
package com.dorrivik.yqb.ui.fragment.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.utils.AppUtil;

/**
 * Bottom dialog that shows the price and asks how to pay: the confirm button reports "1" for Alipay
 * or "2" for WeChat Pay and closes the dialog.
 */
public class PayTypeDialogFra extends DialogFragment implements View.OnClickListener {
    View frView;
    Unbinder unbinder;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.rgPay)
    RadioGroup rgPay;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    /**
     * Set only through setOnPayClick and read once in initView, so changing it after the view
     * exists has no visible effect.
     */
    private String price;
    /**
     * Must be set before confirm is tapped; onClick calls it without a null check.
     */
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
        frView = inflater.inflate(R.layout.dialog_fra_pay, null);
        unbinder = ButterKnife.bind(this, frView);
        initView();
        return frView;
    }

    private void initView() {
        tvTitle.setText(title);
        // A null title hides the line, while an empty string keeps it visible with no text.
        tvTitle.setVisibility(title == null ? View.GONE : View.VISIBLE);
        tvPrice.setText("¥" + price);
        ivClose.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvConfirm:
                // The dialog is dismissed before the callback, so the callback runs with the
                // dialog already closing.
                dismiss();
                // Any checked id other than rbWx, including -1 when nothing is checked, reports
                // "1".
                onPayClick.OnPayClick(rgPay.getCheckedRadioButtonId() == R.id.rbWx ? "2" : "1");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        // Width is set to the full screen width; height stays as the layout defines it.
        layoutParams.width = AppUtil.getScreenWidth(getContext());
        window.setAttributes(layoutParams);
    }

    public interface OnPayClick {
        void OnPayClick(String payType);
    }
}
