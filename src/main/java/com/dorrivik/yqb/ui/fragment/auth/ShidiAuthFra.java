/*
 * Shows the on-site certification intro page and passes the user on to payment. It reads the
 * "ShidiBg" image URL and the shop id from its arguments and loads the image into imBg. Tapping
 * tvAuth opens PingtaiAuthPayFra with the stored uid, the shop id and intentType "4", so the
 * shared payment screen lists the durations for auth type "4". It then calls finishSelf on the
 * host.
 */
package com.dorrivik.yqb.ui.fragment.auth;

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
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.utils.SharePrefUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 *实地认证
 */
public class ShidiAuthFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.tvAuth)
    TextView tvAuth;
    Unbinder unbinder;
    @BindView(R.id.imBg)
    ImageView imBg;
    private String shopId;
    private String ShidiBg;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_shidiauth, container, false);
        // Binding has to come before initView, which uses both bound views.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {

        ShidiBg = getArguments().getString("ShidiBg");
        shopId = getArguments().getString("shopId");

        PicassoUtil.setImag(getContext(), ShidiBg, imBg);
        tvAuth.setOnClickListener(this);
    }

    @Override
    public String getTitleName() {
        return "实地认证";
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tvAuth:
                Map<String, Object> map = new HashMap<>();
                // A missing uid is stored as a null value under "uid", not left out of the map.
                map.put("uid", SharePrefUtil.getString(getContext(), "uid", null));
                map.put("shopId", shopId);
                bundle.putSerializable("params", (Serializable) map);
                // Only this value separates the on-site flow from the platform flow in
                // PingtaiAuthPayFra; both send the same params map.
                bundle.putString("intentType", "4");//2平台，4实地
                bundle.putString("shopId", shopId);
                ActivitySwitcher.startFragment(getActivity(), PingtaiAuthPayFra.class, bundle);
                // Called after startFragment, so pressing back from payment skips this page.
                act.finishSelf();
                break;
        }
    }
}
