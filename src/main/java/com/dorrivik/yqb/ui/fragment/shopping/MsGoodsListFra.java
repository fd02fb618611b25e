/*
 * Shows the paged product list for a single sale hour, using the category, shop type, hour and
 * state that MsGoodsFra puts into the arguments. The refresh layout drives loading: a refresh
 * resets page to 1 and replaces the list, and a load more asks for the next page until page
 * reaches totalPage. The listener and the request callbacks share page, totalPage and listBeans.
 * The adapter holds listBeans itself, so every change to the list is followed by
 * notifyDataSetChanged.
 */
package com.dorrivik.yqb.ui.fragment.shopping;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.dorrivik.yqb.ui.fragment.shopping.adapter.MsGoodsAdapter;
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

public class MsGoodsListFra extends CachableFrg {

    /**
     * hour and state come from the tab that built this page. hour goes into each request, and
     * state decides whether an item's button opens the product.
     */
    private String categoryId, shopType, hour, state;

    /**
     * page is the page number that the next or current request asks for. totalPage starts at 1 and
     * is replaced by the server's count after each successful response.
     */
    private int type, page = 1, totalPage = 1;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;//占位视图
    @BindView(R.id.ivNoData)
    ImageView ivNoData;//占位视图图标

    @BindView(R.id.tvNoData)
    TextView tvNoData;//占位文字

    MsGoodsAdapter adapter;

    /**
     * The adapter is built on this same list, so the callbacks change it in place instead of
     * replacing it.
     */
    List<DataListBean> listBeans;

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {
        categoryId = getArguments().getString("categoryId");
        shopType = getArguments().getString("shopType");
        hour = getArguments().getString("hour");
        state = getArguments().getString("state");

        listBeans = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The slot state is given to the adapter so that every row can show the state of this sale
        // hour.
        adapter = new MsGoodsAdapter(R.layout.item_goods_ms, listBeans, state);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tvBtn:
                        // Only a slot in state "2" opens the product detail. In the other states,
                        // tapping the button does nothing.
                        if(state.equals("2")){
                            Bundle bundle = new Bundle();
                            // position is an index into listBeans, which is the list the adapter
                            // shows.
                            bundle.putString("Id", listBeans.get(position).productId);
                            ActivitySwitcher.start(getContext(), GoodsDetailActivity.class, bundle);
                        }

                        break;
                }
            }
        });


        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With totalPage 3, a pull while page is 3 only marks the list as having no more
                // data, and no request is sent.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                // page is advanced before the request. On a failure or error it is stepped back, so
                // the next pull asks for the same page again.
                page++;
                productList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                productList();
                // A refresh clears the no-more-data flag, so load more works again after an
                // earlier pull reached the last page.
                refreshLayout.setNoMoreData(false);

            }
        });

        // autoRefresh starts the first load through the onRefresh listener above, so page 1 is
        // requested.
        refreshLayout.autoRefresh();
    }


    private void productList() {
        Map map = new HashMap();
        map.put("uid", userId);
        map.put("hour", hour);
        map.put("categoryId", categoryId);
        map.put("shopType", shopType);
        // The request always sends type "3", and the page number is sent as a string.
        map.put("type", "3");
        map.put("pageNo", "" + page);
        mOkHttpHelper.post_json(getContext(), Url.productList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // The guard keeps page at 1, so a failed refresh can't push it down to 0.
                if (page > 1) {
                    page--;
                }
                // Both finish calls are made because the callback does not track whether a refresh
                // or a load more started this request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // totalPage changes only when the response carries a value. An empty value keeps
                // the earlier count.
                if (!StringUtil.isEmpty(resultBean.totalPage))
                    totalPage = Integer.parseInt(resultBean.totalPage);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // For page 1 the old rows are removed first, so a refresh replaces the list while
                // later pages are added to it.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null)
                    listBeans.addAll(resultBean.dataList);
                // The placeholder is shown, and the list hidden, only when no rows are held after
                // this response.
                if(listBeans.size()>0){
                    llNoData.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }else {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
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
