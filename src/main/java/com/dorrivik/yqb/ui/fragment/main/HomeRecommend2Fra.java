/*
 * Shows a paged two-column staggered grid of videos loaded from Url.videoList, twenty per page,
 * with pull-to-refresh and load-more. The page and totalPage fields track paging: refresh resets
 * page to 1, load-more advances it until totalPage is reached, and a failed request steps it back.
 * Every loaded item is kept in dataListBeans, which videoBean also points to. A tap therefore
 * hands the play screen the whole loaded list, along with the tapped position and the current
 * page.
 */
package com.dorrivik.yqb.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.activity.HomeVideoPlayAct;
import com.dorrivik.yqb.ui.fragment.CachableFrg;
import com.dorrivik.yqb.ui.fragment.main.adapter.HomeVideoAdapter;
import com.dorrivik.yqb.utils.StringUtil;
import com.dorrivik.yqb.view.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class HomeRecommend2Fra extends CachableFrg {

    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    List<DataListBean> dataListBeans;
    HomeVideoAdapter adapter;
    private ResultBean videoBean;


    /**
     * Starts at 1, so a load-more before the first response arrives is treated as reaching the
     * last page.
     */
    private int totalPage = 1;//总页数
    private int page = 1;//当前页码

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview_white;
    }

    @Override
    protected void initView() {
        videoBean = new ResultBean();
        tvNoData.setText("暂无数据");
        dataListBeans = new ArrayList<>();
        adapter = new HomeVideoAdapter(dataListBeans);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 5));

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: with totalPage 3 and page 3, this marks the list finished and sends no
                // request. With page 2, it requests page 3.
                if (page >= totalPage) {

                    refreshlayout.setNoMoreData(true);

                    return;
                }
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getList();

                // Runs right after the request is sent, before any response, so load-more is
                // enabled again for the fresh first page.
                refreshlayout.setNoMoreData(false);
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes dataListBeans, which is the same list object as
                // videoBean.dataList.
                HomeVideoPlayAct.start(getContext(), position, videoBean, page, 0, "");
            }
        });
        getList();
    }


    private void getList() {

        // The page number and page size are sent as strings.
        Map map = new HashMap<>();
        map.put("uid", userId);
        map.put("pageNo", page + "");
        map.put("pageSize", "20");
        mOkHttpHelper.post_json(getContext(), Url.videoList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the increment from onLoadMore, so the next load-more asks for the same
                // page again. Page 1 is never lowered. Example: a failure on page 2 leaves page at
                // 1.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

                // totalPage keeps its previous value when the response leaves it empty. A
                // non-numeric value makes parseInt throw.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }


                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                // A first-page response replaces the list. This covers both the first load and a
                // refresh.
                if (page == 1) {

                    dataListBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {


                    dataListBeans.addAll(resultBean.dataList);

                    // Pointing videoBean at this same list keeps it in step with the adapter
                    // without copying.
                    videoBean.dataList = dataListBeans;
                }
                // The grid is hidden while no items are loaded.
                if (dataListBeans.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }


                adapter.notifyDataSetChanged();


            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Applies the same page rollback as onFailure, here for an error response.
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
}
