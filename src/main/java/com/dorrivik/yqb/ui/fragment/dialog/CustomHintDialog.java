/*
 * Builds a centred message dialog with a title and one button that closes it; the title, content
 * and button label are set once in the constructor.
 */
package com.dorrivik.yqb.ui.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorrivik.yqb.R;

public class CustomHintDialog extends Dialog {

    private Context context;
    private TextView contentTv, titleTv, confirmTv;

    public CustomHintDialog(Context context, String title, String content, String confirm) {
        super(context, R.style.Theme_dialog);
        this.context = context;

        getWindow().setGravity(Gravity.CENTER); //此处可以设置dialog显示的位置为居中

        setContentView(R.layout.layout_custom_hint);
        // The context is cast to Activity to reach its display, so it must be an Activity.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();  //获取对话框当前的参值

        // Integer arithmetic, with the multiply before the divide: a display 1080 pixels wide
        // gives 1080 * 4 / 5 = 864.
        lp.width = display.getWidth() * 4 / 5;
        lp.dimAmount = 0.5f;
        getWindow().setAttributes(lp);
        // dimAmount only takes effect while FLAG_DIM_BEHIND is set; 0.5 darkens the screen behind
        // the dialog by half.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Besides the confirm button, tapping outside the dialog also closes it.
        this.setCanceledOnTouchOutside(true);

        contentTv = (TextView) findViewById(R.id.contentTv);
        contentTv.setText(content);
        titleTv = (TextView) findViewById(R.id.tvTitle);
        titleTv.setText(title);
        confirmTv = (TextView) findViewById(R.id.confirmTv);
        confirmTv.setText(confirm);

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
