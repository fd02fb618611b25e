/*
 * Shows a two-column staggered grid of items for one category, paging them in from Url.tcGroupList
 * with SmartRefreshLayout pull-to-refresh and load-more. initView reads the category id, wires the
 * adapter and refresh listeners, then fetches page 1. Each getList call posts cateId and the
 * current page, and its callback either replaces the list (page 1) or appends to it (later pages).
 * The page and totalPage fields are shared between the listeners and the callback: load-more
 * advances page before the request, and the failure paths step it back so the next attempt retries
 * the same page. Tapping an item opens FfjqDetailFra with that item's id.
 */
package com.dorrivik.yqb.ui.fragment.tongcheng;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.CachableFrg;
import com.dorrivik.yqb.ui.fragment.tongcheng.adapter.FfjqItemAdapter;
import com.dorrivik.yqb.utils.AppUtil;
import com.dorrivik.yqb.utils.StringUtil;
import com.dorrivik.yqb.view.SpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class FfjqListFra extends CachableFrg implements View.OnClickListener {
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Backing list handed to the adapter by reference; getList changes it in place and notifies
     * the adapter, so it must not be swapped for a new list.
     */
    List<DataListBean> listBeans = new ArrayList<>();

    FfjqItemAdapter adapter;
    /**
     * page is the 1-based page last requested. totalPage comes from the latest successful response
     * and starts at 1, so a load-more before any response reports no more data.
     */
    private int page = 1, totalPage = 1;
    /**
     * Category id taken from the fragment arguments and sent as cateId on every request.
     */
    private String cateId;

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {
        // Requires the fragment to be created with an arguments Bundle; without one getArguments()
        // returns null and this line throws.
        cateId = getArguments().getString("cateId");
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));//给RecyclerView设置布局管理器
        // Spacing is 10dp converted to pixels for the current screen density, for the two spans
        // set on the layout manager.
        recyclerView.addItemDecoration(new SpacingItemDecoration(2, AppUtil.dip2px(getContext(), 10), true));
        adapter = new FfjqItemAdapter(listBeans);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Bundle bundle = new Bundle();
                // Position i indexes listBeans directly, which holds because the adapter was built
                // on this same list.
                bundle.putString("id", listBeans.get(i).id);
                ActivitySwitcher.startFragment(getActivity(), FfjqDetailFra.class, bundle);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with page 3 and totalPage 3, no request is sent and the footer switches
                // to its no-more-data state.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                // page is advanced before the request; onFailure and onError undo this if the
                // request does not succeed.
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // The no-more-data flag is cleared right away, before the response arrives, so
                // load-more works again after a refresh.
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });

        getList();
    }


    /**
     * Posts the current category and page, then updates totalPage, the list and the empty-state
     * views from the response.
     */
    private void getList() {
        Map<String, String> map = new HashMap();
        map.put("cateId", cateId);
        map.put("pageNo", "" + page);

        mOkHttpHelper.post_json(getContext(), Url.tcGroupList, map, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Rolls back the increment made by onLoadMore. For example, a failed request for
                // page 4 leaves page at 3, so the next load-more asks for page 4 again; page 1 is
                // never lowered.
                if (page > 1) {
                    page--;
                }
                // Both finish calls are made because the same callback serves refresh and
                // load-more, and only one of them is in progress.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // An empty totalPage keeps the previous value.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // The list is cleared only when a page-1 response succeeds, so a failed refresh
                // keeps showing the old items.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                    adapter.notifyDataSetChanged();
                }
                // Toggles between the grid and the no-data panel depending on whether any item is
                // left after the merge.
                if (listBeans.size() > 0) {
                    llNoData.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                if (page > 1) {
                    page--;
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
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
