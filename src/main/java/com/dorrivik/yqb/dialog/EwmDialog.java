/*
 * Shows a centred, dimmed popup whose single image is loaded from the given URL through GlideUtil.
 * The close icon, a tap outside or the back key dismisses it. All setup runs in the constructor,
 * so the dialog is ready to show once it is built.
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

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.utils.GlideUtil;

public class EwmDialog extends Dialog{
    private Context context;
    private ImageView ivClose;

    public EwmDialog(Context context, String url) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_ewm);

        // The context is cast to Activity to reach its WindowManager, so the caller must pass an
        // Activity; any other Context throws ClassCastException here.
        final WindowManager m = ((Activity) context).getWindowManager();
        final Display d = m.getDefaultDisplay();// 获取屏幕宽、高用
        final WindowManager.LayoutParams p = getWindow().getAttributes();// 获取对话框当前的参数值
        // Integer arithmetic multiplies before dividing: a 1080-pixel-wide screen gives 1080 * 7 /
        // 8 = 945 pixels.
        p.width = d.getWidth() * 7 / 8;// 宽度为屏宽7/8
        p.dimAmount=0.5f;//设置背景透明度
        getWindow().setAttributes(p);// 设置生效

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); // dialog以外的地方变暗
        this.setCanceledOnTouchOutside(true); // 点击dialog外面，dialog可消失
        this.setCancelable(true);

        ivClose=(ImageView)findViewById(R.id.ivClose);

        ImageView ivEwm=findViewById(R.id.ivEwm);
        GlideUtil.setImag(getContext(),url,ivEwm);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });
    }

}
