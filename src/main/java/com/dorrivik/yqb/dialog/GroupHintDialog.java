/*
 * Invites the user to join another user's group order described by a DataListBean. It shows the
 * organiser's nickname, the quantity and a horizontal row of member icons. When a remaining time
 * is present, a countdown also runs and closes the dialog when it ends. Outside taps and the back
 * key are disabled, so only the close icon, the join text or the countdown can end it. The join
 * callback is passed to the constructor and runs after the dialog is dismissed.
 */
package com.dorrivik.yqb.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aesion.snapupdowntimerview.SnapUpCountDownTimerView;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.ui.fragment.goods.adapter.GroupUserHintAdapter;
import com.dorrivik.yqb.utils.TimeUtil;

import java.util.List;

public class GroupHintDialog extends Dialog {

    private RecyclerView rvUsers;
    TextView tvPt;
    TextView titleTv;
    TextView tvQty;
    SnapUpCountDownTimerView countDownTimerView;

    public GroupHintDialog(Context context, DataListBean dataListBean, OnSelectListener onSelectListener) {
        super(context, R.style.Theme_dialog);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.layout_dialog_group_hint);


        final WindowManager m = ((Activity) context).getWindowManager();
        final Display d = m.getDefaultDisplay();// 获取屏幕宽、高用
        final WindowManager.LayoutParams p = getWindow().getAttributes();// 获取对话框当前的参数值
        // This dialog is narrower than most of its siblings: a 1080-pixel screen gives 1080 * 4 /
        // 5 = 864 pixels.
        p.width = d.getWidth() * 4 / 5;// 宽度为屏宽4/5
        p.dimAmount = 0.5f;//设置背景透明度
        getWindow().setAttributes(p);// 设置生效

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); // dialog以外的地方变暗
        // Both flags are false, so the user must act on one of the dialog's own controls.
        this.setCanceledOnTouchOutside(false); // 点击dialog外面，dialog不消失
        this.setCancelable(false);

        rvUsers = findViewById(R.id.rvUsers);
        tvPt = findViewById(R.id.tvPt);
        titleTv = findViewById(R.id.titleTv);
        tvQty = findViewById(R.id.tvQty);
        countDownTimerView = findViewById(R.id.countDownTimerView);

        titleTv.setText("参与" + dataListBean.nickname + "的拼单");
        tvQty.setText(dataListBean.qty + "个");

        // times must be a numeric string, because Long.parseLong throws NumberFormatException
        // otherwise. The first three entries of the formatted list go to setTime in order, so the
        // list needs at least three elements.
        if(dataListBean.times != null){
            List<Integer> list = TimeUtil.formatDuring1(Long.parseLong(dataListBean.times));
            countDownTimerView.setTime(list.get(0), list.get(1), list.get(2));
            countDownTimerView.start();
            countDownTimerView.setOnFinishListener(new SnapUpCountDownTimerView.OnFinishListener() {
                @Override
                public void onfinish() {
                    dismiss();
                }
            });
        }else{
            // INVISIBLE rather than GONE keeps the timer's space in the layout, so the surrounding
            // views do not shift.
            countDownTimerView.setVisibility(View.INVISIBLE);
        }

        tvPt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed before onSelcet runs. The listener is called without a null
                // check, so the constructor argument must not be null.
                dismiss();
                onSelectListener.onSelcet();
            }
        });

        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The row scrolls horizontally and is not reversed, so the first icon in
        // dataListBean.icons appears at the left.
        rvUsers.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        GroupUserHintAdapter groupUserHintAdapter = new GroupUserHintAdapter(context, dataListBean.icons);
        rvUsers.setAdapter(groupUserHintAdapter);
    }

    public interface OnSelectListener{
        void onSelcet();
    }
}
