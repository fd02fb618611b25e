/*
 * A centered, dimmed dialog that shows the given group-buy users in a RecyclerView through
 * GroupUserAdapter. A click on a child view the adapter reports dismisses the dialog and passes
 * that row's position to the caller's OnSelectListener. All setup happens in the constructor, so
 * the caller only needs to call show().
 */
package com.dorrivik.yqb.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.ui.fragment.goods.adapter.GroupUserAdapter;

import java.util.List;

/**
 * The users whose group buys are open; "join" on one closes the dialog and reports its position.
 */
public class GroupUserDialog extends Dialog {

    public GroupUserDialog(Context context, List<DataListBean> groupUsers, final OnSelectListener onSelectListener) {
        super(context, R.style.Theme_dialog);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_group_user);

        // The cast requires the Context to be an Activity; any other Context throws
        // ClassCastException here.
        final Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        final WindowManager.LayoutParams p = getWindow().getAttributes();
        // Four fifths of the display width, in integer arithmetic with the multiply done first. On
        // a 1080-pixel-wide display, 1080 * 4 / 5 = 864 pixels.
        p.width = d.getWidth() * 4 / 5;
        // Together with FLAG_DIM_BEHIND, added below, this darkens the content behind the dialog
        // to half.
        p.dimAmount = 0.5f;
        getWindow().setAttributes(p);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerView rvUsers = findViewById(R.id.rvUsers);
        rvUsers.setLayoutManager(new LinearLayoutManager(context));
        GroupUserAdapter adapter = new GroupUserAdapter(R.layout.item_group_user, groupUsers);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the groupUsers list passed to the constructor, so the
                // caller looks up the chosen user there. The dialog is dismissed before the
                // listener runs.
                dismiss();
                onSelectListener.onSelcet(position);
            }
        });
        rvUsers.setAdapter(adapter);
    }

    /**
     * Only a row's child click reports a position; closing through ivClose calls no listener.
     */
    public interface OnSelectListener {
        void onSelcet(int pos);
    }
}
