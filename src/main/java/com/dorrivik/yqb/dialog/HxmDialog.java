/*
 * Displays a text value together with a QR code generated from the same text by RQcode. It appears
 * in a centred, dimmed popup that the close icon, a tap outside or the back key dismisses. The
 * content is set once in the constructor and nothing updates it later.
 */
package com.dorrivik.yqb.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.utils.RQcode;

public class HxmDialog extends Dialog{
    private Context context;
    private ImageView ivClose;
    private ImageView ivEwm;
    private TextView tvContent;

    public HxmDialog(Context context, String content) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_hxm);

        // The context must be an Activity, because it is cast to obtain the WindowManager; any
        // other Context throws ClassCastException.
        final WindowManager m = ((Activity) context).getWindowManager();
        final Display d = m.getDefaultDisplay();// 获取屏幕宽、高用
        final WindowManager.LayoutParams p = getWindow().getAttributes();// 获取对话框当前的参数值
        // For example, a 720-pixel-wide display gives 720 * 7 / 8 = 630 pixels.
        p.width = d.getWidth() * 7 / 8;// 宽度为屏宽7/8
        p.dimAmount=0.5f;//设置背景透明度
        getWindow().setAttributes(p);// 设置生效

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); // dialog以外的地方变暗
        this.setCanceledOnTouchOutside(true); // 点击dialog外面，dialog可消失
        this.setCancelable(true);

        ivClose=(ImageView)findViewById(R.id.ivClose);
        ivEwm=(ImageView)findViewById(R.id.ivEwm);
        tvContent=(TextView)findViewById(R.id.tvContent);

        tvContent.setText(content);



        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });

        // The QR code encodes exactly the string shown in tvContent. Its bitmap is returned
        // directly, so the code exists before the constructor returns.
        Bitmap bitmap = RQcode.getRQcode(content);
        ivEwm.setImageBitmap(bitmap);

    }

}
