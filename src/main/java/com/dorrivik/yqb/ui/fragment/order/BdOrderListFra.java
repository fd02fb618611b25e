/*
 * Shows one page-by-page order list filtered by the "state" argument. initView wires the adapter
 * and the refresh layout, and autoRefresh then starts the first load. Pull to refresh resets page
 * to 1 and load more advances it; both go through getList, whose callback replaces or appends rows
 * in listBeans and closes both indicators. An EVT_DOORDER event triggers another full reload.
 * userId, eventCenter and mOkHttpHelper are not declared here and come from the superclass.
 */
package com.dorrivik.yqb.ui.fragment.order;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.biz.EventCenter;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.activity.OrderDetailBdActivity;
import com.dorrivik.yqb.ui.fragment.CachableFrg;
import com.dorrivik.yqb.ui.fragment.order.adapter.BdOrderListAdapter;
import com.dorrivik.yqb.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * One state tab ("state" argument) of the 心仪单据 orders. A tap on an order or on its buttons opens
 * the order detail, where those actions are carried out.
 */
public class BdOrderListFra extends CachableFrg {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    private List<DataListBean> listBeans = new ArrayList<>();
    private BdOrderListAdapter adapter;
    private String state;
    /**
     * page is the last page requested, starting at 1; totalPage comes from the latest successful
     * response and limits load more.
     */
    private int page = 1, totalPage = 1;

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {
        tvNoData.setText("暂时没有订单");
        // Read before the first request, because every getList call sends it as the filter.
        state = getArguments().getString("state");
        // Registration makes onEvent below receive order changes, so the list reloads after them.
        eventCenter.registEvent(this, EventCenter.EventType.EVT_DOORDER);

        adapter = new BdOrderListAdapter(getContext(), listBeans);
        adapter.setOnItemClickListener(new BdOrderListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int i) {
                openDetail(i);
            }
        });
        // Button taps ignore the button text and open the same detail screen as a row tap.
        adapter.setOnButtonClickListener(new BdOrderListAdapter.OnButtonClickListener() {
            @Override
            public void OnOrderDo(int i, String text) {
                openDetail(i);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with page 3 and totalPage 3, no request is made and the footer shows no
                // more data; with page 2 it requests page 3.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load more is enabled again because a refresh may bring a larger totalPage.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });
        // autoRefresh shows the header and runs onRefresh, which sends the first request.
        refreshLayout.autoRefresh();
    }

    private void openDetail(int i) {
        Bundle bundle = new Bundle();
        // Position i comes from the adapter, which was built from listBeans, so it indexes the
        // same rows.
        bundle.putString("id", listBeans.get(i).id);
        ActivitySwitcher.start(getActivity(), OrderDetailBdActivity.class, bundle);
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("state", state);
        // The page number is sent as a string.
        map.put("pageNo", page + "");
        mOkHttpHelper.post_json(getContext(), Url.bdOrderList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // The failed page is rolled back, so the next load more asks for the same page
                // again; page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A non-empty totalPage must be numeric or parseInt throws; a blank one keeps the
                // previous value.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 replaces the rows and later pages append, so a refresh never duplicates
                // data.
                if (page == 1) {
                    listBeans.clear();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                // The empty view depends on the whole list, not only on this response.
                llNoData.setVisibility(listBeans.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Server errors roll the page back just as network failures do and also close both
                // indicators.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onEvent(EventCenter.HcbEvent e) {
        // The superclass handler runs first; only EVT_DOORDER causes a reload here.
        super.onEvent(e);
        if (e.type == EventCenter.EventType.EVT_DOORDER) {
            refreshLayout.autoRefresh();
        }
    }
}
