/*
 * Shows an image whose address comes from the "ChengxinBg" argument. When the auth button is
 * tapped, it forwards the user to PingtaiAuthPayFra with a request map of uid and shopId. shopId
 * is kept in a field from initView until the click, and the hosting activity is finished as the
 * next screen opens.
 */
package com.dorrivik.yqb.ui.fragment.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.utils.SharePrefUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 诚信认证
 */

public class ChengxinAuthFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.imBg)
    ImageView imBg;
    @BindView(R.id.tvAuth)
    TextView tvAuth;
    Unbinder unbinder;

    private String ChengxinBg;
    private String shopId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_chengxinauth, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        ChengxinBg = getArguments().getString("ChengxinBg");
        shopId = getArguments().getString("shopId");
        // PicassoUtil loads the image from the argument's address into imBg.
        PicassoUtil.setImag(getContext(), ChengxinBg, imBg);

        tvAuth.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tvAuth:
                Map<String, Object> params = new HashMap<>();
                // The uid is read from shared preferences when the button is tapped, not when the
                // screen is created.
                params.put("uid", SharePrefUtil.getString(getContext(), "uid", null));
                params.put("shopId", shopId);
                // HashMap is Serializable, so the cast holds; intentType "3" and shopId also
                // travel as separate extras next to the map.
                bundle.putSerializable("params", (Serializable) params);
                bundle.putString("intentType", "3");
                bundle.putString("shopId", shopId);
                ActivitySwitcher.startFragment(getActivity(), PingtaiAuthPayFra.class, bundle);
                // Called after the next screen is started, so this screen is not left behind it.
                act.finishSelf();
                break;
        }
    }

    @Override
    public String getTitleName() {
        return "诚信认证";
    }
}
