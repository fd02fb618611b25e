package com.dorrivik.yqb.ui.fragment.dialog;

/**
 * The pay dialog of a titled purchase (an episode, a whole series): the title and price, then
 * onConform with "1" for Alipay or "2" for WeChat Pay.
 */
public class PayDialogFra extends PayTypeDialogFra {

    /**
     * Returns this so it can be chained before show().
     */
    public PayDialogFra setOnConfirmClick(String price, String title, OnConfirmClick onConfirmClick) {
        this.title = title;
        setOnPayClick(price, new OnPayClick() {
            @Override
            public void OnPayClick(String payType) {
                onConfirmClick.onConform(payType);
            }
        });
        return this;
    }

    public interface OnConfirmClick {
        void onConform(String payType);
    }
}
