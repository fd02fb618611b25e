/*
 * Shows the platform-certification intro page and hands off to the payment screen. When the view
 * is created it reads a background image URL and a shop id from the fragment arguments and loads
 * the image. Tapping tvAuth opens PingtaiAuthPayFra with the stored uid, the shop id and
 * intentType "2", then calls finishSelf on the host.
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
 *平台认证
 */
public class PingtaiAuthFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.tvAuth)
    TextView tvAuth;
    Unbinder unbinder;
    @BindView(R.id.imBg)
    ImageView imBg;
    private String shopId;
    private String PingtaiBg;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_pingtaiauth, container, false);
        // Binding must run before initView, because initView touches tvAuth and imBg, which are
        // null until ButterKnife assigns them.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Both keys come from the opener's Bundle; a missing key gives null, and the image load
        // receives that null as its URL.
        PingtaiBg = getArguments().getString("PingtaiBg");
        shopId = getArguments().getString("shopId");

        PicassoUtil.setImag(getContext(), PingtaiBg, imBg);
        tvAuth.setOnClickListener(this);
    }

    @Override
    public String getTitleName() {
        return "平台认证";
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tvAuth:
                Map<String, Object> map = new HashMap<>();
                // The uid comes from shared preferences with a null default, so a missing login
                // still puts a "uid" key into the map, with a null value.
                map.put("uid", SharePrefUtil.getString(getContext(), "uid", null));
                map.put("shopId", shopId);
                // The cast compiles and works because HashMap implements Serializable;
                // PingtaiAuthPayFra casts it back to a Map in its initView.
                bundle.putSerializable("params", (Serializable) map);
                // PingtaiAuthPayFra treats "2" as a grid mode: it shows the duration list, loads
                // it for auth type "2" and requires a chosen item before paying.
                bundle.putString("intentType", "2");//2平台，4实地
                bundle.putString("shopId", shopId);
                ActivitySwitcher.startFragment(getActivity(), PingtaiAuthPayFra.class, bundle);
                // finishSelf is called right after the next screen is started, so going back from
                // the payment screen does not land on this page.
                act.finishSelf();
                break;
        }
    }
}
