/*
 * Lists winners in a vertical RecyclerView inside a centred, dimmed popup that the close icon, a
 * tap outside or the back key dismisses. The whole userList string is wrapped in a one-element
 * list, so the adapter always receives exactly one row whatever the string contains.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.adapter.ZjUserAdapter;

import java.util.ArrayList;
import java.util.List;

public class ZjUserListDialog extends Dialog {
    private Context context;
    private RecyclerView rvList;
    private ImageView ivClose;

    public ZjUserListDialog(Context context, String userList) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_zhongjiang_userlist);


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

        rvList=(RecyclerView)findViewById(R.id.rvList);
        ivClose=(ImageView)findViewById(R.id.ivClose);

        // No splitting happens here. For example, "a,b" becomes a list of size 1 that holds "a,b".
        List<String> userS=new ArrayList<>();
        userS.add(userList);
        ZjUserAdapter areaAdapter = new ZjUserAdapter(userS);
        rvList.setAdapter(areaAdapter);
        // The layout manager is attached after the adapter. RecyclerView lays out no items until
        // it has a layout manager, so both are in place before the dialog is shown.
        rvList.setLayoutManager(new LinearLayoutManager(context));

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });

    }




}
