/*
 * Shows a shop's paged list of records in a pull-to-refresh RecyclerView, titled through
 * TitleFragment. initView wires the adapter to the shared listBeans list and starts the first
 * request. Refresh and load-more both go through depositLog, which posts shopId and a page number
 * to Url.depositLog. On success, page 1 replaces the list and later pages append to it. On
 * failure, page is rolled back so the same page is asked for again.
 */
package com.dorrivik.yqb.ui.fragment.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.adapter.BaozhengjinJiluAdapter;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class BaozhengjinJiluFra extends TitleFragment implements View.OnClickListener {

    Unbinder unbinder;
    @BindView(R.id.xRecyclerView)
    RecyclerView xRecyclerView;
    private BaozhengjinJiluAdapter baozhengjinJiluAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Handed to the adapter by reference, so it is cleared and filled in place and then followed
     * by notifyDataSetChanged instead of being replaced.
     */
    private List<DataListBean> listBeans = new ArrayList<>();
    /**
     * Number of the page last requested, starting at 1; it is raised before a load-more request
     * and lowered again if that request fails.
     */
    private int page = 1;
    /**
     * Last page count the server reported; it stays 1 until a response carries totalPage.
     */
    private int totalPage = 1;
    private String shopId;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        // Binding has to run before initView, because initView uses xRecyclerView and
        // refreshLayout at once.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // The fragment expects to be created with arguments that hold a "shopId" string, which
        // every request sends.
        shopId = getArguments().getString("shopId");
        baozhengjinJiluAdapter = new BaozhengjinJiluAdapter(getContext(), listBeans);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        xRecyclerView.setAdapter(baozhengjinJiluAdapter);
        baozhengjinJiluAdapter.setOnItemClickListener(new BaozhengjinJiluAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {

            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With totalPage 3, page 3 reaches this branch and no request is made; page 2
                // moves to 3 and loads.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page += 1;
                    depositLog();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes onSuccess clear the list, so a refresh replaces the
                // rows instead of adding to them.
                page = 1;
                depositLog();
                // Load-more may have been turned off after the last page, so a refresh turns it
                // back on.
                refreshLayout.setNoMoreData(false);
            }
        });
        // The first load runs with page 1 as soon as the views are set up.
        depositLog();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }


    private void depositLog() {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("pageNo", page + "");
        // Every value is sent as a string; the page size is fixed at 10 rows.
        map.put("pageSize", 10 + "");

        mOkHttpHelper.post_json(getContext(), Url.depositLog, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // A failed load-more on page 2 sets page back to 1, so the next load-more asks for
                // page 2 again; page 1 is never lowered.
                if (page > 1) {
                    page -= 1;
                }
                refreshLayout.finishLoadMore(false);
                refreshLayout.finishRefresh(false);
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // When the response has no totalPage, the previous count is kept.
                if (resultBean.totalPage != null) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Rows are dropped only for a page-1 response; other pages are added after the
                // rows already shown.
                if (page == 1) {
                    listBeans.clear();
                }
                listBeans.addAll(resultBean.dataList);
                baozhengjinJiluAdapter.notifyDataSetChanged();

                // The empty view is shown only when the list as a whole is empty after this
                // response, not when just this page came back empty.
                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Matches onFailure, so error responses and failed requests leave page in the same
                // state.
                if (page > 1) {
                    page -= 1;
                }
                refreshLayout.finishLoadMore(false);
                refreshLayout.finishRefresh(false);
            }

            @Override
            public void onResponse(Response response) {

            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public String getTitleName() {
        return "缴纳记录";
    }
}
