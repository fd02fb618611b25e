/*
 * Builds an income screen from two parts: a child fragment placed in the flToday container, and a
 * list of monthly entries fetched once from monthRevenueAnalysis with the user's id. The list
 * adapter shares listBeans with the fragment, so the network callback only appends to that list
 * and notifies the adapter.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.user.adapter.MonthSyAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 收益分析: today's income summary (JrsyFra) above the income of each month (monthRevenueAnalysis).
 */
public class Syfx extends TitleFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;

    private List<DataListBean> listBeans = new ArrayList<>();
    private MonthSyAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_syfx, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Runs only on first creation. After a restore the child fragment manager brings back the
        // earlier JrsyFra, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().add(R.id.flToday, new JrsyFra()).commit();
        }
        initView();
        return rootView;
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter keeps this same list instance. Assigning a new list to listBeans instead of
        // filling this one would leave the adapter showing the old rows.
        adapter = new MonthSyAdapter(getContext(), listBeans);
        recyclerView.setAdapter(adapter);
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.monthRevenueAnalysis, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A null dataList leaves the list empty. Errors are ignored and nothing is shown
                // or retried.
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public String getTitleName() {
        return "收益分析";
    }
}
