/*
 * Paged list of users of one type, chosen by the "type" argument, which must be set before the
 * fragment is created. Views are bound in onCreateView on the view the superclass builds from
 * rootLayout. initView wires the list and a pull-to-refresh control, whose auto refresh triggers
 * the first load. page and totalPage track position: refresh resets to page 1, load more advances
 * only while pages remain, and a failed request steps page back.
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
import com.dorrivik.yqb.ui.fragment.CachableFrg;
import com.dorrivik.yqb.ui.fragment.user.adapter.WdyhAdapter;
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

public class WdyhListFra extends CachableFrg {

    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;

    /**
     * The current page and the server's page count. totalPage stays 1 until a response supplies a
     * count, so load more is blocked before the first success.
     */
    private int page = 1, totalPage = 1;
    WdyhAdapter adapter;
    List<DataListBean> listBeans;
    /**
     * Read from the arguments as "0" or "1", the values WdyhFra sets, and sent as the request's
     * type.
     */
    private String type;//0我的用户,1其他

    @Override
    protected void initView() {
        // getArguments() must be non-null, so a fragment created without arguments fails here.
        type = getArguments().getString("type");
        listBeans = new ArrayList<>();
        adapter = new WdyhAdapter(getContext(), listBeans);
        tvNoData.setText("暂无数据");
        listBeans = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new WdyhAdapter(getContext(), listBeans);
        adapter.setOnItemClickListener(new WdyhAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {

            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With page 2 and totalPage 2, the footer is marked as having no more data and no
                // request is made. With page 1 and totalPage 3, page becomes 2 and that page is
                // fetched.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and clears the no-more-data state so that load more
                // works again.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);

            }
        });
        refreshLayout.autoRefresh();//第一次进入触发自动刷新
    }

    /**
     * Fetches the current page for type, and onSuccess merges the rows into listBeans.
     */
    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("pageNo", page + "");
        map.put("type", type);
        mOkHttpHelper.post_json(getContext(), Url.myUserList, map, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the step made by onLoadMore so the same page is retried next time. Page 1
                // is never decremented.
                if (page > 1) {
                    page--;
                }
                // The view is null after unbind. The rollback above still runs because it touches
                // no views.
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (refreshLayout == null) {
                    return;
                }
                // totalPage keeps its old value when the response omits it. A value that is not a
                // number makes parseInt throw.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 replaces the list so a refresh does not append to stale rows, while later
                // pages append.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }

                // After merging, an empty list hides the RecyclerView and a non-empty one shows it
                // again.
                if (listBeans.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // The same rollback as in onFailure, for responses the callback reports as errors.
                if (page > 1) {
                    page--;
                }
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens only after the superclass returns the view, so the fields are set from
        // then on.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
