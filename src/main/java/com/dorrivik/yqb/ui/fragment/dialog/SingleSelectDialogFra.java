/*
 * A bottom-anchored dialog that shows a hint and a list of items, lets the user highlight one, and
 * reports its position on confirm. Callers must call setData before the view is created, because
 * onCreateView reads the hint, items and preset position from the fields it fills. Tapping a row
 * stores its position and tells the adapter to highlight it. Pressing confirm with nothing chosen
 * shows a toast built from the hint and keeps the dialog open.
 */
package com.dorrivik.yqb.ui.fragment.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.adapter.SingleChooseAdapter;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.utils.AppUtil;
import com.dorrivik.yqb.utils.ToastUtil;
import com.dorrivik.yqb.widget.MaxHeightRecyclerView;

import java.util.List;

public class SingleSelectDialogFra extends DialogFragment implements View.OnClickListener{

    View frView;
    Unbinder unbinder;

    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.rvItem)
    MaxHeightRecyclerView rvItem;

    Window window;

    private String hint;
    private List<DataListBean> items;
    SingleChooseAdapter adapter;
    private OnItemClick onItemClick;
    /**
     * A value of -1 means nothing is chosen. Confirm will not proceed while the field holds it.
     */
    private int choosePos = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.dialog_fra_singlechoose, null);
        unbinder = ButterKnife.bind(this, frView);

        ivClose.setOnClickListener(this::onClick);
        tvConfirm.setOnClickListener(this::onClick);

        tvHint.setText(hint);
        adapter = new SingleChooseAdapter(items);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                choosePos = position;
                // Uses the outer field rather than the callback's adapter parameter, which shadows
                // it.
                SingleSelectDialogFra.this.adapter.setSelectPoi(position);
            }
        });
        rvItem.setLayoutManager(new LinearLayoutManager(getContext()));
        rvItem.setAdapter(adapter);
        // Restores the preset position from setData. For example, 2 highlights the third row when
        // the dialog opens.
        if(choosePos != -1)
            adapter.setSelectPoi(choosePos);
        return frView;
    }

    /**
     * Returns this so the call can be chained before show(). onItemClick must be non-null, because
     * confirm calls it once a row is chosen.
     */
    public SingleSelectDialogFra setData(String hint, List<DataListBean> items, OnItemClick onItemClick,int choosePos ) {
        this.items = items;
        this.hint = hint;
        this.onItemClick = onItemClick;
        this.choosePos = choosePos;
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = AppUtil.getScreenWidth(getContext());
        window.setAttributes(layoutParams);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvConfirm:
                if(choosePos == -1){
                    // The toast text is a fixed prefix joined to the hint shown at the top of the
                    // dialog.
                    ToastUtil.show("请"+tvHint.getText().toString());
                    return;
                }
                // The callback receives the row index into items, not the item itself.
                onItemClick.onItemClick(choosePos);
                dismiss();
                break;
            case R.id.ivClose:
                dismiss();
                break;
        }
    }

    /**
     * Receives the index of the chosen row.
     */
    public interface OnItemClick {
        void onItemClick(int pos);
    }
}
