/*
 * Lists an author's videos in a three-column grid, paged from Url.videoList with the viewer's
 * userId and the authorId argument, and opens VideoPlayAct on a tap. Refresh resets page to 1,
 * load-more advances it until totalPage, and each reply either replaces or extends the shown list.
 * Alongside the adapter's list it keeps videoBean, a ResultBean whose dataList holds the same
 * items in the same order. videoBean is handed to the player together with the tapped position and
 * the current page. The layout and view setup are supplied to the CachableFrg base through
 * rootLayout and initView.
 */
package com.dorrivik.yqb.ui.activity.fragment;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.activity.VideoPlayAct;
import com.dorrivik.yqb.ui.activity.adapter.UserHomeVideoAdapter;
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

public class UserHomeVideoFra extends CachableFrg {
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
    private UserHomeVideoAdapter adapter;
    private List<DataListBean> listBeans;
    private String authorId;
    private int page = 1;
    private int totalPage = 1;
    /**
     * Holds the same items as listBeans in ResultBean form for VideoPlayAct. Both lists must be
     * cleared and appended together so that a grid position indexes the same item in each.
     */
    ResultBean videoBean;

    @Override
    protected int rootLayout() {
        // The same layout as the live-record fragment, so both bind the same view ids.
        return R.layout.fra_userhome_video;
    }

    @Override
    protected void initView() {
        authorId = getArguments().getString("authorId");
        listBeans = new ArrayList<>();
        adapter = new UserHomeVideoAdapter(getContext(), listBeans);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.addItemDecoration(new SpacesItemDecoration(5));
        recyclerView.setAdapter(adapter);
        videoBean = new ResultBean();
        // Created here because onSuccess clears and appends to dataList without a null check.
        videoBean.dataList = new ArrayList<>();
        adapter.setOnItemClickListener(new UserHomeVideoAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // position is the adapter position and is valid in videoBean.dataList only while
                // the two lists stay in step; page tells the player how far loading has got.
                VideoPlayAct.start(getContext(), position, videoBean, page);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With totalPage still 1 before the first reply, load-more does nothing until the
                // server reports more pages.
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
                // Turns load-more back on after an earlier pull set no-more-data.
                refreshLayout.setNoMoreData(false);
            }
        });
        refreshLayout.autoRefresh();
    }

    private void videoList() {
        Map<String, String> params = new HashMap<>();
        // userId comes from the base class and identifies the viewer; author_id selects whose
        // videos are listed.
        params.put("uid", userId);
        params.put("author_id", authorId);
        params.put("pageNo", page + "");
        mOkHttpHelper.post_json(getContext(), Url.videoList, params, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Rolls back the onLoadMore increment so the same page is requested next time; for
                // example, a failed page 3 returns page to 2. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A missing count keeps the previous totalPage; a non-numeric one makes parseInt
                // throw.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (page == 1) {
                    listBeans.clear();
                    // the player list must follow the grid, not keep the old pages
                    videoBean.dataList.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    // Appended to both lists in the same order, which keeps grid positions and
                    // player positions aligned.
                    videoBean.dataList.addAll(resultBean.dataList);
                    listBeans.addAll(resultBean.dataList);
                }
                // Checked after merging, so only an empty first page shows the no-data panel.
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

    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State
                state) {
            // Applies five pixels to every side of each cell, so two neighbours sit ten pixels
            // apart.
            outRect.top = space;
            outRect.bottom = space;
            outRect.left = space;
            outRect.right = space;
        }
    }
}
