/*
 * Lists agreement titles fetched for the "type" argument and opens the tapped one in WebFra.
 * onCreateView binds the views and calls initView, which sets up the list and adapter and then
 * starts the single request. The result is appended to listBeans, the list the adapter was given.
 */
package com.dorrivik.yqb.ui.fragment.system;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.dorrivik.yqb.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * The agreements ("type" "0", 协议中心) or the common questions ("type" "1") of agreementList; an
 * entry opens in WebFra.
 */
public class AgreementListFra extends TitleFragment {
    /**
     * Bound from the layout id xRecyclerView.
     */
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    /**
     * Shared with the adapter. It is filled once by agreementList, and the click handler reads it
     * by position.
     */
    private List<DataListBean> listBeans = new ArrayList<>();
    private BaseQuickAdapter<DataListBean, BaseViewHolder> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Anonymous adapter over listBeans that shows only each entry's title in item_notice.
        adapter = new BaseQuickAdapter<DataListBean, BaseViewHolder>(R.layout.item_notice, listBeans) {
            @Override
            protected void convert(BaseViewHolder helper, DataListBean item) {
                helper.setText(R.id.tvTitle, item.title);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DataListBean bean = listBeans.get(position);
                Bundle bundle = new Bundle();
                // WebFra decides by prefix. A url starting with http loads as a page, and anything
                // else is shown as HTML, so an empty url falls back to the content text.
                bundle.putString("url", StringUtil.isNotEmpty(bean.url) ? bean.url : bean.content);
                bundle.putString("title", bean.title);
                ActivitySwitcher.startFragment(act, WebFra.class, bundle);
            }
        });
        recyclerView.setAdapter(adapter);
        // The request is sent after the adapter is attached, so the response only has to notify
        // it.
        agreementList();
    }

    private void agreementList() {
        Map<String, Object> map = new HashMap<>();
        // The arguments must hold "type". The same value chooses the title in getTitleName.
        map.put("type", getArguments().getString("type"));
        mOkHttpHelper.post_json(getContext(), Url.agreementList, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A null dataList leaves the list unchanged. Entries are appended, not replaced,
                // which matches the single call made from initView.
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
        // Only "1" gives 常见问题. "0", any other value or a missing type gives 协议中心.
        return "1".equals(getArguments().getString("type")) ? "常见问题" : "协议中心";
    }
}
