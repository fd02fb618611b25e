/*
 * Success screen shown after a shop application is paid: it reads a "type" argument to pick the
 * title shown in the host activity and closes that activity when the confirm button is tapped.
 * BecomeShopPayFra opens it with type "4".
 */
package com.dorrivik.yqb.ui.fragment.auth;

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
 * 入驻成功
 */

public class BecomeShopOkFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.tvHint1)
    TextView tvHint1;
    @BindView(R.id.tvHint2)
    TextView tvHint2;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    Unbinder unbinder;
    private String type;


    @Override
    public String getTitleName() {
        // Default title; initView overwrites the activity's title text whenever type matches one
        // of its cases.
        return "商家入驻";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_becomeshopok, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Required argument; the switch below compares it by string value.
        type = getArguments().getString("type");

        // Types "1" to "3" share one title; a value outside "1" to "5" leaves the title as it was.
        switch (type) {
            case "1":
            case "2":
            case "3":
                act.titleTv.setText("申请创业");
                break;
            case "4":
                act.titleTv.setText("店铺入驻");
                break;
            case "5":
                act.titleTv.setText("软件使用用户");
                break;
        }

        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvConfirm:
                // Finishes the host activity rather than only this fragment, so the user leaves
                // the whole flow.
                act.finishSelf();
                break;

        }
    }
}
