package com.dorrivik.yqb.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dorrivik.yqb.R;

import java.util.List;

/**
 * Picks the place a product takes in the live room's list. The first place starts checked;
 * confirm closes the dialog and reports the place as its 1-based number, e.g. "第2位" gives "2".
 * isCancel is passed to setCanceledOnTouchOutside.
 */
public class UpGoodsDialog extends Dialog {
    private OnButtonClick listener;

    public UpGoodsDialog(Context context, List<String> list, boolean isCancel) {
        super(context, R.style.Theme_dialog);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_up_goods);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = context.getResources().getDisplayMetrics().widthPixels * 4 / 5;
        getWindow().setAttributes(p);
        setCanceledOnTouchOutside(isCancel);

        final ListView listView = findViewById(R.id.listView);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, list));
        listView.setItemChecked(0, true);
        findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.OnConfirmClick(String.valueOf(listView.getCheckedItemPosition() + 1));
            }
        });
    }

    public void setOnButtonClickListener(OnButtonClick listener) {
        this.listener = listener;
    }

    public interface OnButtonClick {
        void OnConfirmClick(String s);
    }
}
