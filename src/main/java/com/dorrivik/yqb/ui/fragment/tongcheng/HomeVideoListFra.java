/*
 * Lists home videos in a two-column staggered grid with pull-to-refresh and paged load-more. Each
 * homeVideoList reply is added to two lists kept in step. listBeans drives the adapter, and
 * videoBean.dataList is what a tap hands to VideoPlayAct, together with the tapped position and
 * the current page. The listener and the callback share page and totalPage: load-more advances
 * page before the request, and a failed request steps it back.
 */
package com.dorrivik.yqb.ui.fragment.tongcheng;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.adapter.HomeVideoAdapter;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.activity.VideoPlayAct;
import com.dorrivik.yqb.ui.fragment.CachableFrg;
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
 * Video tab of the home page: the homeVideoList videos in a two-column grid; a tap plays the loaded
 * list from that video.
 */
public class HomeVideoListFra extends CachableFrg {
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;

    /**
     * Backing list of the adapter. It is changed in place, so the adapter must be notified after
     * each change.
     */
    private List<DataListBean> listBeans = new ArrayList<>();
    /**
     * Carries the same items as listBeans for the player, so item i in the grid is item i here.
     */
    private ResultBean videoBean = new ResultBean();
    private HomeVideoAdapter adapter;
    /**
     * page is the last requested page, counting from 1. totalPage comes from the server and starts
     * at 1, so load-more stops after page 1 until a reply gives a larger count.
     */
    private int page = 1, totalPage = 1;

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {
        // dataList must exist before the first reply, which clears it and adds to it.
        videoBean.dataList = new ArrayList<>();
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new HomeVideoAdapter(listBeans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // i is the adapter position. It is valid for videoBean.dataList because both lists
                // receive the same items in the same order.
                VideoPlayAct.start(getContext(), i, videoBean, page);
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalPage 3 and page 3, this marks no more data instead of
                // requesting page 4.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets to page 1 so the reply replaces the list rather than appending to it.
                // Clearing the no-more-data flag lets load-more run again on the new list.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });
        refreshLayout.autoRefresh();
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("pageNo", page + "");
        mOkHttpHelper.post_json(getContext(), Url.homeVideoList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the increment from onLoadMore: a failed page 2 sets page back to 1, so
                // the next load-more asks for page 2 again. Page 1 is not lowered. Both indicators
                // are finished so the spinners stop.
                if (page > 1) page--;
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
                // A page-1 reply replaces both lists; later pages append to them.
                if (page == 1) {
                    listBeans.clear();
                    videoBean.dataList.clear();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                    videoBean.dataList.addAll(resultBean.dataList);
                }
                // The empty view depends on everything loaded so far, not on the last page.
                llNoData.setVisibility(listBeans.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                if (page > 1) page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }
}
