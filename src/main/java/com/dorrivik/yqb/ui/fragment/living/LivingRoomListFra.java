/*
 * Shows one category's live rooms in a two-column grid with pull-to-refresh and paged loading.
 * initView reads the category id from the arguments, attaches an adapter over listBeans and
 * triggers a refresh. That refresh calls roomList for page 1. roomList fetches a page and appends
 * it to listBeans, which the adapter reads directly. The callbacks keep page and totalPage in
 * step. Tapping a room first asks the server whether that room is still live: a live room opens
 * the viewer, and an ended room is removed from the grid.
 */
package com.dorrivik.yqb.ui.fragment.living;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.activity.LookLiveAct;
import com.dorrivik.yqb.ui.fragment.CachableFrg;
import com.dorrivik.yqb.ui.fragment.living.adapter.LivingRoomAdapter;
import com.dorrivik.yqb.utils.StringUtil;
import com.dorrivik.yqb.utils.ToastUtil;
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
 * 列表
 */
public class LivingRoomListFra extends CachableFrg {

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
    LivingRoomAdapter adapter;
    /**
     * This is the same list object the adapter displays, so the code changes it in place and then
     * calls notifyDataSetChanged.
     */
    List<DataListBean> listBeans;

    private String categoryId;
    /**
     * page is the last page requested, counted from 1. totalPage comes from the server and starts
     * at 1 until a response provides it.
     */
    private int page = 1;
    private int totalPage = 1;


    @Override
    protected void initView() {
        // LivingRoomFra passes "" for the follow tab, "0" for the general tab, or a server
        // category id.
        categoryId = getArguments().getString("categoryId");

        listBeans = new ArrayList<>();
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new LivingRoomAdapter(R.layout.item_living_room, listBeans);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                checkRoomState(position);

            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more stops once the last known page is reached. For example, with page 2
                // and totalPage 3, page becomes 3 and is requested. With page 3 and totalPage 3,
                // the no-more-data state is shown instead.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    roomList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and clears the no-more-data flag so load-more works
                // again.
                page = 1;
                roomList();
                refreshLayout.setNoMoreData(false);
            }
        });
        // autoRefresh fires onRefresh, which makes the first page load happen with no user
        // gesture.
        refreshLayout.autoRefresh();
    }

    private void roomList() {
        Map map = new HashMap<>();
        map.put("uid", userId);
        map.put("categoryId", categoryId);
        // The page number is sent as a string.
        map.put("pageNo", "" + page);

        mOkHttpHelper.post_json(getContext(), Url.roomList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the increment made by load-more, so the next load-more asks for the same
                // page again. For example, a failed page 3 puts page back to 2. Page 1 is never
                // lowered.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean result) {
                // totalPage is kept at its previous value when the response has no total.
                if (!StringUtil.isEmpty(result.totalPage)) {
                    totalPage = Integer.parseInt(result.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A first-page result replaces the list rather than adding to it.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (result.dataList != null) {
                    listBeans.addAll(result.dataList);
                }
                // The empty layout is shown instead of the grid when no rooms have been loaded.
                if (listBeans.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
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

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }

    /**
     * 检查直播间状态
     */
    private void checkRoomState(int position) {
        // The bean is read before the request, so the later removal uses this object and not an
        // index that may have shifted meanwhile.
        DataListBean bean = listBeans.get(position);
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", bean.roomId);
        params.put("anchorId", bean.anchorId);
        params.put("title", bean.title);
        mOkHttpHelper.post_json(getContext(), Url.checkRoomState, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean result) {
                // State "1" opens the viewer with the room id, anchor id and title. Any other
                // state drops the room from the grid and shows a notice.
                if (result.state.equals("1")) {//直播存在
                    Bundle bundle = new Bundle();
                    bundle.putString("roomId", bean.roomId);
                    bundle.putString("anchorId", bean.anchorId);
                    bundle.putString("title", bean.title);
                    ActivitySwitcher.start(getActivity(), LookLiveAct.class, bundle);
                } else {
                    listBeans.remove(bean);
                    adapter.notifyDataSetChanged();
                    ToastUtil.show("直播已结束");
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }
}
