/*
 * Shows a two-column grid of shops for one category, loaded page by page from Url.tcShopList and
 * re-sorted by four sort controls. The refresh layout drives loading: a refresh resets page to 1,
 * a load-more advances page while it is below totalPage, and both call getList. The getList
 * callback merges the rows into listBeans and switches between the grid and the empty-state view.
 * Sort clicks set type and call refreshShow, which recolours the controls and calls autoRefresh so
 * the new sort is fetched from page 1. The fields page, totalPage, type, cateId and listBeans are
 * shared by these callbacks.
 */
package com.dorrivik.yqb.ui.fragment.tongcheng;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.yqb.AppConsts;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.tongcheng.adapter.TcItemAdapter;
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

/**
 * 分类相关商家列表
 */
public class ClassifyShopListFra extends TitleFragment implements View.OnClickListener {
    /**
     * 1-based page last requested; stepped back by one when a later page fails, so the next
     * load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Page count last reported by the server; it starts at 1, so a load-more before any success is
     * answered with no-more-data.
     */
    private int totalPage = 1;
    /**
     * Category id from the "cateId" argument, sent with every list request.
     */
    private String cateId;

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

    @BindView(R.id.tvMr)
    TextView tvMr;
    @BindView(R.id.tvZx)
    TextView tvZx;
    @BindView(R.id.tvJg)
    TextView tvJg;
    @BindView(R.id.ivJg)
    ImageView ivJg;
    @BindView(R.id.llJg)
    LinearLayout llJg;
    @BindView(R.id.tvXl)
    TextView tvXl;
    @BindView(R.id.ivXl)
    ImageView ivXl;
    @BindView(R.id.llXl)
    LinearLayout llXl;

    /**
     * Built over listBeans; getList changes that list in place and then calls
     * notifyDataSetChanged.
     */
    TcItemAdapter adapter;
    /**
     * Rows shown in the grid; getList clears it on page 1 and appends each later page, so a grid
     * position is also an index here for item clicks.
     */
    List<DataListBean> listBeans;
    /**
     * Sort code 0–5 sent as "sort": tvMr sets 0, tvZx sets 1, llJg sets 2 or 3, llXl sets 4 or 5,
     * and refreshShow maps each value to one highlight state.
     */
    private int type;

    Unbinder unbinder;

    @Override
    public String getTitleName() {
        // Default title; initView replaces the title text with the "name" argument when one is
        // given.
        return "酒店";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_shoplist_classify_tc, container, false);
        // Binding must happen before initView, which uses the bound views; the Unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // getArguments() is dereferenced directly, so the fragment must be started with an
        // arguments Bundle.
        String name = getArguments().getString("name");
        cateId = getArguments().getString("cateId");
        if (name != null) {
            act.titleTv.setText(name);
        }
        listBeans = new ArrayList<>();
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Spacing for 2 spans of 10dp, converted to pixels with AppUtil.dip2px to match the
        // two-column layout.
        recyclerView.addItemDecoration(new SpacingItemDecoration(2, AppUtil.dip2px(getContext(), 10), true));
        adapter = new TcItemAdapter(listBeans);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Opens the shop detail with the tapped row's id under "id".
                bundle.putString("id", listBeans.get(position).id);
                ActivitySwitcher.startFragment(getActivity(), YxShopDetailFra.class, bundle);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalPage 3 and page 3, the footer is set to no-more-data and no
                // request is sent; with page 2, page becomes 3 and getList fetches it.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page = page + 1;
                    getList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts over at page 1, and getList clears the old rows on success; the
                // no-more flag is reset so load-more works again.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });

        tvMr.setOnClickListener(this);
        tvZx.setOnClickListener(this);
        llJg.setOnClickListener(this);
        llXl.setOnClickListener(this);

