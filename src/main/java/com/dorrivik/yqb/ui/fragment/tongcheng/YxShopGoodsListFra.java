/*
 * Shows one shop's goods as a paged single-column list, filtered by a horizontal row of category
 * chips. initView builds both lists with their adapters, then starts a refresh that loads page 1
 * and, alongside it, asks for shop info that supplies further categories. Paging state lives in
 * page and totalPage, and the chosen category in cateId. getList reads all three when it builds
 * each request, so callers set them before calling it. Tapping a goods item opens its detail
 * screen with that item's id.
 */
package com.dorrivik.yqb.ui.fragment.tongcheng;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.ChildBean;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.CachableFrg;
import com.dorrivik.yqb.ui.fragment.tongcheng.adapter.ShopGoodsAdapter;
import com.dorrivik.yqb.ui.fragment.tongcheng.adapter.ShopGoodsClassifyAdapter;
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

public class YxShopGoodsListFra extends CachableFrg {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    ShopGoodsAdapter adapter;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Shop id taken from the fragment arguments. It is sent with both the shop info request and
     * the goods list request.
     */
    private String id;
    List<DataListBean> listBeans;
    /**
     * page is the last page asked for, and totalPage is the count last reported by the server.
     * Both start at 1, so load-more sends nothing until a response reports more than one page.
     */
    private int page = 1, totalPage = 1;
    @BindView(R.id.rvClassify)
    RecyclerView rvClassify;
    List<ChildBean> classifyList;
    ShopGoodsClassifyAdapter classifyAdapter;
    /**
     * Id of the selected category. It stays null until a chip is tapped, so the first requests
     * carry a null cateId.
     */
    private String cateId;

    @Override
    protected int rootLayout() {
        return R.layout.fra_goods_shop_xy;
    }

    @Override
    protected void initView() {
        // The arguments must carry "id". With no arguments Bundle at all, this call throws
        // NullPointerException.
        id = getArguments().getString("id");
        listBeans = new ArrayList<>();
        classifyList = new ArrayList<>();
        // The chip row starts with one preselected entry whose id is empty, and server categories
        // are appended after it.
        ChildBean childBean = new ChildBean();
        childBean.id = "";
        childBean.name = "全部";
        childBean.isSelect = true;
        classifyList.add(childBean);

        rvClassify.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        classifyAdapter = new ShopGoodsClassifyAdapter(classifyList);
        classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Selection is single: every chip is cleared before the tapped one is marked, then
                // the whole row is redrawn.
                for (int j = 0; j < classifyList.size(); j++) {
                    classifyList.get(j).isSelect = false;
                }

                classifyList.get(i).isSelect = true;
                classifyAdapter.notifyDataSetChanged();
                // Switching category restarts at page 1 and re-enables load-more, since the
                // previous category may already have reached its last page.
                cateId = classifyList.get(i).id;
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });
        rvClassify.setAdapter(classifyAdapter);

        // A one-span staggered grid with a matching spacing decoration shows items as a single
        // column, separated by 10 dp converted to pixels.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new SpacingItemDecoration(1, AppUtil.dip2px(getContext(), 10), true));
        adapter = new ShopGoodsAdapter(listBeans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Bundle bundle = new Bundle();
                // i indexes listBeans directly, which holds because the adapter was built over
                // this same list.
                bundle.putString("id", listBeans.get(i).id);
                ActivitySwitcher.startFragment(getActivity(), YxGoodsDetailFra.class, bundle);
            }
        });
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalPage 3 and page 3 already loaded, 3 >= 3 marks no more data
                // and no request is sent. With page 2, it advances to 3 and loads.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page += 1;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });
        // This fires onRefresh, which loads page 1. tcShopInfo runs alongside it, and the two
        // responses may arrive in either order.
        refreshLayout.autoRefresh();
        tcShopInfo();
    }

    private void tcShopInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.tcShopInfo, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean rb) {
                // Categories are only appended, never cleared, so each reply adds its cateList
                // after the chips already in the row.
                if (rb.data != null) {
                    if (rb.data.cateList != null) {
                        classifyList.addAll(rb.data.cateList);
                    }

                    classifyAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("cateId", cateId);
        map.put("pageNo", page + "");
        mOkHttpHelper.post_json(getContext(), Url.tcShopGoodsList, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean rb) {
                // A non-numeric totalPage makes parseInt throw NumberFormatException. An empty or
                // missing one keeps the previous count.
                if (!StringUtil.isEmpty(rb.totalPage)) {
                    totalPage = Integer.parseInt(rb.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 replaces the list and later pages append to it, so a refresh does not
                // duplicate rows.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (rb.dataList != null) {
                    listBeans.addAll(rb.dataList);
                    adapter.notifyDataSetChanged();
                }

                // The empty view and the list swap visibility after every success, including a
                // page 1 that returns no items.
                if (listBeans.size() > 0) {
                    llNoData.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
                // Example: a load-more from page 2 to 3 that fails sets page back to 2, so the
                // next load-more asks for page 3 again. A failed page 1 stays at 1.
                if (page > 1) {
                    page -= 1;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // On error the list is left as it was; the refresh and load-more indicators are
                // stopped and a failed later page is counted back so it is requested again.
                if (page > 1) {
                    page -= 1;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }
}
