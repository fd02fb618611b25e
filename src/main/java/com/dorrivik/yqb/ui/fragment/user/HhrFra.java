/*
 * Shows a titled screen built from the fra_hhr layout, with its text and image views bound by
 * ButterKnife. onCreateView inflates the layout, binds the views and calls initView, which
 * registers this fragment as the click listener of tvSqqyfzr. Clicks on that view arrive in
 * onClick, where they are dispatched by view id. No code in this class fills the bound text views.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.ui.fragment.TitleFragment;

public class HhrFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvZc)
    TextView tvZc;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.tvBysy)
    TextView tvBysy;
    @BindView(R.id.tvLjsy)
    TextView tvLjsy;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvSqqyfzr)
    TextView tvSqqyfzr;
    @BindView(R.id.ivLyg)
    ImageView ivLyg;
    /**
     * The binding that ButterKnife.bind returns for the inflated root view.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_hhr, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // tvSqqyfzr is the only view given this listener, so onClick receives clicks from that
        // view alone.
        tvSqqyfzr.setOnClickListener(this);
    }

    @Override
    public String getTitleName() {
        // Title string returned to the TitleFragment base.
        return "软件使用用户";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSqqyfzr:
                break;

        }
    }
}