        // Starts the first load through the refresh listener rather than calling getList directly,
        // so the refresh indicator is shown.
        refreshLayout.autoRefresh();
    }

    /**
     * Posts one page request with the category, the city from AppConsts.tcCity, the inherited lng
     * and lat, the sort type and the page number as a string.
     */
    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("cateId", cateId);
        map.put("city", AppConsts.tcCity);
        map.put("lon", lng);
        map.put("lat", lat);
        map.put("sort", type);
        map.put("pageNo", page + "");
        mOkHttpHelper.post_json(getContext(), Url.tcShopList, map, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the increment made by onLoadMore so a retry asks for the same page; page
                // 1 is left as is.
                if (page > 1) {
                    page = page - 1;
                }
                // Both finish calls are made so that whichever indicator is running stops, whether
                // the request came from a refresh or a load-more.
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

                // Page 1 replaces the list and later pages append: page 1 with 10 rows followed by
                // page 2 with 10 rows leaves 20 rows.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                    adapter.notifyDataSetChanged();
                }
                // The empty state shows only when nothing is left after the merge, such as a first
                // page whose dataList is null or empty.
                if (listBeans.size() > 0) {
                    llNoData.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Same rollback as onFailure, for an error response.
                if (page > 1) {
                    page = page - 1;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Colours the selected sort option #FF9C01 and the rest #333333, and sets the price and sales
     * arrows to match type, then reloads the list with that sort.
     */
    private void refreshShow() {
        // Cases 2 and 3 differ only in the ivJg image (ic_px_up2 versus ic_px_down2), and cases 4
        // and 5 the same way for ivXl.
        switch (type) {
            case 0: {
                tvMr.setTextColor(Color.parseColor("#FF9C01"));
                tvZx.setTextColor(Color.parseColor("#333333"));
                tvJg.setTextColor(Color.parseColor("#333333"));
                ivJg.setImageResource(R.mipmap.ic_px_no);
                tvXl.setTextColor(Color.parseColor("#333333"));
                ivXl.setImageResource(R.mipmap.ic_px_no);
                break;
            }
            case 1: {
                tvZx.setTextColor(Color.parseColor("#FF9C01"));
                tvMr.setTextColor(Color.parseColor("#333333"));
                tvJg.setTextColor(Color.parseColor("#333333"));
                ivJg.setImageResource(R.mipmap.ic_px_no);
                tvXl.setTextColor(Color.parseColor("#333333"));
                ivXl.setImageResource(R.mipmap.ic_px_no);
                break;
            }
            case 2: {
                tvJg.setTextColor(Color.parseColor("#FF9C01"));
                tvZx.setTextColor(Color.parseColor("#333333"));
                tvMr.setTextColor(Color.parseColor("#333333"));
                ivJg.setImageResource(R.mipmap.ic_px_up2);
                tvXl.setTextColor(Color.parseColor("#333333"));
                ivXl.setImageResource(R.mipmap.ic_px_no);
                break;
            }
            case 3: {
                tvJg.setTextColor(Color.parseColor("#FF9C01"));
                tvZx.setTextColor(Color.parseColor("#333333"));
                tvMr.setTextColor(Color.parseColor("#333333"));
                ivJg.setImageResource(R.mipmap.ic_px_down2);
                tvXl.setTextColor(Color.parseColor("#333333"));
                ivXl.setImageResource(R.mipmap.ic_px_no);
                break;
            }
            case 4: {
                tvXl.setTextColor(Color.parseColor("#FF9C01"));
                tvZx.setTextColor(Color.parseColor("#333333"));
                tvMr.setTextColor(Color.parseColor("#333333"));
                ivJg.setImageResource(R.mipmap.ic_px_no);
                tvJg.setTextColor(Color.parseColor("#333333"));
                ivXl.setImageResource(R.mipmap.ic_px_up2);
                break;
            }
            case 5: {
                tvXl.setTextColor(Color.parseColor("#FF9C01"));
                tvZx.setTextColor(Color.parseColor("#333333"));
                tvMr.setTextColor(Color.parseColor("#333333"));
                ivJg.setImageResource(R.mipmap.ic_px_no);
                tvJg.setTextColor(Color.parseColor("#333333"));
                ivXl.setImageResource(R.mipmap.ic_px_down2);
                break;
            }
        }
        // Reloads after type changes; the refresh listener resets page to 1, so rows fetched under
        // the old sort are replaced.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvMr:
                // Tapping tvMr or tvZx when it is already selected does nothing and sends no
                // request.
                if (type != 0) {
                    type = 0;
                    refreshShow();
                }
                break;
            case R.id.tvZx:
                if (type != 1) {
                    type = 1;
                    refreshShow();
                }
                break;
            case R.id.llJg:
                // llJg alternates between 3 and 2 and reloads on every tap; from any other sort
                // the first tap picks 3, for example type 0 → 3 → 2 → 3.
                if (type == 3) {
                    type = 2;
                } else {
                    type = 3;
                }
                refreshShow();
                break;
            case R.id.llXl:
                // llXl works the same way: 5 on the first tap, then alternating with 4.
                if (type == 5) {
                    type = 4;
                } else {
                    type = 5;
                }
                refreshShow();
                break;
        }
    }
}
