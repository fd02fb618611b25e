/*
 * Announces an app version by showing the info text and the version prefixed with "V". It offers a
 * dismiss icon and a right-hand action button. Each button first closes the dialog and then tells
 * the listener, set through the chained setter, which button was pressed. isEnforce is passed
 * straight to setCanceledOnTouchOutside, so when it is true an outside tap closes the dialog
 * without any callback.
 */
package com.dorrivik.yqb.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrivik.yqb.R;

public class VersionDialog extends Dialog {
    TextView tvHint;
    TextView tvContent;
    TextView tvRight;
    ImageView imDismiss;
    private OnButtonClick listener;

    public VersionDialog(Context context, String info, String version, boolean isEnforce) {
        super(context, R.style.Theme_dialog);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_version);


        final WindowManager m = ((Activity) context).getWindowManager();
        final Display d = m.getDefaultDisplay();// 获取屏幕宽、高用
        final WindowManager.LayoutParams p = getWindow().getAttributes();// 获取对话框当前的参数值
        p.width = d.getWidth() * 4 / 5;// 宽度为屏宽4/5
        p.dimAmount = 0.5f;//设置背景透明度
        getWindow().setAttributes(p);// 设置生效

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); // dialog以外的地方变暗
        this.setCanceledOnTouchOutside(isEnforce); // 点击dialog外面，dialog是否可消失

        tvHint = (TextView) findViewById(R.id.tvHint);
        tvContent = (TextView) findViewById(R.id.tvContent);
        tvRight = (TextView) findViewById(R.id.tvRight);
        imDismiss = (ImageView) findViewById(R.id.imDismiss);


        tvHint.setText(info);
        // For example, a version of "1.2.3" is displayed as "V1.2.3".
        tvContent.setText("V" + version);

        imDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so setOnButtonClickListener must
                // run before either button can be tapped.
                dismiss();
                listener.OnLeftClick();
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                listener.OnRightClick();

            }
        });
    }

    /**
     * Returns this so the setter can be chained onto the constructor; each call replaces the
     * stored listener.
     */
    public VersionDialog setOnButtonClickListener(OnButtonClick listener) {
        this.listener = listener;
        return this;
    }

    /**
     * OnLeftClick corresponds to the imDismiss icon and OnRightClick to tvRight. Both are called
     * only after dismiss.
     */
    public interface OnButtonClick {
        void OnLeftClick();

        void OnRightClick();
    }
}
