package com.dorrivik.yqb.ui.fragment.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.utils.GlideUtil;

/**
 * 广告详情: the QR code image ("qrcode") of the ad that was playing.
 */
public class GgxqFra extends TitleFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_ggxq, container, false);
        GlideUtil.setImag(mContext, getArguments().getString("qrcode"), (ImageView) rootView.findViewById(R.id.ivQrcode));
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "广告详情";
    }
}
