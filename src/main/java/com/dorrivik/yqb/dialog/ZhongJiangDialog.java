/*
 * Shows a lucky-bag draw result from a DataBean: the bag's name, its image loaded through
 * GlideUtil, and a line with the winner and participant counts. Tapping that line calls the
 * listener's OnUserClick and leaves the dialog open. The get frame and the close icon only dismiss
 * it, and an outside tap or the back key also cancels it. The listener comes from the chained
 * setter and must be set before the info line is tapped.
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
import com.dorrivik.yqb.bean.DataBean;
import com.dorrivik.yqb.utils.GlideUtil;

public class ZhongJiangDialog extends Dialog {
    private Context context;
    private TextView tvInfo;
    TextView tvFdName;
    private FrameLayout flGet;
    private ImageView ivClose;
    ImageView ivFdImg;
    private OnButtonClick listener;

    public ZhongJiangDialog(Context context, DataBean dataBean) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_zhongjiang);


        // The caller must pass an Activity, because the context is cast to reach its
        // WindowManager; any other Context throws ClassCastException.
        final WindowManager m = ((Activity) context).getWindowManager();
        final Display d = m.getDefaultDisplay();// 获取屏幕宽、高用
        final WindowManager.LayoutParams p = getWindow().getAttributes();// 获取对话框当前的参数值
        // For example, a 1080-pixel screen gives 1080 * 7 / 8 = 945 pixels.
        p.width = d.getWidth() * 7 / 8;// 宽度为屏宽7/8
        p.dimAmount=0.5f;//设置背景透明度
        getWindow().setAttributes(p);// 设置生效

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); // dialog以外的地方变暗
        this.setCanceledOnTouchOutside(true); // 点击dialog外面，dialog可消失
        this.setCancelable(true);

        flGet=(FrameLayout)findViewById(R.id.flGet);
        tvInfo=(TextView)findViewById(R.id.tvInfo);
        ivClose=(ImageView)findViewById(R.id.ivClose);
        ivFdImg=(ImageView)findViewById(R.id.ivFdImg);
        tvFdName=(TextView)findViewById(R.id.tvFdName);

        tvFdName.setText(dataBean.fdName);
        // The image comes from dataBean.fdImg and uses the same context the dialog was built with.
        GlideUtil.setImag(context,dataBean.fdImg,ivFdImg);
        // For example, zcount 3 and ccount 20 produce "3人中奖，20人参与".
        tvInfo.setText(dataBean.zcount+"人中奖，"+dataBean.ccount+"人参与");



        tvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other handlers, this one does not dismiss, so the dialog stays open
                // while the callback runs. The listener is called without a null check.
                listener.OnUserClick();

            }
        });

        flGet.setOnClickListener(new View.OnClickListener() {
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
     * Returns this so the setter can be chained onto the constructor; a second call replaces the
     * first listener.
     */
    public ZhongJiangDialog setOnButtonClickListener(OnButtonClick listener){
        this.listener = listener;
        return  this;
    }


    /**
     * The single callback fires only from the info line.
     */
    public interface OnButtonClick{
        void OnUserClick();
    }
}
