package com.dorrivik.yqb.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrivik.yqb.ui.fragment.auth.MakeUserPayFra;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 主播续费: the renewal of an anchor, as a maker renews: its durations (makerDetail), the pay
 * choice and the payment through makerRenew, all under type "8" (主播).
 */
public class XfZhuBoFra extends MakeUserPayFra {
    private static final String TYPE = "8";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("type", TYPE);
        getArguments().putSerializable("params", (Serializable) params);
        getArguments().putString("isXufei", "1");
        getArguments().putString("type", TYPE);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public String getTitleName() {
        return "主播续费";
    }
}
