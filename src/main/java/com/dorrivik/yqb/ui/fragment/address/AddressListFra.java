/*
 * Address list screen that serves both for managing addresses and, in select mode, for picking
 * one. initView attaches the adapter to listBeans and wires the row, row-button, add-button and
 * pull-to-refresh handlers. onResume calls getList every time the screen shows; getList refills
 * listBeans from the server and switches the empty view on or off. The row buttons either call
 * doAddress for set-default or delete, which then reloads, or open AddressEditFra with the row's
 * bean. In select mode a tap on a row hands that bean back to the caller with result code 1 and
 * closes the screen.
 */
package com.dorrivik.yqb.ui.fragment.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.utils.ToastUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 地址管理. With "isSelect" true, tapping an address returns it under "data" to the caller.
 */
public class AddressListFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    Unbinder unbinder;
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than replaced, and tap positions index into it directly.
     */
    private List<DataListBean> listBeans = new ArrayList<>();
    private BaseQuickAdapter<DataListBean, BaseViewHolder> adapter;
    private boolean isSelect;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_address_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // getBoolean returns false when the key is absent, so management mode is the default.
        isSelect = getArguments().getBoolean("isSelect");
        tvNoData.setText("还没有添加收货地址");
        // The submit button in the shared layout is hidden; the add button is this screen's only
        // bottom action.
        tvSubmit.setVisibility(View.GONE);
        tvAdd.setText("+ 添加收货地址");
        tvAdd.setOnClickListener(this);

        adapter = new BaseQuickAdapter<DataListBean, BaseViewHolder>(R.layout.item_address, listBeans) {
            @Override
            protected void convert(BaseViewHolder helper, DataListBean item) {
                helper.setText(R.id.tvName, item.username);
                helper.setText(R.id.tvPhone, item.phone);
                // The full address is a plain join with no separators, e.g. province "A", city
                // "B", district "C", content "D" gives "ABCD".
                helper.setText(R.id.tvAddress, item.province + item.city + item.district + item.content);
                // The label reflects the row's default state, but a tap on it still sends
                // updateDefaultAddress, even on a row that is already the default.
                helper.setText(R.id.tvDefault, "1".equals(item.state) ? "默认地址" : "设为默认");
                // Registering the child ids is what routes taps on these three views to
                // onItemChildClick instead of onItemClick.
                helper.addOnClickListener(R.id.tvDefault);
                helper.addOnClickListener(R.id.tvEdit);
                helper.addOnClickListener(R.id.tvDelete);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Outside select mode a tap on the row body does nothing.
                if (isSelect) {
                    Intent intent = new Intent();
                    intent.putExtra("data", listBeans.get(position));
                    act.setResult(1, intent);
                    act.finishSelf();
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DataListBean bean = listBeans.get(position);
                switch (view.getId()) {
                    case R.id.tvDefault:
                        // Set-default and delete share doAddress and differ only in URL.
                        doAddress(Url.updateDefaultAddress, bean.addressId);
                        break;
                    case R.id.tvEdit:
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", bean);
                        // The bean goes under "bean", the key AddressEditFra reads. The add button
                        // in onClick passes no bundle, so the editor opens blank.
                        ActivitySwitcher.startFragment(act, AddressEditFra.class, bundle);
                        break;
                    case R.id.tvDelete:
                        doAddress(Url.delAddress, bean.addressId);
                        break;
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Only refresh is wired; the list has no paging and is always fetched whole.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getList();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAdd:
                ActivitySwitcher.startFragment(act, AddressEditFra.class);
                break;
        }
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.addressList, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // finishRefresh runs in both onSuccess and onError, so the spinner stops either
                // way.
                refreshLayout.finishRefresh();
                // Clearing first keeps repeated reloads from duplicating rows. A null dataList
                // leaves the list empty and shows the empty view.
                listBeans.clear();
                if (bean.dataList != null) {
                    listBeans.addAll(bean.dataList);
                }
                llNoData.setVisibility(listBeans.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Sets the default address or deletes one, then reloads the list.
     */
    private void doAddress(String url, String addressId) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("addressId", addressId);
        mOkHttpHelper.post_json(getContext(), url, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // Shows the server's resultNote, then reloads so the default label or the removed
                // row matches the server.
                ToastUtil.show(bean.resultNote);
                getList();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * This also performs the first load, since initView starts no request.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Reloads after returning from the editor.
        getList();
    }

    @Override
    public String getTitleName() {
        return "地址管理";
    }
}
