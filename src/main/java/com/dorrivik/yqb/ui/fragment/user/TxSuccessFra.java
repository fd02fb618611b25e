/*
 * Shows a fixed confirmation page. onCreateView inflates fra_success and binds the three views,
 * then initView writes the two hint lines and wires the confirm button to this fragment's click
 * handler.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.ui.fragment.TitleFragment;

/**
 * Shown after a withdrawal request was accepted; the button closes it.
 */
public class TxSuccessFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.tvHint1)
    TextView tvHint1;
    @BindView(R.id.tvHint2)
    TextView tvHint2;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_success, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        tvHint1.setText("提现申请已提交");
        tvHint2.setText("请耐心等待审核");
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only tvConfirm is registered with this listener; any other id falls through with no
        // action.
        switch (v.getId()) {
            case R.id.tvConfirm:
                // act is the hosting activity from the base class; finishing it closes this page.
                act.finishSelf();
                break;
        }
    }

    @Override
    public String getTitleName() {
        return "提现成功";
    }
}
