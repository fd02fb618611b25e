/*
 * Shows the user's coupons in a list with pull-to-refresh and load-more paging. getList requests
 * type "2" coupons 100 per page; page and totalPage track paging, with a refresh resetting to page
 * 1 and replacing the list and each load-more appending the next page. A failed request rolls page
 * back so the same page is asked for again. Tapping any coupon sends EVT_TOSHOPPING and closes the
 * activity, and an empty list shows the no-data view instead.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.EventCenter;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.CachableFrg;
import com.dorrivik.yqb.ui.fragment.user.adapter.UserCouponAdapter;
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
 * 优惠券列表页面
 */

public class BdCouponListFra extends CachableFrg {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.xRecyclerView)
    RecyclerView xRecyclerView;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;

    /**
     * The adapter shares listBeans, so adding to or clearing the list must be followed by
     * notifyDataSetChanged.
     */
    UserCouponAdapter adapter;
    private List<DataListBean> listBeans;
    /**
     * Starts at 1 with totalPage 1 until the server reports a total page count.
     */
    private int page = 1;
    private int totalPage = 1;

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {
        tvNoData.setText("还没有领过优惠券哦~");
        listBeans = new ArrayList<>();
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new UserCouponAdapter(getContext(), listBeans);
        adapter.setOnItemClickListener(new UserCouponAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Every item gives the same result; the position is not used.
                eventCenter.sendType(EventCenter.EventType.EVT_TOSHOPPING);
                getActivity().finish();
            }
        });
        xRecyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // With totalPage 3, load-more fetches pages 2 and 3; at page 3 it marks no more
                // data and sends no request.
                if (page >= totalPage) {
                    refreshlayout.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing the no-more-data flag lets load-more work again after an earlier end of
                // list.
                page = 1;
                getList();
                refreshlayout.setNoMoreData(false);
            }
        });
        // Fires onRefresh, which loads the first page as soon as the view is set up.
        refreshLayout.autoRefresh();
    }

    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("pageNo", page + "");
        params.put("pageSize", "100");
        params.put("type", "2");

        mOkHttpHelper.post_json(getContext(), Url.memberCouponList, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // page is raised before the request, so undoing it on failure makes the next
                // load-more ask for the same page; page 1 is never lowered.
                if (page > 1) page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean responseBean) {
                // An empty totalPage keeps the previous count.
                if (!StringUtil.isEmpty(responseBean.totalPage)) {
                    totalPage = Integer.parseInt(responseBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 replaces the list; later pages are appended to it.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (responseBean.dataList != null) {
                    listBeans.addAll(responseBean.dataList);
                }
                // Checked after appending, so the no-data view shows only when no page so far has
                // returned any coupons.
                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    xRecyclerView.setVisibility(View.GONE);
                } else {
                    llNoData.setVisibility(View.GONE);
                    xRecyclerView.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Same rollback as onFailure, so an error response also leaves page at the last
                // page loaded.
                if (page > 1) page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
