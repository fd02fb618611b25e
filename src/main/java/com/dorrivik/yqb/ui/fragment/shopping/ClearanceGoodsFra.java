/*
 * Shows the clearance zone product list, requested with type "2", in a two-column paged grid under
 * a bar with three sort controls. The sort controls set sortBy and sortType. refreshShow then
 * recolors the bar and calls autoRefresh, which restarts the list from page 1 with the new sort.
 * page and totalPage are shared between the refresh/load-more listener and the request callbacks
 * in the same way as the list paging elsewhere. The callbacks check refreshLayout for null, so a
 * response that arrives after onDestroyView has unbound the views does not touch them.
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

/**
 * 清仓专区
 */
public class ClearanceGoodsFra extends TitleFragment implements View.OnClickListener {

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
     * sortBy is null for the default order, "1" for the sales control and "2" for the price
     * control; sortType is "1" or "2" and only matters when sortBy is set. categoryId and shopType
     * come from the arguments and are left out of the request when absent.
     */
    private String categoryId, shopType, sortBy, sortType;

    private int page = 1;
    private int totalPage = 1;

    List<DataListBean> listBeans;
    DiscountGoodsAdapter adapter;
    Unbinder unbinder;

    /**
     * Inflates the layout and binds the view fields, and must do so before initView, which uses
     * those views straight away.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_goods_classify, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        initView();
        return rootView;
    }

    private void initView() {
        categoryId = getArguments().getString("categoryId");
        shopType = getArguments().getString("shopType");

        listBeans = new ArrayList<>();
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new DiscountGoodsAdapter(R.layout.item_goods_discount, listBeans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("Id", listBeans.get(position).productId);
                ActivitySwitcher.start(getContext(), GoodsDetailActivity.class, bundle);
            }
        });
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: with totalPage 2 and page 2, the footer shows no more data and no
                // request is sent; with page 1, page becomes 2 and that page is requested.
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
                page = 1;
                productList();
                // Turns load more back on after an earlier request reached the last page.
                refreshlayout.setNoMoreData(false);
            }
        });
        tvZh.setOnClickListener(this);
        llJg.setOnClickListener(this);
        llXl.setOnClickListener(this);

        // Starts the first load through the refresh listener, so page 1 is requested and the list
        // is cleared on success.
        refreshLayout.autoRefresh();
    }


    @Override
    public String getTitleName() {
        return "清仓专区";
    }


    /**
     * 加载产品列表
     */
    private void productList() {
        // Builds the request from the current fields: sortBy and sortType are sent together only
        // while sortBy is set, and pageNo is sent as a string.
        Map params = new HashMap();
        params.put("uid", userId);
        params.put("type", "2");// 2 清仓专区
        if (sortBy != null) {
            params.put("sortBy", sortBy);
            params.put("sortType", sortType);
        }
        if (categoryId != null) {
            params.put("categoryId", categoryId);
        }
        if (shopType != null) {
            params.put("shopType", shopType);
        }
        params.put("pageNo", page + "");
        mOkHttpHelper.post_json(getContext(), Url.productList, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Steps back the page that load more advanced, so a retry asks for the same page;
                // page stays at least 1.
                if (page > 1) {
                    page--;
                }
                // refreshLayout is null once onDestroyView has unbound the views, so a late
                // callback stops here after adjusting page.
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A late success after the views are unbound is ignored entirely, so listBeans and
                // totalPage are not changed either.
                if (refreshLayout == null) {
                    return;
                }
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 comes from a refresh, so the earlier results are replaced rather than
                // appended to.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }

                // An empty list after this response hides the grid and shows the no-data block;
                // otherwise the grid is shown.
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
            public void onResponse(Response response) {

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                if (page > 1) {
                    page--;
                }
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Unbinding sets the view fields to null, which is what the null checks in the request
        // callbacks rely on.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onClick(View v) {
        // The default control clears the sort. Each other control switches to its own sort with
        // sortType "1", and a repeat tap flips sortType between "1" and "2".
        switch (v.getId()) {
            case R.id.tvZh:
                sortBy = null;
                sortType = null;
                refreshShow();
                break;
            case R.id.llXl:
                // Example: from the default, a tap gives sortBy "1" and sortType "1", a second tap
                // gives sortType "2", and a third gives "1" again; after a price sort, the first
                // tap starts again at "1"/"1".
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
                // This mirrors the sales control: from the default or a sales sort a tap sets
                // sortBy "2" with sortType "1", and repeat taps flip sortType.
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
     * Highlights the active control in main_color and greys the others. The active control's arrow
     * shows ic_px_down when sortType is "1" and ic_px_up otherwise, and the inactive controls show
     * ic_px. It then reloads from page 1.
     */
    private void refreshShow() {
        if (sortBy != null) {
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
            tvJg.setTextColor(getContext().getResources().getColor(R.color.txt_66));
            ivJg.setImageResource(R.mipmap.ic_px);
            tvXl.setTextColor(getContext().getResources().getColor(R.color.txt_66));
            ivXl.setImageResource(R.mipmap.ic_px);
            tvZh.setTextColor(getContext().getResources().getColor(R.color.main_color));
        }

        // autoRefresh goes through onRefresh, which sets page to 1 so the results for the new sort
        // replace the old list.
        refreshLayout.autoRefresh();
    }
}
