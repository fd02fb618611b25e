/*
 * Builds a centred dialog four-fifths of the screen wide that touching outside does not close, and
 * routes its two buttons to the two methods of the listener interface.
 */
package com.dorrivik.yqb.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.dorrivik.yqb.R;

/**
 * Asks the user to accept the user agreement and privacy policy before signing in. Left refuses,
 * right accepts; either closes the dialog first.
 */
public class AgreementDialog extends Dialog {

    public AgreementDialog(Context context, final onRightClickListener listener) {
        super(context, R.style.Theme_dialog);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_agreement);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = context.getResources().getDisplayMetrics().widthPixels * 4 / 5;
        getWindow().setAttributes(p);
        // Outside touches do nothing, so the user must pick a button; the back key can still
        // cancel it, and then neither callback runs.
        setCanceledOnTouchOutside(false);

        findViewById(R.id.tvLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means the listener can open another screen or
                // dialog without this one still showing.
                dismiss();
                listener.onLeftClickListener();
            }
        });
        findViewById(R.id.tvRight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onRightClickListener();
            }
        });
    }

    /**
     * Carries both callbacks, left and right; the listener passed in must not be null, as clicks
     * call it without a check.
     */
    public interface onRightClickListener {
        void onLeftClickListener();

        void onRightClickListener();
    }
}
