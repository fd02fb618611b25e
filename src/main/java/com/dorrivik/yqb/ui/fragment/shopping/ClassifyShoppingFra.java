/*
 * Shows a category's shopping page: a banner and a five-column subcategory grid, both loaded once
 * from the shop index endpoint, above a two-column product grid that loads page by page. initView
 * reads the categoryId argument and wires the adapters and click listeners. It then issues both
 * requests. The product list runs on page and totalPage, which the refresh/load-more listener and
 * the request callback share. A refresh sets page to 1 so the success callback clears the list
 * before appending. Load more moves to the next page only while page is below totalPage, and a
 * failed request steps page back.
 */
package com.dorrivik.yqb.ui.fragment.shopping;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.activity.GoodsDetailActivity;
import com.dorrivik.yqb.ui.activity.ShopDetailAct;
import com.dorrivik.yqb.ui.fragment.CachableFrg;
import com.dorrivik.yqb.ui.fragment.shopping.adapter.ClassifyAdapter;
import com.dorrivik.yqb.ui.fragment.shopping.adapter.GoodsAdapter;
import com.dorrivik.yqb.ui.fragment.system.WebFra;
import com.dorrivik.yqb.utils.PicassoUtil;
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
 * 购物
 */

public class ClassifyShoppingFra extends CachableFrg {


    /**
     * Five-column grid of subcategories shown by classifyAdapter; tapping an item opens
     * ClassifyGoodsFra for that subcategory.
     */
    @BindView(R.id.rvClassify)
    RecyclerView rvClassify;
    ClassifyAdapter classifyAdapter;
    /**
     * Shared with classifyAdapter as its data list, so shopIndex fills it in place and then
     * notifies rather than replacing it.
     */
    List<DataListBean> classifys;


    @BindView(R.id.banner)
    BGABanner banner;

    /**
     * Each banner model is a DataListBean, and its image URL is loaded into the item view, which
     * is cast to ImageView.
     */
    private BGABanner.Adapter bannerAdapter = new BGABanner.Adapter() {

        @Override
        public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
            PicassoUtil.setImag(getContext(), ((DataListBean) model).image, (ImageView) itemView);
        }
    };


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * page is the 1-based page most recently requested. totalPage starts at 1, so load more
     * reports no more data until a response sets the real count.
     */
    private int page = 1;
    private int totalPage = 1;
    /**
     * Shared with goodsAdapter as its backing list; it must be mutated in place and followed by a
     * notify, never reassigned.
     */
    List<DataListBean> listBeans;
    GoodsAdapter goodsAdapter;

    /**
     * Taken from the arguments and sent with both the shop index and the product list requests.
     */
    private String categoryId;

    @Override
    protected int rootLayout() {
        return R.layout.fra_shopping_classify;
    }

    @Override
    protected void initView() {
        // getArguments() returns null when no Bundle was set, so this fragment must be started
        // with arguments.
        categoryId = getArguments().getString("categoryId");

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvClassify.setLayoutManager(new GridLayoutManager(getContext(), 5));

        listBeans = new ArrayList<>();
        classifys = new ArrayList<>();
        goodsAdapter = new GoodsAdapter(R.layout.item_goods, listBeans);
        recyclerView.setAdapter(goodsAdapter);

        classifyAdapter = new ClassifyAdapter(R.layout.item_classify_shopping, classifys);
        rvClassify.setAdapter(classifyAdapter);
        classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the tapped subcategory's id and name on, with shopType fixed to "1".
                bundle.putString("categoryId", classifys.get(position).categoryId);
                bundle.putString("categoryName", classifys.get(position).categoryName);
                bundle.putString("shopType", "1");
                ActivitySwitcher.startFragment(getActivity(), ClassifyGoodsFra.class, bundle);
            }
        });

        banner.setAdapter(bannerAdapter);
        banner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                Bundle bundle = new Bundle();

                DataListBean dataListBean = (DataListBean) model;
                // type picks the destination, and content is read as a URL for "1" or as an id for
                // "2" and "3"; any other type leaves the click without effect.
                switch (dataListBean.type) {
                    // type 1：浏览器跳转   2：商品详情跳转   3:店铺详情跳转
                    case "1":
                        bundle.putString("url", dataListBean.content);
                        ActivitySwitcher.startFragment(getActivity(), WebFra.class, bundle);
                        break;

                    case "2":
                        bundle.putString("Id", dataListBean.content);
                        ActivitySwitcher.start(getContext(), GoodsDetailActivity.class, bundle);
                        break;

                    case "3":
                        bundle.putString("Id", dataListBean.content);
                        ActivitySwitcher.start(getActivity(), ShopDetailAct.class, bundle);
                        break;
                }
            }
        });
        // Opens the detail screen with the productId found at the tapped position in listBeans.
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("Id", listBeans.get(position).productId);
                ActivitySwitcher.start(getContext(), GoodsDetailActivity.class, bundle);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: with totalPage 3 and page 3, no request is sent and the footer shows no
                // more data; with page 2, page becomes 3 and that page is requested.
                if (page >= totalPage) {
                    refreshlayout.setNoMoreData(true);
                    return;
                } else {
                    page++;
                }
                productList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // setNoMoreData(false) turns load more back on after an earlier refresh or load
                // hit the last page.
                page = 1;
                productList();
                refreshlayout.setNoMoreData(false);
            }
        });
        // The two requests fill separate views, so the code does not depend on the order in which
        // their responses arrive.
        shopIndex();
        productList();
    }

    /**
     * Posts type "1" with categoryId. On success it sets the banner data and appends the
     * subcategories; a null list leaves its view as it was.
     */
    private void shopIndex() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "1");
        params.put("categoryId", categoryId);
        mOkHttpHelper.post_json(getContext(), Url.shopIndex, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.bannerList != null) {
                    banner.setData(resultBean.bannerList, null);
                }
                if (resultBean.categoryList != null) {
                    classifys.addAll(resultBean.categoryList);
                    classifyAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // A failed index request only stops any running refresh or load-more indicator.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 列表
     */
    private void productList() {
        // Posts uid, categoryId and the current page as a string pageNo; the response gives the
        // page count and the items.
        Map params = new HashMap();
        params.put("uid", userId);
        params.put("categoryId", categoryId);
        params.put("pageNo", page + "");
        mOkHttpHelper.post_json(getContext(), Url.productList, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the increment made by load more, so the next attempt asks for the same
                // page again; page never drops below 1.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // When the response has no totalPage, the previous count stays in force.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }

                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 means a refresh, so the old items are dropped before the new ones are
                // appended.
                if (page == 1) {
                    listBeans.clear();
                    goodsAdapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                goodsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

}
