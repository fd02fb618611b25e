/*
 * Reuses PtzqGoodsFra's paged goods grid and request, swapping in the search layout and adding the
 * shop id and the typed keywords to the request parameters. Pressing the search button calls
 * autoRefresh on the inherited refresh layout, so the list reloads with whatever text is in the
 * box.
 */
package com.dorrivik.yqb.ui.fragment.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.ui.fragment.shopping.PtzqGoodsFra;

import java.util.Map;

/**
 * Searches the goods of the shop "shopId" (productList with shopId and keywords) in the same paged
 * grid as the goods zones.
 */
public class ShopGoodsSearchFra extends PtzqGoodsFra implements View.OnClickListener {
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvSearch)
    TextView tvSearch;

    @Override
    protected int layoutId() {
        return R.layout.fra_search_list;
    }

    @Override
    protected void putParams(Map<String, Object> map) {
        map.put("shopId", getArguments().getString("shopId"));
        // The keywords are read each time putParams runs, not captured once, so editing the text
        // and searching again sends the new words.
        map.put("keywords", etSearch.getText().toString());
    }

    @Override
    protected void initView() {
        super.initView();
        tvSearch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSearch:
                refreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    public String getTitleName() {
        return "店内搜索";
    }
}
