/*
 * Shows an anchor's past live-room records in a three-column grid, loaded page by page from
 * Url.roomLog through a pull-to-refresh layout. The author id comes from the fragment arguments.
 * Refresh resets to page 1 and load-more advances the page until it reaches totalPage, and both go
 * through videoList. A reply replaces the list on page 1 and appends to it otherwise, then
 * switches between the grid and the empty-state panel. page and totalPage are shared by the
 * listeners and the network callbacks, and a failed load-more rolls page back so it can be
 * retried.
 */
package com.dorrivik.yqb.ui.activity.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.activity.adapter.UserHomeLivingRecordAdapter;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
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

public class UserHomeLivingRecordFra extends TitleFragment {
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
    private UserHomeLivingRecordAdapter adapter;
    private List<DataListBean> listBeans;
    private String authorId;
    /**
     * One-based index of the last page requested; the listeners and the callbacks all read and
     * change it.
     */
    private int page = 1;
    /**
     * Starts at 1, so load-more stays off until a reply reports a larger count.
     */
    private int totalPage = 1;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // rootView belongs to the base class; the views must be bound before initView touches
        // them.
        rootView = inflater.inflate(R.layout.fra_userhome_video, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // The fragment must be created with arguments holding authorId, otherwise getArguments()
        // returns null and this line throws.
        authorId = getArguments().getString("authorId");
        listBeans = new ArrayList<>();
        adapter = new UserHomeLivingRecordAdapter(getContext(), listBeans);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Five pixels on every side of each cell, so neighbouring cells end up ten pixels apart
        // and the grid edges get five.
        recyclerView.addItemDecoration(new SpacesItemDecoration(5));
        recyclerView.setAdapter(adapter);
        // Taps on a record currently do nothing.
        adapter.setOnItemClickListener(new UserHomeLivingRecordAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalPage 3, load-more runs for pages 2 and 3, and the next pull
                // marks no more data without sending a request.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                videoList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                videoList();
                // Turns load-more back on after an earlier pull switched it off at the last page.
                refreshLayout.setNoMoreData(false);
            }
        });
        // Triggers onRefresh, so the first page loads as soon as the view is built.
        refreshLayout.autoRefresh();
    }

    private void videoList() {
        Map<String, String> params = new HashMap<>();
        params.put("anchor_id", authorId);
        params.put("pageNo", page + "");
        // Captured so the callbacks know which page this request was for, even if page changes
        // before the reply arrives.
        final int requestPage = page;
        mOkHttpHelper.post_json(getContext(), Url.roomLog, params, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the increment from onLoadMore only if no other request has moved page
                // since. For example, if page 3 fails while page is still 3, page drops back to 2,
                // but after a refresh has reset page to 1 nothing changes.
                if (requestPage > 1 && page == requestPage) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    // An empty value leaves the previous totalPage in place; a non-numeric one
                    // makes Integer.parseInt throw.
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                // Both finish calls run so that whichever gesture started the request stops its
                // indicator.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Checks the current page rather than requestPage, so a first-page reply clears
                // the old rows before its own rows are added.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                // Decided after merging, so an empty later page still leaves the earlier rows
                // visible.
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
                if (requestPage > 1 && page == requestPage) {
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

    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State
                state) {
            outRect.top = space;
            outRect.bottom = space;
            outRect.left = space;
            outRect.right = space;
        }
    }
}
