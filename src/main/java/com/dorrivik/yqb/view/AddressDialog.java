/*
 * Lays out a centred dialog four-fifths of the screen wide, fills four labelled text views with
 * the consignee, phone, address and postcode, and closes on the confirm button.
 */
package com.dorrivik.yqb.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorrivik.yqb.R;

/**
 * Shows a delivery address. isCancel is passed to setCanceledOnTouchOutside.
 */
public class AddressDialog extends Dialog {

    public AddressDialog(Context context, String consignee, String address, String tel, String zipcode, boolean isCancel) {
        super(context, R.style.Theme_dialog);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_address);
        // The width is set through the window's LayoutParams after setContentView; for example, a
        // 1080-pixel-wide screen gives 864.
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = context.getResources().getDisplayMetrics().widthPixels * 4 / 5;
        getWindow().setAttributes(p);
        setCanceledOnTouchOutside(isCancel);

        ((TextView) findViewById(R.id.tvConsignee)).setText("收货人：" + consignee);
        ((TextView) findViewById(R.id.tvTel)).setText("电话：" + tel);
        ((TextView) findViewById(R.id.tvAddress)).setText("地址：" + address);
        ((TextView) findViewById(R.id.tvZipcode)).setText("邮编：" + zipcode);
        findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm only dismisses; nothing is reported back to the caller.
                dismiss();
            }
        });
    }
}
