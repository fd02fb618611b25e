/*
 * Loads a paged product list from Url.productList and shows it in a two-column grid with
 * pull-to-refresh, load-more and an empty-state view. The request includes the category and shop
 * type from the fragment arguments and the current sort choice. The page counter and the shared
 * listBeans list are the state between the refresh listener, the request callback and the sort
 * controls. Changing the sort recolours the sort bar and calls autoRefresh, which reloads from
 * page 1. Tapping an item opens GoodsDetailActivity with that item's productId.
 */
package com.dorrivik.yqb.ui.fragment.shopping;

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
import com.dorrivik.yqb.ui.fragment.shopping.adapter.DiscountGoodsAdapter;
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

public class DiscountGoodsFra extends TitleFragment implements View.OnClickListener {
    Unbinder unbinder;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvZh)
    TextView tvZh;
    @BindView(R.id.tvXl)
    TextView tvXl;
    @BindView(R.id.ivXl)
    ImageView ivXl;
    @BindView(R.id.llXl)
    LinearLayout llXl;
    @BindView(R.id.tvJg)
    TextView tvJg;
    @BindView(R.id.ivJg)
    ImageView ivJg;
    @BindView(R.id.llJg)
    LinearLayout llJg;
    /**
     * Both are read once from the arguments, and each is sent with the request only when it is
     * non-null.
     */
    private String categoryId, shopType;
    List<DataListBean> listBeans;
    /**
     * The page is 1-based and is the last page requested; totalPage comes from the server, and
     * load-more stops once page reaches it.
     */
    private int page = 1;
    private int totalPage = 1;
    /**
     * sortType is set whenever sortBy is set; "1" shows the down icon and "2" shows the up icon,
     * and both are null for the default order.
     */
    private String sortBy, sortType; //排序方式  null默认 1销量 2价格
    DiscountGoodsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_goods_classify, container, false);
        // Binding has to happen before initView, because initView uses the bound views right away.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // The fragment must be created with an arguments Bundle; otherwise getArguments returns
        // null here.
        categoryId = getArguments().getString("categoryId");
        shopType = getArguments().getString("shopType");
        listBeans = new ArrayList<>();
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The adapter is given the same listBeans instance, so the callbacks change this list in
        // place and then call notifyDataSetChanged.
        adapter = new DiscountGoodsAdapter(R.layout.item_goods_discount,listBeans);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Bundle bundle = new Bundle();
                // The position can index listBeans directly because the adapter displays that same
                // list; the id goes under the key "Id".
                bundle.putString("Id", listBeans.get(position).productId);
                ActivitySwitcher.start(getContext(), GoodsDetailActivity.class, bundle);

            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalPage 3, once page 3 has loaded the next pull sets
                // no-more-data and sends no request.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                // The page is advanced before the request, and the failure callbacks roll it back.
                page++;
                productList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes onSuccess clear the list instead of appending, and
                // clearing no-more-data allows load-more again.
                page = 1;
                productList();
                refreshLayout.setNoMoreData(false);
            }
        });

        // All three sort controls go through the same onClick.
        tvZh.setOnClickListener(this);
        llJg.setOnClickListener(this::onClick);
        llXl.setOnClickListener(this::onClick);
        // The first load uses page 1 with no sort.
        productList();
    }

    private void productList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("type", "1");
        if (categoryId != null) {
            map.put("categoryId", categoryId);
        }
        if (shopType != null) {
            map.put("shopType", shopType);
        }
        if (sortBy != null) {
            map.put("sortBy", sortBy);//排序方式  1销量 2价格
            map.put("sortType", sortType);
        }
        // pageNo is sent as a string.
        map.put("pageNo", page + "");
        mOkHttpHelper.post_json(getContext(), Url.productList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Rolling back lets the next load-more ask for the same page again; page 1 is
                // never decremented.
                if (page > 1) {
                    page--;
                }
                // Both are finished because the request may have come from either gesture.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

                // If the server sends no totalPage, the previous value is kept.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 replaces the contents, and later pages append to them.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                // The empty view depends on the merged list, so a later page that returns nothing
                // still leaves the grid visible.
                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    llNoData.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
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

    @Override
    public String getTitleName() {
        return "折扣专区";
    }

    @Override
    public void onClick(View view) {
        // Example: starting from default, the first tap on llXl sets sortBy "1" and sortType "1";
        // a second tap flips sortType to "2"; a tap on llJg then gives sortBy "2" and sortType
        // "1".
        switch (view.getId()) {
            case R.id.tvZh:
                sortBy = null;
                sortType = null;
                refreshShow();
                break;
            case R.id.llXl://销量
                if (sortBy == null || sortBy.equals("2")) {
                    sortBy = "1";
                    sortType = "1";
                } else if (sortBy.equals("1")) {
                    // Repeated taps on the active sort only toggle the direction between "1" and
                    // "2".
                    if (sortType.equals("1")) {
                        sortType = "2";
                    } else {
                        sortType = "1";
                    }
                }
                refreshShow();
                break;
            case R.id.llJg://价格
                if (sortBy == null || sortBy.equals("1")) {
                    sortBy = "2";
                    sortType = "1";
                } else if (sortBy.equals("2")) {
                    if (sortType.equals("1")) {
                        sortType = "2";
                    } else {
                        sortType = "1";
                    }
                }
                refreshShow();
                break;
        }
    }

    /**
     * Updates the sort bar to match sortBy and sortType, then triggers the refresh listener so the
     * list reloads from page 1 with the new order.
     */
    private void refreshShow() {

        if (sortBy != null) {//排序方式  1销量 2价格
            // The active control gets main_color and the others get txt_66; the inactive icon is
            // reset to the neutral ic_px.
            tvZh.setTextColor(getContext().getResources().getColor(R.color.txt_66));
            switch (sortBy) {

                case "1":
                    tvXl.setTextColor(getContext().getResources().getColor(R.color.main_color));
                    tvJg.setTextColor(getContext().getResources().getColor(R.color.txt_66));
                    ivJg.setImageResource(R.mipmap.ic_px);
                    if (sortType.equals("1")) {
                        ivXl.setImageResource(R.mipmap.ic_px_down);
                    } else {
                        ivXl.setImageResource(R.mipmap.ic_px_up);
                    }
                    break;
                case "2":
                    tvJg.setTextColor(getContext().getResources().getColor(R.color.main_color));
                    tvXl.setTextColor(getContext().getResources().getColor(R.color.txt_66));
                    ivXl.setImageResource(R.mipmap.ic_px);
                    if (sortType.equals("1")) {
                        ivJg.setImageResource(R.mipmap.ic_px_down);
                    } else {
                        ivJg.setImageResource(R.mipmap.ic_px_up);
                    }
                    break;
            }

        } else {
            // In the default state both arrows are neutral and only tvZh is highlighted.
            tvJg.setTextColor(getContext().getResources().getColor(R.color.txt_66));
            ivJg.setImageResource(R.mipmap.ic_px);
            tvXl.setTextColor(getContext().getResources().getColor(R.color.txt_66));
            ivXl.setImageResource(R.mipmap.ic_px);
            tvZh.setTextColor(getContext().getResources().getColor(R.color.main_color));
        }
        // autoRefresh runs the onRefresh callback above, which resets the page and sends the
        // request.
        refreshLayout.autoRefresh();
    }
}
