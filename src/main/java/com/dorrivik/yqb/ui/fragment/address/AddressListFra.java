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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 地址管理. With "isSelect" true, tapping an address returns it under "data" to the caller.
 */
public class AddressListFra extends TitleFragment {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout llNoData;
    private List<DataListBean> listBeans = new ArrayList<>();
    private BaseQuickAdapter<DataListBean, BaseViewHolder> adapter;
    private boolean isSelect;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_address_list, container, false);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.xRecyclerView);
        llNoData = rootView.findViewById(R.id.llNoData);
        initView();
        return rootView;
    }

    private void initView() {
        isSelect = getArguments().getBoolean("isSelect");
        ((TextView) rootView.findViewById(R.id.tvNoData)).setText("还没有添加收货地址");
        rootView.findViewById(R.id.tvSubmit).setVisibility(View.GONE);
        TextView tvAdd = rootView.findViewById(R.id.tvAdd);
        tvAdd.setText("+ 添加收货地址");
        tvAdd.setOnClickListener(v -> ActivitySwitcher.startFragment(act, AddressEditFra.class));

        adapter = new BaseQuickAdapter<DataListBean, BaseViewHolder>(R.layout.item_address, listBeans) {
            @Override
            protected void convert(BaseViewHolder helper, DataListBean item) {
                helper.setText(R.id.tvName, item.username);
                helper.setText(R.id.tvPhone, item.phone);
                helper.setText(R.id.tvAddress, item.province + item.city + item.district + item.content);
                helper.setText(R.id.tvDefault, "1".equals(item.state) ? "默认地址" : "设为默认");
                helper.addOnClickListener(R.id.tvDefault);
                helper.addOnClickListener(R.id.tvEdit);
                helper.addOnClickListener(R.id.tvDelete);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            if (isSelect) {
                Intent intent = new Intent();
                intent.putExtra("data", listBeans.get(position));
                act.setResult(1, intent);
                act.finishSelf();
            }
        });
        adapter.setOnItemChildClickListener((a, view, position) -> {
            DataListBean bean = listBeans.get(position);
            switch (view.getId()) {
                case R.id.tvDefault:
                    doAddress(Url.updateDefaultAddress, bean.addressId);
                    break;
                case R.id.tvEdit:
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    ActivitySwitcher.startFragment(act, AddressEditFra.class, bundle);
                    break;
                case R.id.tvDelete:
                    doAddress(Url.delAddress, bean.addressId);
                    break;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(refreshLayout -> getList());
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.addressList, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                refreshLayout.finishRefresh();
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
                ToastUtil.show(bean.resultNote);
                getList();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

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
