package com.dorrivik.yqb.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.ui.fragment.TitleFragment;

/**
 * Shown after a withdrawal request was accepted; the button closes it.
 */
public class TxSuccessFra extends TitleFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_success, container, false);
        ((TextView) rootView.findViewById(R.id.tvHint1)).setText("提现申请已提交");
        ((TextView) rootView.findViewById(R.id.tvHint2)).setText("请耐心等待审核");
        rootView.findViewById(R.id.tvConfirm).setOnClickListener(v -> act.finishSelf());
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "提现成功";
    }
}
