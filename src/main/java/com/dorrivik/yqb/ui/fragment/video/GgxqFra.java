/*
 * Shows an ad's QR code, loading the URL from the "qrcode" argument into ivQrcode once the view is
 * bound.
 */
package com.dorrivik.yqb.ui.fragment.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.utils.GlideUtil;

/**
 * 广告详情: the QR code image ("qrcode") of the ad that was playing.
 */
public class GgxqFra extends TitleFragment {
    @BindView(R.id.ivQrcode)
    ImageView ivQrcode;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_ggxq, container, false);
        // Binding must happen before initView, which writes into ivQrcode.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // The fragment must be started with arguments that contain "qrcode".
        GlideUtil.setImag(mContext, getArguments().getString("qrcode"), ivQrcode);
    }

    @Override
    public String getTitleName() {
        return "广告详情";
    }
}
