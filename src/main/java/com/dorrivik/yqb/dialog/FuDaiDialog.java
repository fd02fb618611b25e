/*
 * Shows a lucky-bag prompt built from a DataBean. When the bag's fdType is "2", the hint is
 * replaced by a message naming the gift that must be sent. Tapping the participate frame notifies
 * the optional listener and then dismisses the dialog; a tap outside or the back key also cancels
 * it. The listener is read only at click time, so it may be attached after construction.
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
import android.widget.TextView;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataBean;

public class FuDaiDialog extends Dialog {
    private Context context;
    FrameLayout flCy;
    TextView tvHint;
    private OnButtonClick listener;

    public FuDaiDialog(Context context,DataBean dataBean) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_fudai);


        final WindowManager m = ((Activity) context).getWindowManager();
        final Display d = m.getDefaultDisplay();// 获取屏幕宽、高用
        final WindowManager.LayoutParams p = getWindow().getAttributes();// 获取对话框当前的参数值
        p.width = d.getWidth() * 7 / 8;// 宽度为屏宽7/8
        p.dimAmount=0.5f;//设置背景透明度
        getWindow().setAttributes(p);// 设置生效

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); // dialog以外的地方变暗
        this.setCanceledOnTouchOutside(true); // 点击dialog外面，dialog可消失
        this.setCancelable(true);

        flCy=(FrameLayout)findViewById(R.id.flCy);
        tvHint=(TextView)findViewById(R.id.tvHint);

        // fdType is checked for null first, so a missing type leaves the layout's default hint
        // instead of throwing. Any value other than "2" also keeps the default. A null fdGiftName
        // would be concatenated as the text "null".
        if(dataBean.fdType != null && dataBean.fdType.equals("2")){
            //需赠送指定礼物才能参与的福袋
            tvHint.setText("需要赠送礼物 " + dataBean.fdGiftName + " 才能参与福袋");
        }

        flCy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional; with none set, the tap still dismisses the dialog.
                if(listener != null) {
                    listener.OnButtonClick();
                }
                dismiss();

            }
        });
    }




    /**
     * Returns this for chaining onto the constructor; each call overwrites the previous listener.
     */
    public FuDaiDialog setOnButtonClickListener(OnButtonClick listener){
        this.listener = listener;
        return  this;
    }


    public interface OnButtonClick{
        void OnButtonClick();
    }
}
