/*
 * Shows a two-column, pageable list of the courses in one category, with a sort bar, and opens a
 * course's detail screen on tap. getList posts the category, page and sort code to Url.kcList.
 * Refresh, load-more and the sort controls all drive it through the shared page and type fields.
 * Each request remembers the page and sort it was sent with, so a late response for an older page
 * or sort is dropped, and a failed load-more rolls page back. refreshShow restarts at page 1 and
 * recolors the sort bar to match type.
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
import com.dorrivik.yqb.adapter.KcpxAdapter;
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

public class VideoListFra extends CachableFrg implements View.OnClickListener {
    @BindView(R.id.tvMr)
    TextView tvMr;
    @BindView(R.id.tvZx)
    TextView tvZx;
    @BindView(R.id.ivJg)
    ImageView ivJg;
    @BindView(R.id.tvJg)
    TextView tvJg;
    @BindView(R.id.llJg)
    LinearLayout llJg;
    @BindView(R.id.ivXl)
    ImageView ivXl;
    @BindView(R.id.tvXl)
    TextView tvXl;
    @BindView(R.id.llXl)
    LinearLayout llXl;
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

    /**
     * Page to request, sent as pageNo. It is raised before a load-more request and lowered by one
     * if that request fails while it is still the latest.
     */
    private int page = 1;
    /**
     * Last page the server reports; load-more stops once page reaches it.
     */
    private int totalPage = 1;
    /**
     * Category id from the "id" argument, sent as cateId.
     */
    private String id;
    /**
     * Sort code 0 to 5, set only by onClick: 0 for tvMr, 1 for tvZx, 2 or 3 for llJg, 4 or 5 for
     * llXl. Each pair differs only in the arrow icon shown.
     */
    private int type;
    /**
     * Shared with the adapter and changed in place, so every change is followed by a notify call.
     */
    List<DataListBean> listBeans;
    KcpxAdapter adapter;


    @Override
    protected int rootLayout() {
        return R.layout.fra_video_list;
    }

    @Override
    protected void initView() {
        id = getArguments().getString("id");
        listBeans = new ArrayList<>();
        // Two columns, with 10 dp spacing added by SpacingItemDecoration.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new SpacingItemDecoration(2, AppUtil.dip2px(getContext(), 10), true));
        adapter = new KcpxAdapter(listBeans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens KcDetailFra with the tapped course's id as its "id" argument.
                Bundle bundle = new Bundle();
                bundle.putString("id", listBeans.get(position).id);
                ActivitySwitcher.startFragment(getActivity(), KcDetailFra.class, bundle);
            }
        });
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Stops once page has reached totalPage. For example, with totalPage 2, one
                // load-more fetches page 2 and the next pull-up only sets no-more-data.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                // page is raised before the request is sent; onFailure and onError undo this if
                // the request fails.
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);//恢复上拉状态
            }
        });
        tvMr.setOnClickListener(this);
        tvZx.setOnClickListener(this);
        llJg.setOnClickListener(this);
        llXl.setOnClickListener(this);

        // The first load uses type 0 and page 1.
        getList();
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        // Type 0 leaves the sort key out of the request entirely.
        if (type != 0) {
            map.put("sort", type);
        }
        map.put("cateId", id);
        map.put("pageNo", "" + page);
        // Snapshot of the page and sort this request was made for. The callbacks compare it with
        // the live fields to tell whether a newer request has replaced this one.
        final int reqPage = page;
        final int reqType = type;
        mOkHttpHelper.post_json(getContext(), Url.kcList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Rolls back only if this is still the latest request and it was a load-more. For
                // example, a failed page 3 returns page to 2, so the next pull-up asks for page 3
                // again; page never drops below 1.
                if (reqPage == page && reqType == type && page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // A response for a page or sort that has changed since it was sent is dropped
                // whole, including the finish calls. Two requests with the same page and sort both
                // pass this check.
                if (reqPage != page || reqType != type) {
                    return;
                }
                // totalPage keeps its old value when the response omits it; a non-numeric value
                // makes parseInt throw.
                if (!StringUtil.isEmpty(bean.totalPage)) {
                    totalPage = Integer.parseInt(bean.totalPage);
                }

                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                // On page 1 the list is replaced, so switching sort or refreshing drops the old
                // rows before the new ones are added.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }

                if (bean.dataList != null) {
                    listBeans.addAll(bean.dataList);
                    adapter.notifyDataSetChanged();
                }

                // When the list is empty, the no-data view is shown in place of the recycler.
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
                // Same rollback rule as onFailure.
                if (reqPage == page && reqType == type && page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Restarts at page 1 for the new type and re-enables load-more. It then highlights the active
     * control in #FF9C01 and resets the others to #333333; price and sales also switch their arrow
     * icon. A type outside 0 to 5 still reloads but changes no colors.
     */
    private void refreshShow() {
        page = 1;
        getList();
        refreshLayout.setNoMoreData(false);
        switch (type) {
            case 0:
                //默认
                tvMr.setTextColor(Color.parseColor("#FF9C01"));
                tvZx.setTextColor(Color.parseColor("#333333"));
                tvJg.setTextColor(Color.parseColor("#333333"));
                ivJg.setImageResource(R.mipmap.ic_px_no);
                tvXl.setTextColor(Color.parseColor("#333333"));
                ivXl.setImageResource(R.mipmap.ic_px_no);
                break;
            case 1:
                //最新
                tvZx.setTextColor(Color.parseColor("#FF9C01"));
                tvMr.setTextColor(Color.parseColor("#333333"));
                tvJg.setTextColor(Color.parseColor("#333333"));
                ivJg.setImageResource(R.mipmap.ic_px_no);
                tvXl.setTextColor(Color.parseColor("#333333"));
                ivXl.setImageResource(R.mipmap.ic_px_no);
                break;
            case 2:
                //价格
                tvJg.setTextColor(Color.parseColor("#FF9C01"));
                tvZx.setTextColor(Color.parseColor("#333333"));
                tvMr.setTextColor(Color.parseColor("#333333"));
                // ic_px_up2 marks type 2 and ic_px_down2 marks type 3; the sales pair 4 and 5
                // follows the same pattern.
                ivJg.setImageResource(R.mipmap.ic_px_up2);
                tvXl.setTextColor(Color.parseColor("#333333"));
                ivXl.setImageResource(R.mipmap.ic_px_no);
                break;
            case 3:
                //价格
                tvJg.setTextColor(Color.parseColor("#FF9C01"));
                tvZx.setTextColor(Color.parseColor("#333333"));
                tvMr.setTextColor(Color.parseColor("#333333"));
                ivJg.setImageResource(R.mipmap.ic_px_down2);
                tvXl.setTextColor(Color.parseColor("#333333"));
                ivXl.setImageResource(R.mipmap.ic_px_no);
                break;
            case 4:
                //销量
                tvXl.setTextColor(Color.parseColor("#FF9C01"));
                tvZx.setTextColor(Color.parseColor("#333333"));
                tvMr.setTextColor(Color.parseColor("#333333"));
                ivJg.setImageResource(R.mipmap.ic_px_no);
                tvJg.setTextColor(Color.parseColor("#333333"));
                ivXl.setImageResource(R.mipmap.ic_px_up2);
                break;
            case 5:
                //销量
                tvXl.setTextColor(Color.parseColor("#FF9C01"));
                tvZx.setTextColor(Color.parseColor("#333333"));
                tvMr.setTextColor(Color.parseColor("#333333"));
                ivJg.setImageResource(R.mipmap.ic_px_no);
                tvJg.setTextColor(Color.parseColor("#333333"));
                ivXl.setImageResource(R.mipmap.ic_px_down2);
                break;
        }
    }

    /**
     * tvMr and tvZx reload only when type actually changes, so repeated taps do nothing. llJg and
     * llXl reload on every tap and switch within their pair.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvMr:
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
                // A tap moves type 3 to 2 and any other type to 3. For example, from default a tap
                // gives 3 (down arrow), the next tap gives 2 (up arrow), and the one after gives 3
                // again.
                if (type == 3) {
                    type = 2;
                } else {
                    type = 3;
                }
                refreshShow();
                break;
            case R.id.llXl:
                // Same toggle for sales: 5 goes to 4, and any other type goes to 5.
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
