/*
 * Shows a two-column grid of products loaded page by page from Url.productList for the current
 * user, with pull-to-refresh and load-more. initView sets up the grid, the item clicks and the
 * refresh listener, then calls autoRefresh, so the first page arrives through the same onRefresh
 * path as a manual pull. Every load goes through productList, whose callback updates totalPage,
 * replaces or extends listBeans and switches between the grid and the empty-state layout. The
 * listener and the callback share page and totalPage: the listener advances page, and the callback
 * rolls it back when a request fails.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.activity.GoodsDetailActivity;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.shopping.adapter.GoodsAdapter;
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
 * 软件使用用户0元购
 */
public class LingYuanGouFra extends TitleFragment {

    Unbinder unbinder;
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
    GoodsAdapter adapter;

    /**
     * Backing list for the grid: cleared when page 1 arrives, extended for later pages, and
     * reported to the adapter with notifyDataSetChanged after each change.
     */
    List<DataListBean> listBeans;

    /**
     * page is the number sent as pageNo, starting at 1; totalPage is the last page the server
     * reported and stays 1 until a response supplies it.
     */
    private int page = 1;
    private int totalPage = 1;  //总页数

    @Override
    public String getTitleName() {
        return "软件使用用户0元购";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_lingyg, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        listBeans = new ArrayList<>();
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new GoodsAdapter(R.layout.item_goods, listBeans);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The detail screen gets the tapped product's productId under key "Id"; position
                // indexes listBeans directly.
                bundle.putString("Id", listBeans.get(position).productId);
                ActivitySwitcher.start(getActivity(), GoodsDetailActivity.class, bundle);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Load-more stops at the last page: with totalPage 3, two pulls fetch pages 2 and 3,
            // and a third pull only marks that there is no more data.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载更多
                if (page >= totalPage)
                    refreshLayout.setNoMoreData(true);//设置没有更多数据
                else {
                    page++;
                    productList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the callback clear listBeans, so a refresh replaces
                // the grid instead of appending to it.
                page = 1;
                productList();
                // Clears the no-more-data state a previous load-more may have set, so paging can
                // continue after a refresh.
                refreshLayout.setNoMoreData(false);//刷新后重置没有更多数据
            }
        });
        // Fires onRefresh without a user gesture to load the first page.
        refreshLayout.autoRefresh();
    }

    private void productList() {
        Map map = new HashMap();
        map.put("uid", userId);
        map.put("pageNo", "" + page);

        mOkHttpHelper.post_json(getContext(), Url.productList, map, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // A failed load-more undoes the increment made in onLoadMore, so the next pull
                // retries the same page: a failed request for page 3 puts page back to 2, and the
                // next pull asks for 3 again. Page 1 is never decremented.
                if (page > 1)
                    page--;
                // Both finish calls run because the same callback serves refresh and load-more,
                // and either spinner may be showing.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // totalPage changes only when the response carries a non-empty value; otherwise
                // the previous count is kept.
                if (!StringUtil.isEmpty(resultBean.totalPage))
                    totalPage = Integer.parseInt(resultBean.totalPage);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                // Page 1 drops the old items first, so a refresh cannot leave duplicates.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }

                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }

                // The check covers the whole list, so the placeholder shows only when no loaded
                // page has produced any item.
                if (listBeans.size() > 0) {
                    llNoData.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Error responses get the same page rollback and spinner handling as onFailure.
                if (page > 1)
                    page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {
            }
        });
    }

}
