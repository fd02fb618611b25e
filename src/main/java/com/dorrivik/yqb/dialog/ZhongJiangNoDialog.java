/*
 * Shows the not-won result as a centred, dimmed popup with an info line, a participate frame and a
 * close icon; it takes no data. The info line calls OnUserClick on the listener stored by the
 * chained setter and leaves the dialog open. The frame and the close icon dismiss it, as do an
 * outside tap and the back key.
 */
package com.dorrivik.yqb.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrivik.yqb.R;

public class ZhongJiangNoDialog extends Dialog {
    private Context context;
    private TextView tvInfo;
    private FrameLayout FlCanYu;
    private ImageView ivClose;

    private OnButtonClick listener;
    public ZhongJiangNoDialog(Context context) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_zhongjiang_no);


        // The context must be an Activity, because it is cast to obtain the WindowManager; any
        // other Context throws ClassCastException.
        final WindowManager m = ((Activity) context).getWindowManager();
        final Display d = m.getDefaultDisplay();// 获取屏幕宽、高用
        final WindowManager.LayoutParams p = getWindow().getAttributes();// 获取对话框当前的参数值
        // Integer arithmetic: a 720-pixel screen gives 720 * 7 / 8 = 630 pixels.
        p.width = d.getWidth() * 7 / 8;// 宽度为屏宽7/8
        p.dimAmount=0.5f;//设置背景透明度
        getWindow().setAttributes(p);// 设置生效

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); // dialog以外的地方变暗
       this.setCanceledOnTouchOutside(true); // 点击dialog外面，dialog可消失
       this.setCancelable(true);

       // The lookups run after setContentView so the views of dialog_zhongjiang_no exist. The id
       // FlCanYu keeps its capital F to match the layout.
       FlCanYu=(FrameLayout)findViewById(R.id.FlCanYu);
       tvInfo=(TextView)findViewById(R.id.tvInfo);
       ivClose=(ImageView)findViewById(R.id.ivClose);


       tvInfo.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
                // The listener is called without a null check, so setOnButtonClickListener must
                // run before the info line is tapped.
                listener.OnUserClick();

           }
       });

       FlCanYu.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               dismiss();
           }
       });

       ivClose.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               dismiss();

           }
       });
    }


    /**
     * Returns this for chaining onto the constructor; each call overwrites the stored listener.
     */
    public ZhongJiangNoDialog setOnButtonClickListener(OnButtonClick listener){
        this.listener = listener;
        return  this;
    }


    /**
     * OnUserClick is the only callback, and it fires only from tvInfo.
     */
    public interface OnButtonClick{
        void OnUserClick();
    }
}
