/*
 * Shows home-page live rooms in a two-column grid with pull to refresh and paged loading. initView
 * sets up the adapter over listBeans and calls autoRefresh, whose refresh callback resets page to
 * 1 and calls roomList, while load-more raises page until it reaches totalPage. roomList replaces
 * the list on page 1 and appends to it otherwise. Tapping a room calls checkRoomState, which
 * either opens LookLiveAct or drops the room from the list.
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
 * 首页直播间列表
 */
public class HomeLivingRoomListFra extends CachableFrg {
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    LivingRoomAdapter adapter;
    /**
     * Shared with the adapter; every change is followed by notifyDataSetChanged.
     */
    List<DataListBean> listBeans;

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {
        listBeans = new ArrayList();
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
                // Stops once the last page is loaded: with page 3 and totalPage 3, no request is
                // made and the footer shows no more data.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                roomList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts from page 1 and re-enables load-more, which an earlier
                // last page may have turned off.
                page = 1;
                roomList();
                refreshLayout.setNoMoreData(false);
            }
        });
        // Triggers onRefresh above, so the first page loads as soon as the view is set up.
        refreshLayout.autoRefresh();
    }

    /**
     * page is the page last requested; totalPage starts at 1 and is updated from each successful
     * response.
     */
    private int page = 1;
    private int totalPage = 1;

    /**
     * 直播间列表
     */
    private void roomList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("ishome", "1");
        map.put("categoryId", "0");
        // pageNo is sent as a string.
        map.put("pageNo", page + "");
        mOkHttpHelper.post_json(getContext(), Url.roomList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Both indicators are stopped on failure and on error as well, since either a
                // refresh or a load-more may be in progress.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
//                总页数
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    // A blank totalPage keeps the previous value.
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 replaces the list, so a refresh never stacks fresh rows under old ones.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                // The empty view is shown only when nothing is listed after the merge, for example
                // when page 1 comes back with no dataList.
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
            public void onError(Response response, int errorCode, Exception e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    /**
     * 查看直播间状态并进入直播间
     */
    private void checkRoomState(int pos) {
        // The bean is captured before the request, so the callback acts on this room even if
        // positions shift in the meantime.
        DataListBean bean = listBeans.get(pos);
        Map<String, Object> map = new HashMap<>();
        // roomId, anchorId and title are sent to the server and, when the room is live, passed on
        // unchanged to LookLiveAct.
        map.put("roomId", bean.roomId);
        map.put("anchorId", bean.anchorId);
        map.put("title", bean.title);
        mOkHttpHelper.post_json(getContext(), Url.checkRoomState, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean result) {
                // Only state "1" opens the viewer. Any other state drops the clicked row, if
                // still listed, and tells the user the live has ended.
                if (result.state.equals("1")) {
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
            public void onResponse(Response response) {
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }
}
