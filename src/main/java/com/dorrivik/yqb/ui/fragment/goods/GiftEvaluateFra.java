/*
 * Shows the evaluations of one gift as a paged list with pull-to-refresh and load-more. Refresh
 * and load-more both call getList, which posts the gift id and page and merges the returned items
 * into dataListBeans, the list shared with evaluateAdapter. page and totalPage are shared by the
 * listener and the callbacks, and each callback stops early once unbinding has cleared
 * refreshLayout.
 */
package com.dorrivik.yqb.ui.fragment.goods;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.dorrivik.yqb.ui.fragment.goods.adapter.GoodsEvaluateAdapter;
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
 * 礼包评价
 */
public class GiftEvaluateFra extends TitleFragment {

    Unbinder unbinder;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    List<DataListBean> dataListBeans;

    /**
     * 1-based page; load-more raises it before the request and the failure callbacks lower it
     * again.
     */
    private int page = 1;
    /**
     * Starts at 1, so load-more requests nothing until a response reports more pages.
     */
    private int totalPage = 1;
    GoodsEvaluateAdapter evaluateAdapter;
    float starPoint;
    private String gifeId;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();

        return rootView;
    }

    private void initView() {

        // Requires arguments holding gifeId, which is sent with every page request.
        gifeId = getArguments().getString("gifeId");

        tvNoData.setText("该礼包还没有评价");
        dataListBeans = new ArrayList<>();
        evaluateAdapter = new GoodsEvaluateAdapter(getContext(), dataListBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // At the last known page the footer shows no-more-data and no request is made.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    ++page;
                    getList();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 and turns load-more back on after an earlier
                // end-of-list.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });

        recyclerView.setAdapter(evaluateAdapter);
        refreshLayout.autoRefresh();
        getList();
    }


    private void getList() {
        Map map = new HashMap();
        map.put("gifeId", gifeId);
        map.put("pageNo", page + "");
        // Fixed size of 20 per page; with totalPage 3, load-more stops after the third page, so
        // the list holds at most 60 items.
        map.put("pageCount", "20");
        mOkHttpHelper.post_json(getContext(), Url.evaluateGifeList, map, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the page increment of a failed load-more, e.g. 3 back to 2, so a retry
                // asks for the same page.
                if (page > 1) {
                    --page;
                }
                // A response that arrives after onDestroyView finds refreshLayout nulled by unbind
                // and stops here.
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

                // An empty totalPage keeps the last count; parseInt throws on a non-numeric one.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 replaces the contents, and later pages are appended.
                if (page == 1) {
                    dataListBeans.clear();
                    evaluateAdapter.notifyDataSetChanged();
                }

                if (resultBean.dataList != null) {
                    dataListBeans.addAll(resultBean.dataList);
                }
                // The list is hidden when there are no evaluations at all.
                if (dataListBeans.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                evaluateAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                if (page > 1) {
                    --page;
                }
                if (refreshLayout == null) {
                    return;
                }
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
        // Nulls the bound views, which the request callbacks check before touching them.
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "更多评价";
    }
}
