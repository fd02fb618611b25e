/*
 * Loads a paged product list into a two-column grid with pull-to-refresh and load-more.
 * onCreateView inflates layoutId(), binds the views and calls initView, which sets up the adapter
 * and the refresh listener and then starts autoRefresh. Each refresh or load-more calls
 * productList, which builds the request from uid, the subclass's putParams entries and pageNo. The
 * fields page and totalPage are shared between the listener and the callbacks: a refresh resets
 * page to 1, load-more advances it, and a failure rolls it back. The adapter holds listBeans
 * itself, so the list is changed in place and the adapter is only notified.
 */
package com.dorrivik.yqb.ui.fragment.shopping;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
 * 拼团专区: the group-buy goods (productList type "4"), paged in a two-column grid. Subclasses
 * list other goods by overriding putParams.
 */
public class PtzqGoodsFra extends TitleFragment {
    /**
     * Protected, so subclasses can reach the refresh layout directly.
     */
    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout refreshLayout;
    /**
     * Shown only when the whole list is empty after a successful response.
     */
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    /**
     * Backing list shared with the adapter. It is cleared on page 1 and appended on later pages,
     * and never replaced, because the adapter keeps this same instance.
     */
    private List<DataListBean> listBeans = new ArrayList<>();
    private GoodsAdapter adapter;
    /**
     * page is the last page requested, counting from 1. totalPage is the page count from the
     * latest success. Both start at 1, so a load-more before any successful response reports no
     * more data.
     */
    private int page = 1, totalPage = 1;

    /**
     * Layout to inflate. An override must still contain refreshLayout, llNoData and xRecyclerView,
     * because the bindings require all three.
     */
    protected int layoutId() {
        return R.layout.layout_recyclerview;
    }

    /**
     * Adds the filter entries for the listing. productList calls it after putting uid and before
     * pageNo, so an entry put here can replace uid, but pageNo is written afterwards and always
     * wins.
     */
    protected void putParams(Map<String, Object> map) {
        map.put("type", "4");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(layoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    protected void initView() {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new GoodsAdapter(R.layout.item_goods, listBeans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes listBeans directly, because the adapter shows that same list.
                bundle.putString("Id", listBeans.get(position).productId);
                ActivitySwitcher.start(getContext(), GoodsDetailActivity.class, bundle);
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalPage 3 and page 3, no request is made and the footer shows no
                // more data. With page 2, page moves to 3 and that page is fetched.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    productList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes onSuccess clear the list before adding, so a refresh replaces the
                // content instead of appending to it.
                page = 1;
                productList();
                // Turns load-more back on after an earlier refresh or load reached the end.
                refreshLayout.setNoMoreData(false);
            }
        });
        // Starts the first load through onRefresh, so the first request always asks for page 1.
        refreshLayout.autoRefresh();
    }

    /**
     * Posts the list request for the current page. Each callback that handles a result, success,
     * failure or error, ends both the refresh and the load-more indicators.
     */
    private void productList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        putParams(map);
        map.put("pageNo", page + "");
        mOkHttpHelper.post_json(getContext(), Url.productList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // A failed load-more undoes its page++, so the next attempt asks for the same page
                // again. page never drops below 1.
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
                // An empty totalPage keeps the previous count.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Only the first page replaces the list; later pages are appended to it.
                if (page == 1) {
                    listBeans.clear();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                // The empty view follows the whole list, not this page. An empty later page
                // therefore leaves it hidden.
                llNoData.setVisibility(listBeans.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Same rollback as onFailure, here for an error response.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public String getTitleName() {
        return "拼团专区";
    }
}
