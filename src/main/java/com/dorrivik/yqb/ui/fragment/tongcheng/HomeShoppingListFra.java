/*
 * Shows a two-column staggered grid of goods for the current user, paging them in from
 * Url.productList2 with SmartRefreshLayout pull-to-refresh and load-more. initView builds the list
 * and adapter, registers the listeners and fetches page 1. getList posts the inherited userId with
 * the page number, and its callback replaces the list on page 1 or appends to it for later pages.
 * page and totalPage are shared by the listeners and the callback: load-more raises page before
 * requesting, and a failed request lowers it again. Tapping an item opens GoodsDetailActivity with
 * the item's productId.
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
import com.dorrivik.yqb.ui.activity.GoodsDetailActivity;
import com.dorrivik.yqb.ui.fragment.CachableFrg;
import com.dorrivik.yqb.ui.fragment.shopping.adapter.GoodsAdapter;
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

public class HomeShoppingListFra extends CachableFrg {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in initView and given to the adapter; getList changes this same instance and
     * notifies the adapter.
     */
    List<DataListBean> listBeans;

    GoodsAdapter adapter;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * page is the 1-based page last requested. totalPage is taken from the latest successful
     * response and starts at 1.
     */
    private int page = 1, totalPage = 1;


    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview_scrollview;
    }

    @Override
    protected void initView() {

        // The list must exist before the adapter is built on it a few lines below.
        listBeans = new ArrayList<>();
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));//给RecyclerView设置布局管理器
        recyclerView.addItemDecoration(new SpacingItemDecoration(2, AppUtil.dip2px(getContext(), 10), true));

        adapter = new GoodsAdapter(R.layout.item_goods, listBeans);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Bundle bundle = new Bundle();
                // The key is "Id" with a capital I, and the value is productId rather than id,
                // unlike the other lists in this package.
                bundle.putString("Id", listBeans.get(i).productId);
                ActivitySwitcher.start(getContext(), GoodsDetailActivity.class, bundle);
            }
        });

        recyclerView.setAdapter(adapter);


        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                // Example: page 2 of totalPage 2 sends no request and only switches the footer to
                // no-more-data.
                if (page >= totalPage) {
                    refreshlayout.setNoMoreData(true);
                    return;
                }
                // Raised before the request; the failure callbacks lower it again.
                page++;
                getList();

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getList();
                // Cleared immediately, not when the response arrives, so load-more works again
                // after a refresh.
                refreshlayout.setNoMoreData(false);
            }
        });

        getList();
    }


    private void getList() {
        Map<String, String> map = new HashMap();
        // userId is an inherited field and is sent under the key uid.
        map.put("uid", userId);
        map.put("pageNo", "" + page);


        mOkHttpHelper.post_json(getContext(), Url.productList2, map, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the load-more increment. For example, a failed page-3 request leaves page
                // at 2, so the next load-more retries page 3; page never drops below 1.
                if (page > 1) {
                    page--;
                }
                // Both are finished because this callback is shared by refresh and load-more.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // totalPage stays at its previous value when the response has none.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Old items are dropped only once page 1 succeeds, so a failed refresh keeps them
                // visible.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                    adapter.notifyDataSetChanged();
                }

                // Shows the no-data panel instead of the grid when the merged list is empty.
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

}
