/*
 * Shows the invite code as text and a QR code that encodes AppConsts.ShareUrl followed by that
 * code. A long press on the framed area renders the view to an image, saves it through BitmapUtil
 * and closes the dialog. Whether an outside tap cancels the dialog depends on isShowClose.
 */
package com.dorrivik.yqb.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrivik.yqb.AppConsts;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.utils.BitmapUtil;
import com.dorrivik.yqb.utils.RQcode;

/**
 * 二维码弹窗
 */
public class InviteEwmDialog extends Dialog{

    ImageView ivEwm;
    TextView tvCode;
    FrameLayout flView;

    /**
     * isShowClose controls only outside taps. Back-key cancelling is left at the Dialog default.
     */
    public InviteEwmDialog(Context context, String code, boolean isShowClose) {
        super(context, R.style.Theme_dialog);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.layout_dialog_ewm);
        final WindowManager m = ((Activity) context).getWindowManager();
        final Display d = m.getDefaultDisplay();// 获取屏幕宽、高用
        final WindowManager.LayoutParams p = getWindow().getAttributes();// 获取对话框当前的参数值
        // For example, a 1050-pixel-wide screen gives 1050 * 6 / 7 = 900 pixels.
        p.width = d.getWidth() * 6 / 7;// 宽度为屏宽6/7
        p.dimAmount = 0.5f;//设置背景透明度
        getWindow().setAttributes(p);// 设置生效

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); // dialog以外的地方变暗
        this.setCanceledOnTouchOutside(isShowClose); // 点击dialog外面，dialog是否可消失

        ivEwm = findViewById(R.id.ivEwm);
        tvCode = findViewById(R.id.tvCode);
        flView = findViewById(R.id.flView);

        tvCode.setText("邀请码："+code);
        // The code is appended directly to the share URL with no separator or encoding. For
        // example, the code "AB12" gives ShareUrl + "AB12".
        Bitmap bitmap = RQcode.getRQcode(AppConsts.ShareUrl + code);
        ivEwm.setImageBitmap(bitmap);
        flView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The capture runs before dismiss, while flView is still attached and keeps its
                // measured size.
                BitmapUtil.SaveImage(context, getBitmapByView(flView));
                dismiss();
                // Returning false reports the long press as not handled, so the view's default
                // long-press handling can still run.
                return false;
            }
        });
    }

    /**
     * Creates a bitmap the size of the view, so the view must already be laid out;
     * Bitmap.createBitmap throws IllegalArgumentException for a width or height of 0. The canvas
     * is filled with white first, so transparent areas are saved as white. ARGB_8888 uses 4 bytes
     * per pixel; a 900x1200 view takes 4,320,000 bytes.
     */
    public static Bitmap getBitmapByView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

}
