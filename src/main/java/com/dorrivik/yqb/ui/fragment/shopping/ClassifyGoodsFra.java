/*
 * Shows products in a two-column grid, filtered by the category, shop, zone, shop category and
 * shop type passed as arguments. It pages through the product list endpoint with pull-to-refresh
 * and load-more, and three sort controls reorder the results. onCreateView binds the views and
 * calls initView, which reads the arguments, sets the title, installs the adapter and listeners
 * and issues the first fetch. A sort click updates sortBy and sortType, and refreshShow recolors
 * the controls and triggers a refresh; the refresh listener resets page to 1 before productList
 * sends the current filters and sort. page, totalPage and listBeans are shared by the listeners
 * and the request callback.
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
 * 文件描述：商品分类页面
 */
public class ClassifyGoodsFra extends TitleFragment implements View.OnClickListener {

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
     * Holds the ButterKnife binding created in onCreateView; releasing it sets every bound view
     * field to null.
     */
    Unbinder unbinder;
    /**
     * 1-based page of the latest request; onLoadMore increments it before fetching, and failures
     * roll it back.
     */
    private int page = 1;
    /**
     * Page count reported by the server. It starts at 1, so load-more stops until a response
     * reports more pages.
     */
    private int totalPage = 1;

    private String categoryId; //分类ID
    private String shopId; //商家
    private String zoneId; //专区id
    private String shopCategoryId; //类别id
    /**
     * onClick always sets or clears sortBy and sortType together, so sortType is non-null whenever
     * sortBy is. Both null means the default order selected by tvZh.
     */
    private String sortBy; //排序
    private String sortType; //正序 倒叙
    private String shopType; //店铺类型

    List<DataListBean> listBeans;
    GoodsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_goods_classify, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        initView();

        return rootView;
    }

    private void initView() {
        // Requires an arguments bundle, since a null one makes this line throw. A missing key
        // leaves its field null, and productList omits null filters except shopId.
        zoneId = getArguments().getString("zoneId");
        shopId = getArguments().getString("shopId");
        categoryId = getArguments().getString("categoryId");
        shopCategoryId = getArguments().getString("shopCategoryId");
        // The title comes from the categoryName argument rather than from getTitleName, which
        // returns an empty string.
        act.titleTv.setText(getArguments().getString("categoryName"));
        shopType = getArguments().getString("shopType");

        listBeans = new ArrayList<>();
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new GoodsAdapter(R.layout.item_goods, listBeans);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("Id", listBeans.get(position).productId);
                ActivitySwitcher.start(getContext(), GoodsDetailActivity.class, bundle);
            }
        });

        //上拉加载下拉刷新
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // e.g. with totalPage 4, page 4 marks no more data without sending a request,
                // while page 2 advances to 3 and fetches.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                productList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page makes the callback clear listBeans before adding, so a refresh or
                // re-sort replaces the list. Load-more is re-enabled in case the guard above
                // turned it off.
                page = 1;
                productList();
                refreshLayout.setNoMoreData(false);
            }
        });

        // All three sort controls route to onClick. tvZh is wired directly, while the other two
        // are the LinearLayout wrappers around their text and icon.
        tvZh.setOnClickListener(this);
        llJg.setOnClickListener(this::onClick);
        llXl.setOnClickListener(this::onClick);

        productList();
    }

    /**
     * 根据分类获取商品列表
     */
    private void productList() {
        Map<String, String> params = new HashMap<>();
        // uid and shopId are always put, even when null, because HashMap accepts null values; the
        // other filters are added only when set.
        params.put("uid", userId);
        if (categoryId != null) {
            params.put("categoryId", categoryId);
        }
        if (zoneId != null) {
            params.put("zoneId", zoneId);
        }
        if (shopCategoryId != null) {
            params.put("shopCategoryId", shopCategoryId);
        }
        if (shopType != null) {
            params.put("shopType", shopType);
        }
        params.put("shopId", shopId);
        // sortType is sent only together with sortBy, which keeps the pair consistent in the
        // request.
        if (sortBy != null) {
            params.put("sortBy", sortBy);
            params.put("sortType", sortType);
        }
        params.put("pageNo", "" + page);
        mOkHttpHelper.post_json(getContext(), Url.productList, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the load-more increment so the failed page is requested again next time,
                // e.g. a failure on page 3 returns page to 2. Page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
                // Both finish calls are made because this one callback serves refresh as well as
                // load-more.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // The first page replaces the list, and later pages append to it.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                // The placeholder replaces the grid only when the list is still empty after this
                // response.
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
            public void onError(Response response, int code, Exception e) {
                // Same rollback as onFailure, for the callback's other error path.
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
            case R.id.tvZh:
                // Clearing both values means productList sends no sort keys.
                sortBy = null;
                sortType = null;
                refreshShow();
                break;
            case R.id.llXl:
                // Clicking llXl from the default sort or from the llJg sort selects sortBy 1 with
                // sortType 1. Repeat clicks while it is active flip sortType between 1 and 2, e.g.
                // null → (1,1) → (1,2) → (1,1).
                if (sortBy == null || sortBy.equals("2")) {
                    sortBy = "1";
                    sortType = "1";
                } else if (sortBy.equals("1")) {
                    if (sortType.equals("1")) {
                        sortType = "2";
                    } else {
                        sortType = "1";
                    }
                }
                refreshShow();
                break;
            case R.id.llJg:
                // Mirror of the llXl case for sortBy 2: the first click selects (2,1) and repeat
                // clicks flip sortType. A later click on llXl switches back to sortBy 1 with
                // sortType reset to 1.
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
     * 刷新展示
     */
    private void refreshShow() {
        // The active control gets main_color and a direction icon for sortType 1 or 2, the other
        // control reverts to txt_66 with the neutral ic_px icon, and tvZh is greyed. With no sort,
        // only tvZh is highlighted.
        if (sortBy != null) {
            tvZh.setTextColor(mContext.getResources().getColor(R.color.txt_66));
            switch (sortBy) {
                case "1":
                    tvXl.setTextColor(mContext.getResources().getColor(R.color.main_color));
                    tvJg.setTextColor(mContext.getResources().getColor(R.color.txt_66));
                    ivJg.setImageResource(R.mipmap.ic_px);
                    if (sortType.equals("1")) {
                        ivXl.setImageResource(R.mipmap.ic_px_down);
                    } else {
                        ivXl.setImageResource(R.mipmap.ic_px_up);
                    }
                    break;
                case "2":
                    tvJg.setTextColor(mContext.getResources().getColor(R.color.main_color));
                    tvXl.setTextColor(mContext.getResources().getColor(R.color.txt_66));
                    ivXl.setImageResource(R.mipmap.ic_px);
                    if (sortType.equals("1")) {
                        ivJg.setImageResource(R.mipmap.ic_px_down);
                    } else {
                        ivJg.setImageResource(R.mipmap.ic_px_up);
                    }
                    break;
            }
        } else {
            tvJg.setTextColor(mContext.getResources().getColor(R.color.txt_66));
            ivJg.setImageResource(R.mipmap.ic_px);
            tvXl.setTextColor(mContext.getResources().getColor(R.color.txt_66));
            ivXl.setImageResource(R.mipmap.ic_px);
            tvZh.setTextColor(mContext.getResources().getColor(R.color.main_color));
        }
        // autoRefresh runs the refresh animation and calls onRefresh, which resets page to 1 and
        // reloads using the new sort.
        refreshLayout.autoRefresh();
    }

    @Override
    public String getTitleName() {
        return "";
    }
}
