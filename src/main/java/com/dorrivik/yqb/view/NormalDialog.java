/*
 * Builds a centred two-button dialog from the dialog_normal layout, sized the same way as
 * HintDialog, and routes the left and right taps to one callback object given through a chained
 * setter.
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
 * A question with two buttons. isCancel is passed to setCanceledOnTouchOutside. Both buttons
 * dismiss first and then call the listener, which must be set before either is tapped.
 */
public class NormalDialog extends Dialog {
    /**
     * Read when a button is tapped, not when the dialog is built, so the listener that counts is
     * whichever one was set last before the tap.
     */
    private OnButtonClick listener;

    public NormalDialog(Context context, String content, String leftText, String rightText, boolean isCancel) {
        super(context, R.style.Theme_dialog);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_normal);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Four fifths of the display width in pixels, e.g. 720 px gives 2880 / 5 = 576 px, rounded
        // down by integer division.
        p.width = context.getResources().getDisplayMetrics().widthPixels * 4 / 5;
        getWindow().setAttributes(p);
        setCanceledOnTouchOutside(isCancel);

        TextView tvContent = findViewById(R.id.tvContent);
        TextView tvLeft = findViewById(R.id.tvLeft);
        TextView tvRight = findViewById(R.id.tvRight);
        tvContent.setText(content);
        tvLeft.setText(leftText);
        tvRight.setText(rightText);
        // The left tap always maps to OnLeftClick and the right tap to OnRightClick. Which one
        // means yes depends only on the leftText and rightText the caller passed.
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.OnLeftClick();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.OnRightClick();
            }
        });
    }

    /**
     * Returns this, so it can be chained between the constructor and show().
     */
    public NormalDialog setOnButtonClickListener(OnButtonClick listener) {
        this.listener = listener;
        return this;
    }

    public interface OnButtonClick {
        void OnLeftClick();

        void OnRightClick();
    }
}
