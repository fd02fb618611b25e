/*
 * Builds a centred notice dialog from the dialog_hint layout when constructed, then lets the
 * caller attach a click callback through a chained setter before showing it.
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
 * A notice with a title and one button. isCancel is passed to setCanceledOnTouchOutside. The
 * button dismisses, then calls the listener when one is set.
 */
public class HintDialog extends Dialog {
    /**
     * Stays null until setOnButtonClickListener is called, which is why the button handler checks
     * it before calling.
     */
    private OnButtonClick listener;

    public HintDialog(Context context, String content, String title, String buttonText, boolean isCancel) {
        super(context, R.style.Theme_dialog);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_hint);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The dialog is four fifths of the display's pixel width, e.g. 1080 px gives 4320 / 5 =
        // 864 px; integer division drops any remainder.
        p.width = context.getResources().getDisplayMetrics().widthPixels * 4 / 5;
        getWindow().setAttributes(p);
        setCanceledOnTouchOutside(isCancel);

        ((TextView) findViewById(R.id.tvContent)).setText(content);
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        TextView tvButton = findViewById(R.id.tvButton);
        tvButton.setText(buttonText);
        tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before the listener, so the listener always sees this dialog
                // already dismissed.
                dismiss();
                if (listener != null) {
                    listener.OnBottomClick();
                }
            }
        });
    }

    /**
     * Returns this so the call can be chained, e.g. new
     * HintDialog(...).setOnButtonClickListener(l).show().
     */
    public HintDialog setOnButtonClickListener(OnButtonClick listener) {
        this.listener = listener;
        return this;
    }

    public interface OnButtonClick {
        void OnBottomClick();
    }
}
