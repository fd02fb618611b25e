/*
 * The constructor builds the whole dialog and needs no further setup before show(). Only a row tap
 * reaches the callback. Closing the dialog any other way reports nothing.
 */
package com.dorrivik.yqb.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrivik.yqb.R;

import java.util.List;

/**
 * A titled list at the bottom of the screen; tapping an entry closes it and reports the entry's
 * index in items.
 */
public class SingleChooseDialog extends Dialog {

    /**
     * onItemClick is called without a null check, so it must be non-null. Each string in items
     * becomes one row, in list order.
     */
    public SingleChooseDialog(Context context, String title, List<String> items, final OnItemClick onItemClick) {
        super(context, R.style.Theme_dialog);
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_single_choose);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Full width together with bottom gravity makes the dialog span the screen's bottom edge.
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(p);
        // An outside tap closes the dialog without calling onItemClick.
        setCanceledOnTouchOutside(true);

        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                // The position is the row's index in items, so the third row reports 2.
                onItemClick.onItemClick(position);
            }
        });
    }

    public interface OnItemClick {
        void onItemClick(int position);
    }
}
