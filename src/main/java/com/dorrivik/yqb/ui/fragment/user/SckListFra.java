/*
 * Shows a paged, pull-to-refresh list of articles for one category, whose id arrives in the
 * fragment arguments. initView wires the adapter, the refresh and load-more listener, and the
 * child-click handlers, then calls autoRefresh, which triggers the first load. productList posts
 * the category and current page. Its callbacks keep page and totalPage consistent, replace the
 * list on page 1 or append otherwise, and switch between the list and the empty view. onPause
 * stops any video players.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.activity.GoodsDetailActivity;
import com.dorrivik.yqb.ui.activity.VideoPlayActivity;
import com.dorrivik.yqb.ui.fragment.CachableFrg;
import com.dorrivik.yqb.ui.fragment.user.adapter.SckAdapter;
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

public class SckListFra extends CachableFrg {
    SckAdapter adapter;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    private String categoryId;
    /**
     * page is the page last requested; totalPage is taken from the latest reply. Both start at 1,
     * so load-more before any reply reports no more data.
     */
    private int page = 1;
    private int totalPage = 1;
    /**
     * The same list instance is handed to the adapter, so callbacks mutate it in place and then
     * notify. Reassigning it would detach it from the adapter.
     */
    List<DataListBean> listBeans;

    @Override
    protected void initView() {
        // Requires arguments holding categoryId, as SckFra supplies. Without a Bundle this line
        // throws.
        categoryId = getArguments().getString("categoryId");

        listBeans = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SckAdapter(R.layout.item_sck, listBeans, getActivity());
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example with totalPage 3: pages 2 and 3 load, then at page 3 no request is sent
                // and the footer shows no more data.
                if (page >= totalPage) {
                    refreshlayout.setNoMoreData(true);
                    return;
                }
                page++;
                productList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                productList();
                // Resets the no-more flag so load-more works again after a refresh, even if the
                // last page had been reached.
                refreshlayout.setNoMoreData(false);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the video frame and the product title react. position indexes listBeans,
                // which is the adapter's own data.
                switch (view.getId()) {
                    case R.id.flVedio:
                        Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
                        intent.putExtra("video", listBeans.get(position).videoUrl);
                        intent.putExtra("videoImage", listBeans.get(position).videoLogo);
                        startActivity(intent);
                        // Called right after startActivity so the zoom animation applies to this
                        // transition.
                        getActivity().overridePendingTransition(R.anim.anim_zoom_in, R.anim.anim_zoom_out);
                        break;
                    case R.id.tvProductTitle://商品详情
                        Bundle bundle = new Bundle();
                        bundle.putString("Id", listBeans.get(position).productId);
                        ActivitySwitcher.start(getContext(), GoodsDetailActivity.class, bundle);
                        break;
                }
            }
        });

        // Fires onRefresh, which sets page 1 and performs the first request.
        refreshLayout.autoRefresh();
    }

    /**
     * 文章列表
     */
    private void productList() {
        Map<String, Object> map = new HashMap<>();
        map.put("categoryId", categoryId);
        map.put("pageNo", "" + page);
        mOkHttpHelper.post_json(getContext(), Url.articleList, map, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the page++ from onLoadMore so the next load-more retries the same page.
                // Example: page 2 fails and goes back to 1. Page never drops below 1.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // totalPage keeps its old value when the reply omits it. A non-numeric value makes
                // parseInt throw.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 replaces the list; any later page is appended after it.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                    adapter.notifyDataSetChanged();
                }

                // The empty view shows only when nothing has loaded at all, not when a later page
                // is empty.
                if (listBeans.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Same rollback as onFailure, for replies the server reports as errors.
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
    public void onPause() {
        super.onPause();
        // Releases the video players when the fragment leaves the foreground, so playback does not
        // continue out of sight.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected int rootLayout() {
        // This layout must contain every id bound by SckListFra_ViewBinding.
        return R.layout.layout_recyclerview;
    }
}
