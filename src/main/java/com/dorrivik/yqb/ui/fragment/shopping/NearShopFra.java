/*
 * Shows a paged list of shops near the user and opens ShopDetailAct with the shopId of a tapped
 * row. productList sends the user id, the coordinates, type "1" and page to Url.nearbyShop. The
 * response replaces the list on page 1 and is added to it on later pages. page, totalPage and
 * listBeans are shared between the refresh listener and the callbacks. The callbacks return early
 * when refreshLayout is null, which it is after onDestroyView has unbound the views.
 */
package com.dorrivik.yqb.ui.fragment.shopping;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.activity.ShopDetailAct;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.shopping.adapter.ShopAdapter;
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

public class NearShopFra extends TitleFragment {

    /**
     * page is the page number being requested. totalPage limits load more and is updated from each
     * successful response.
     */
    private int page = 1, totalPage = 1;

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

    ShopAdapter adapter;

    /**
     * The adapter is built on this list, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    List<DataListBean> listBeans;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = inflater.inflate(R.layout.layout_recyclerview, viewGroup, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        listBeans = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ShopAdapter(R.layout.item_shop_near, listBeans);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes listBeans, the adapter's own list, so the tapped row's shopId
                // is sent.
                bundle.putString("Id", listBeans.get(position).shopId);
                ActivitySwitcher.start(act, ShopDetailAct.class, bundle);
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                // page is advanced before the request and rolled back if the request fails.
                page++;
                productList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                productList();
                // Clearing the no-more-data flag lets load more work again after a refresh.
                refreshLayout.setNoMoreData(false);

            }
        });

        // The first load calls productList directly with page at 1, so no refresh animation
        // starts.
        productList();
    }


    private void productList() {
        Map map = new HashMap();
        map.put("uid", userId);
        // The longitude is sent under the key "lon". lng, lat and userId are not declared in this
        // class and come from the fragment's base type.
        map.put("lon", lng);
        map.put("lat", lat);
        map.put("type", "1");
        map.put("pageNo", "" + page);
        mOkHttpHelper.post_json(getContext(), Url.nearbyShop, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // page is stepped back before the view check, so the page number stays right even
                // when the view was destroyed while the request was pending.
                if (page > 1) page--;
                if (refreshLayout == null) return;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // totalPage is updated before the view check. A response that arrives after the
                // view is gone still updates the count, but it no longer touches the list.
                if (!StringUtil.isEmpty(resultBean.totalPage))
                    totalPage = Integer.parseInt(resultBean.totalPage);
                if (refreshLayout == null) return;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // For page 1 the old shops are removed, so a refresh replaces the list instead of
                // adding to it.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null)
                    listBeans.addAll(resultBean.dataList);
                // The placeholder is shown only when no shops are held after this response.
                if(listBeans.size()==0){
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }else {
                    llNoData.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                if (page > 1) page--;
                if (refreshLayout == null) return;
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
        // unbind nulls refreshLayout and the other views, and the callbacks' null checks depend on
        // this.
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "附近店铺";
    }
}
