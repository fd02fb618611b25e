/*
 * Shows a two-column staggered grid of DataListBean items for the category id passed in the
 * arguments, paged from Url.djuList with pull-to-refresh and load-more. Four sort controls write a
 * sort code into type, and refreshShow restarts at page 1, reloads and recolors the controls.
 * getList posts sort, cateId and pageNo, and its callback keeps the page and sort it asked for, so
 * a reply that arrives after the user has moved on is dropped. page, totalPage, type and listBeans
 * are shared by the listeners and the callback, and listBeans is the list the adapter shows, so it
 * is changed in place and the adapter notified.
 */
package com.dorrivik.yqb.ui.fragment.video;

import android.graphics.Color;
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
import com.dorrivik.yqb.adapter.DjAdapter;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.CachableFrg;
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

public class DjListFra extends CachableFrg implements View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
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
     * Last page requested, counted from 1; load-more raises it before the request and a failed
     * load-more lowers it back.
     */
    private int page = 1;
    /**
     * Page count from the last accepted reply; it starts at 1, so load-more sends nothing until a
     * reply reports more pages.
     */
    private int totalPage = 1;
    DjAdapter adapter;
    /**
     * Sort code sent as "sort": 0 and 1 come from tvMr and tvZx, 2 and 3 from llJg, 4 and 5 from
     * llXl; it starts at 0.
     */
    private int type;
    /**
     * The list handed to DjAdapter; it is only cleared and appended to, never replaced, so the
     * adapter always shows this same list.
     */
    List<DataListBean> listBeans;
    private String id;

    @Override
    protected void initView() {
        // The arguments must carry "id"; it is sent as cateId on every request.
        id = getArguments().getString("id");
        listBeans = new ArrayList<>();
        // Two columns laid out vertically (orientation 1).
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, 1));
        recyclerView.addItemDecoration(new SpacingItemDecoration(2, AppUtil.dip2px(getContext(), 10), true));
        adapter = new DjAdapter(listBeans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Bundle bundle = new Bundle();
                // Position i indexes listBeans directly, because it is the adapter's own list; the
                // item's id goes to DjDetailFra under "id".
                bundle.putString("id", listBeans.get(i).id);
                ActivitySwitcher.startFragment(getActivity(), DjDetailFra.class, bundle);
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: with totalPage 3 and page 3 the no-more footer shows and nothing is
                // sent; with page 2 it steps to 3 and fetches that page.
                if (page >= totalPage) {
                    refreshlayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes onSuccess clear the list before adding, and clearing
                // the no-more flag lets load-more run again.
                page = 1;
                getList();
                refreshlayout.setNoMoreData(false);
            }

        });
        tvMr.setOnClickListener(this);
        tvZx.setOnClickListener(this);
        llJg.setOnClickListener(this);
        llXl.setOnClickListener(this);

        // First load: page 1 with sort 0.
        getList();
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("sort", type);
        map.put("cateId", id);
        map.put("pageNo", page + "");
        // Copies of this request's page and sort; the callbacks compare them with the live fields
        // to tell a stale reply from the current one.
        final int reqPage = page;
        final int reqType = type;
        mOkHttpHelper.post_json(getContext(), Url.djuList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // On failure the spinners stop and this load-more page is stepped back, unless a
                // newer request has moved page or sort on. The list and totalPage are kept.
                if (reqPage == page && reqType == type && page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Drops a reply for a page or sort the user has left. Example: page 2 under sort 0
                // is in flight, then tapping tvZx sets type 1 and page 1; the old reply has
                // reqPage 2 and reqType 0, so it returns without touching the list, and the newer
                // request finishes the spinners.
                if (reqPage != page || reqType != type) {
                    return;
                }
                // If totalPage is empty, the previous count is kept.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }

                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                // Page 1 replaces the list; later pages append to it.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }

                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                    adapter.notifyDataSetChanged();
                }

                // The empty-state layout shows when nothing is in the list after merging, for
                // example page 1 with a null or empty dataList.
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
                // Same rule as onFailure: only this request's own load-more page is stepped back.
                if (reqPage == page && reqType == type && page > 1) {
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

    /**
     * Starts the current sort again from page 1, then recolors. The control for type turns #FF9C01
     * and the others #333333. The ivJg and ivXl icons show ic_px_up2 for codes 2 and 4,
     * ic_px_down2 for 3 and 5, and ic_px_no otherwise. An unknown code only reloads.
     */
    private void refreshShow() {
        page = 1;
        getList();
        refreshLayout.setNoMoreData(false);
        switch (type) {
            case 0:
                tvMr.setTextColor(Color.parseColor("#FF9C01"));
                tvZx.setTextColor(Color.parseColor("#333333"));
                tvJg.setTextColor(Color.parseColor("#333333"));
                ivJg.setImageResource(R.mipmap.ic_px_no);
                tvXl.setTextColor(Color.parseColor("#333333"));
                ivXl.setImageResource(R.mipmap.ic_px_no);
                break;
            case 1:
                tvZx.setTextColor(Color.parseColor("#FF9C01"));
                tvMr.setTextColor(Color.parseColor("#333333"));
                tvJg.setTextColor(Color.parseColor("#333333"));
                ivJg.setImageResource(R.mipmap.ic_px_no);
                tvXl.setTextColor(Color.parseColor("#333333"));
                ivXl.setImageResource(R.mipmap.ic_px_no);
                break;
            case 2:
                tvJg.setTextColor(Color.parseColor("#FF9C01"));
                tvZx.setTextColor(Color.parseColor("#333333"));
                tvMr.setTextColor(Color.parseColor("#333333"));
                ivJg.setImageResource(R.mipmap.ic_px_up2);
                tvXl.setTextColor(Color.parseColor("#333333"));
                ivXl.setImageResource(R.mipmap.ic_px_no);
                break;
            case 3:
                tvJg.setTextColor(Color.parseColor("#FF9C01"));
                tvZx.setTextColor(Color.parseColor("#333333"));
                tvMr.setTextColor(Color.parseColor("#333333"));
                ivJg.setImageResource(R.mipmap.ic_px_down2);
                tvXl.setTextColor(Color.parseColor("#333333"));
                ivXl.setImageResource(R.mipmap.ic_px_no);
                break;
            case 4:
                tvXl.setTextColor(Color.parseColor("#FF9C01"));
                tvZx.setTextColor(Color.parseColor("#333333"));
                tvMr.setTextColor(Color.parseColor("#333333"));
                ivJg.setImageResource(R.mipmap.ic_px_no);
                tvJg.setTextColor(Color.parseColor("#333333"));
                ivXl.setImageResource(R.mipmap.ic_px_up2);
                break;
            case 5:
                tvXl.setTextColor(Color.parseColor("#FF9C01"));
                tvZx.setTextColor(Color.parseColor("#333333"));
                tvMr.setTextColor(Color.parseColor("#333333"));
                ivJg.setImageResource(R.mipmap.ic_px_no);
                tvJg.setTextColor(Color.parseColor("#333333"));
                ivXl.setImageResource(R.mipmap.ic_px_down2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvMr:
                // Tapping tvMr or tvZx again while it is already active does nothing.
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
                // llJg always reloads and flips between 3 and 2; coming from any other sort, the
                // first tap gives 3. llXl does the same with 5 and 4.
                if (type == 3) {
                    type = 2;
                } else {
                    type = 3;
                }
                refreshShow();
                break;
            case R.id.llXl:
                if (type == 5) {
                    type = 4;
                } else {
                    type = 5;
                }
                refreshShow();
                break;
        }
    }


    @Override
    protected int rootLayout() {
        return R.layout.fra_video_list;
    }
}
