package com.dorrivik.yqb.ui.fragment.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.ui.fragment.shopping.PtzqGoodsFra;

import java.util.Map;

/**
 * Searches the goods of the shop "shopId" (productList with shopId and keywords) in the same paged
 * grid as the goods zones.
 */
public class ShopGoodsSearchFra extends PtzqGoodsFra {

    @Override
    protected int layoutId() {
        return R.layout.fra_search_list;
    }

    @Override
    protected void putParams(Map<String, Object> map) {
        map.put("shopId", getArguments().getString("shopId"));
        map.put("keywords", ((EditText) rootView.findViewById(R.id.etSearch)).getText().toString());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        view.findViewById(R.id.tvSearch).setOnClickListener(v -> refreshLayout.autoRefresh());
        return view;
    }

    @Override
    public String getTitleName() {
        return "店内搜索";
    }
}
