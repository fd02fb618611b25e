// Stand-in for Android-PickerView's OptionsPickerView (not served by any registry here). Written from the app's calls:
// a bottom dialog with a title row (取消 / title / 确定) over one WheelView of the options; 确定 reports the
// chosen index to the OnOptionsSelectListener (the second and third options are 0: the app uses one column).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Takes a single options list through setPicker, unlike the library, which can also take linked
 * second and third lists.
 */
public class OptionsPickerView<T> {

    private final Dialog dialog;
    private final WheelView wheelView;

    public OptionsPickerView(final OptionsPickerBuilder builder) {
        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = (int) (12 * builder.context.getResources().getDisplayMetrics().density);

        LinearLayout bar = new LinearLayout(builder.context);
        TextView cancel = new TextView(builder.context);
        cancel.setText("取消");
        TextView title = new TextView(builder.context);
        title.setText(builder.titleText);
        title.setGravity(Gravity.CENTER);
        final TextView confirm = new TextView(builder.context);
        confirm.setText("确定");
        for (TextView tv : new TextView[]{cancel, title, confirm}) {
            tv.setPadding(pad, pad, pad, pad);
        }
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);

        wheelView = new WheelView(builder.context);
        wheelView.setDividerColor(builder.dividerColor);
        wheelView.setTextColorCenter(builder.textColorCenter);
        wheelView.setTextSize(builder.contentTextSize);
        root.addView(wheelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.listener.onOptionsSelect(wheelView.getCurrentItem(), 0, 0, v);
                dialog.dismiss();
            }
        });
        dialog.setContentView(root);
    }

    public void setPicker(List<T> options) {
        wheelView.setAdapter(new ArrayWheelAdapter<>(options));
        wheelView.setCurrentItem(0);
    }

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
