/*
 * Shows a paged list of goods reviews for the item whose id arrives in the fragment arguments,
 * inside a pull-to-refresh layout. initView sets up the list and the refresh/load-more listener,
 * then fetches page 1. Each fetch goes through getList, whose callback appends or replaces rows,
 * updates totalPage and switches between the list and the empty-state view. The page and totalPage
 * fields are the shared state: the listeners advance or reset page before calling getList, and the
 * failure callbacks roll it back.
 */
package com.dorrivik.yqb.ui.fragment.tongcheng;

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
import com.dorrivik.yqb.ui.fragment.CachableFrg;
import com.dorrivik.yqb.ui.fragment.tongcheng.adapter.GoodsPjAdapter;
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

/**
 * 商品评价
 */
public class YxGoodsPjFra extends CachableFrg {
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

    GoodsPjAdapter adapter;
    List<DataListBean> listBeans;


    /**
     * One-based number of the page most recently requested, sent to the server as pageNo.
     */
    private int page = 1;
    /**
     * Page count reported by the server. Because it starts at 1, load-more reports no more data
     * until a response says otherwise.
     */
    private int totalPage = 1;
    private String id;

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview_scrollview;
    }

    @Override
    protected void initView() {
        // Needs an arguments bundle holding "id". Without one, getArguments() returns null and
        // this line throws.
        id = getArguments().getString("id");
        listBeans = new ArrayList<>();
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new SpacingItemDecoration(1, AppUtil.dip2px(getContext(), 10), true));

        adapter = new GoodsPjAdapter(listBeans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Stops at the last known page: with totalPage 3 and page 3, no request is made
                // and the footer switches to its no-more-data state.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                // Incremented before the request so getList sends the next page number; the
                // failure callbacks undo this step.
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset to 1 so the success callback clears the old rows instead of appending to
                // them. No-more-data is also reset so paging can resume after a refresh.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });

        getList();
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The page number is sent as a string, not a number.
        map.put("pageNo", page + "");
        mOkHttpHelper.post_json(getContext(), Url.tcShopGoodsCommList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Rolls back a failed load-more, for example page 3 drops back to 2 so the next
                // load-more asks for 3 again. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                // Both finish calls run in every callback path, so whichever animation is active
                // stops.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // totalPage changes only when the response carries a non-empty value; otherwise
                // the previous count stays.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A first-page response replaces the list, so a refresh does not duplicate rows.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                    adapter.notifyDataSetChanged();
                }

                // The empty-state view appears only when no rows remain after this response, for
                // example a first page whose dataList is null.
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
