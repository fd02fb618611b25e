/*
 * Shows the user's recharge records as a vertical list loaded 20 per page from Url.rechargeList,
 * with pull-to-refresh and load-more. initView sets up the list and the listener and calls
 * autoRefresh, so the first page comes through onRefresh. getList sends the request, and its
 * callback updates totalPage, replaces or extends listBeans and hides the list when it is empty.
 * onDestroyView unbinds the views, and the callbacks check refreshLayout for null, so a response
 * that arrives after that point returns before touching any view.
 */
package com.dorrivik.yqb.ui.fragment.user;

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
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.user.adapter.RechargeListAdapter;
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

public class RechargeListFra extends TitleFragment {
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.xRecyclerView)
    RecyclerView xRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    /**
     * page is sent as pageNo starting from 1; totalPage comes from the server and stays 1 until a
     * response provides it.
     */
    private int page = 1;
    private int totalPage = 1;  //总页数

    RechargeListAdapter adapter;
    private List<DataListBean> listBeans;

    @Override
    public String getTitleName() {
        return "充值记录";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_syjl, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {

        // Sets the placeholder text before any data arrives.
        tvNoData.setText("暂无记录");

        listBeans = new ArrayList<>();
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RechargeListAdapter(getContext(), listBeans);
        xRecyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Load-more advances only while page is below totalPage; with totalPage 2, one pull
            // fetches page 2 and the next only marks that there is no more data.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载更多
                if (page >= totalPage)
                    refreshLayout.setNoMoreData(true);//设置没有更多数据
                else {
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the callback replace the list; the no-more-data state
                // is cleared afterwards.
                page = 1;
                getList();

                refreshLayout.setNoMoreData(false);//刷新后重置没有更多数据
            }
        });
        refreshLayout.autoRefresh();
    }

    private void getList() {
        Map map = new HashMap();
        map.put("uid", userId);
        map.put("pageNo", "" + page);
        // Each page request asks for 20 records.
        map.put("pageCount", "20");

        mOkHttpHelper.post_json(getContext(), Url.rechargeList, map, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // The rollback runs before the null check, so paging state is restored even after
                // the views are gone: a failed request for page 2 puts page back to 1.
                if (page > 1)
                    page--;
                if (refreshLayout == null)
                    return;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Returning here also skips updating totalPage and listBeans once the views are
                // unbound.
                if (refreshLayout == null)
                    return;
                if (!StringUtil.isEmpty(resultBean.totalPage))
                    totalPage = Integer.parseInt(resultBean.totalPage);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                // Page 1 drops the old records so a refresh does not append duplicates.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }

                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }

                // The list is hidden when no records exist after this response and shown again
                // once any arrive.
                if (listBeans.size() == 0) {
                    xRecyclerView.setVisibility(View.GONE);
                } else {
                    xRecyclerView.setVisibility(View.VISIBLE);
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Error responses get the same page rollback and null guard as onFailure.
                if (page > 1)
                    page--;
                if (refreshLayout == null)
                    return;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound fields are null, which is the case the refreshLayout checks in
        // the callbacks handle.
        unbinder.unbind();
    }
}
